/*
 * A view contract with one success callback that delivers the requested list of LearnCarDocBean
 * documents.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.LearnCarDocBean;

import java.util.List;

public interface ILearnCourseView extends IMvpView {

    /**
     * 网络请求数据成功
     *
     * @param data 数据
     */
    void getLearnCourseDataSucess(List<LearnCarDocBean> data);

}
