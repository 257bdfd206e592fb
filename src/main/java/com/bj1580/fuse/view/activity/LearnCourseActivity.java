/*
 * Shows a list of course documents. initView sets up the toolbar and a vertical recycler with
 * LearnCourseAdapter, and initData shows loading and asks the presenter for data. The presenter
 * answers through getLearnCourseDataSucess or showErrorView. The reload button on the error state
 * switches back to the list and runs initData again.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LearnCarDocBean;
import com.bj1580.fuse.presenter.LearnCoursePresenter;
import com.bj1580.fuse.view.adapter.LearnCourseAdapter;
import com.bj1580.fuse.view.inter.ILearnCourseView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

import java.util.List;

/**
 * @类名称 LearnCourseActivity
 * @类描述 学习课程页面
 */
@Route(path = "/activity/learn_course")
public class LearnCourseActivity extends BaseActivity<LearnCoursePresenter, ILearnCourseView> implements ILearnCourseView {

    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar mToolbar;

    @BindView(R.id.state_layout)
    RecyclerView mRecycler;

    @BindView(R.id.state_layout_course)
    StateLayout stateLayout;
    private LearnCourseAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.finish(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mAdapter = new LearnCourseAdapter(R.layout.item_learn_car_document);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Loading stays visible until one of the two presenter callbacks hides it.
        showLoading();
        presenter.getLearnCourseData();
    }

    @Override
    public void showErrorView() {
        this.hideLoading();
        // The error view replaces the list even when rows are already loaded.
        stateLayout.showErrorView();
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateLayout.showSuccessView();
                // Each tap shows loading again and sends a new presenter request.
                initData();
            }
        });
    }

    @Override
    public void getLearnCourseDataSucess(List<LearnCarDocBean> docBeanList) {
        this.hideLoading();
        mAdapter.setNewData(docBeanList);
    }
}
