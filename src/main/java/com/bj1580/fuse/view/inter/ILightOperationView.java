/*
 * Receives the screen's layout data in a single call, as two nested lists, header strings and
 * LightOperationBean items, which the implementer binds together.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.LightOperationBean;

import java.util.List;

public interface ILightOperationView extends IMvpView {

    /**
     * 初始化布局数据
     *
     * @param headDatas ExpandableAdapter中用于显示item的头部
     * @param datas     ExpandableAdapter中用于显示将要主动执行的item的数据组合
     */
    void initViewDatas(List<List<String>> headDatas, List<List<LightOperationBean>> datas);
}
