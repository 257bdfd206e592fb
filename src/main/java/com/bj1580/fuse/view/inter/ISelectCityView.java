package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.register.DistrictBean;

import java.util.List;

/**
 * City picker: the sectioned city list and its letter index.
 */
public interface ISelectCityView extends IMvpView {
    void onBindView(List<DistrictBean> cityList, List<String> indexs);
}
