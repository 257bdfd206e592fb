/*
 * Shows a sectioned city list with a letter index bar and hands the chosen city back through
 * EventBus. initData shows loading and asks DistrictPresenter for the list. onBindView fills the
 * adapter and the index bar, while showErrorView offers a reload that repeats initData. Scrolling
 * updates a floating label, touching a letter scrolls the list, and a tap posts the city before
 * closing.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.DistrictPresenter;
import com.bj1580.fuse.view.adapter.DistrictAdapter;
import com.bj1580.fuse.view.inter.ISelectCityView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.widget.SlidBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/selectCity")
public class DistrictActivity extends BaseActivity<DistrictPresenter, ISelectCityView>
        implements ISelectCityView, OnCustomItemClickListener<DistrictBean>, SlidBar.OnTouchingLetterChangedListener {

    @BindView(R.id.tool_bar_select_city)
    GuaguaToolBar mToolBar;
    @BindView(R.id.recycler_select_city)
    RecyclerView mRecyclerView;
    @BindView(R.id.slidbar_selcect_city)
    SlidBar mSlidbar;
    @BindView(R.id.tv_select_city_show)
    TextView tvShow;
    @BindView(R.id.state_layout_city)
    StateLayout stateLayout;

    private DistrictAdapter mAdapter;
    /**
     * The same list given to the adapter, kept so the scroll listener can map a position to its
     * bean. It is null until the first onBindView, so any scroll before that changes nothing.
     */
    private List<DistrictBean> mCityList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
        mAdapter = new DistrictAdapter(R.layout.item_select_city, R.layout.item_select_city_section, null);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // onBindView and showErrorView both call hideLoading, which ends the loading state started
        // here.
        showLoading();
        presenter.getDistrictList();
    }

    @Override
    public void showErrorView() {
        hideLoading();
        stateLayout.showErrorView();
    }

    @Override
    public void onBindView(List<DistrictBean> cityList, List<String> indexs) {
        hideLoading();
        mCityList = cityList;
        tvShow.setVisibility(View.VISIBLE);
        mAdapter.setNewData(cityList);
        // A letter touched on this bar comes back through onTouchingLetterChanged, and the adapter
        // then scrolls to it.
        mSlidbar.setIndexList(indexs);
    }


    @Override
    public void setListener() {
        mAdapter.setOnCustomItemClickListener(this);
        mSlidbar.setOnTouchingLetterChangedListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mCityList != null) {
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // no visible item (e.g. empty list) yields NO_POSITION
                    if (firstVisibleItemPosition < 0 || firstVisibleItemPosition >= mCityList.size()) {
                        return;
                    }
                    DistrictBean firstDistrictBean = mCityList.get(firstVisibleItemPosition);
                    // The label follows the first visible row. A header row shows its header text,
                    // the location row shows a fixed label, and any other city shows its first
                    // letter.
                    tvShow.setText(firstDistrictBean.isHeader ? firstDistrictBean.header : (firstDistrictBean.isLocation() ? "当前定位城市" : firstDistrictBean.getFirstLetter()));
                }
            }
        });

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Clears the error view before initData restores the loading state and requests
                // the list again.
                stateLayout.showSuccessView();
                initData();
            }
        });
    }

    @Override
    public void onItemClick(BaseViewHolder holder, DistrictBean districtBean) {
        // The location entry needs all three location permissions. If any is missing, a permission
        // request is started instead and the screen stays open.
        if (districtBean.isLocation() && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)) {
            applyPermissionsFromSetting(1, "定位");
        } else {
            // The event is sticky, so a subscriber that registers after this screen closes still
            // gets the chosen DistrictBean.
            EventBus.getDefault().postSticky(districtBean);
            finish();
        }

    }

    @Override
    public void onTouchingLetterChanged(String curLetter) {
        mAdapter.scrollToTopWithIndex(curLetter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_select_city;
    }

}
