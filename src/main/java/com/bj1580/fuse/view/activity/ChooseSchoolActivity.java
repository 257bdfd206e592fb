/*
 * Shows a paged list of driving schools for a district code and returns the tapped school to the
 * caller. initData asks the presenter for a page, and isPull says whether the answer replaces the
 * list (first load, reload, search) or is appended (load more). The presenter answers through
 * getSchoolListDataSucceed, getSchoolListDataFailed or searchSchoolListSucceed. The first two read
 * the same flag to choose between the full-screen state layout and the list footer. A tap finishes
 * the screen with result code CHOOSE_SCHOOL_RESULT and the school's name and id as extras.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ChooseSchoolBean;
import com.bj1580.fuse.bean.ChooseSchoolContentBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.presenter.ChooseSchoolPresenter;
import com.bj1580.fuse.view.adapter.ChooseSchoolAdapter;
import com.bj1580.fuse.view.inter.IChooseSchoolView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.ClearEditText;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

/**
 * 选择驾校
 * 加载驾校列表
 * 从数据的districtCode （区域代码）
 *第一次进来默认加载默认城市或用户选择城市内所有驾校
 */

@Route(path = "/activity/chooseSchool")
public class ChooseSchoolActivity extends BaseActivity<ChooseSchoolPresenter,IChooseSchoolView>
        implements IChooseSchoolView, OnLoadMoreListener{

    @BindView(R.id.choose_school_tool_bar)
    GuaguaToolBar mToolBar;

    @BindView(R.id.et_choose_school)
    ClearEditText mEtSearch;

    @BindView(R.id.iv_choose_school_search)
    ImageView mIvSearch;

    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;

    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;

    //驾校列表适配器
    private ChooseSchoolAdapter mSchoolListAdapter;
    //从数据的districtCode （区域代码），获取当前选择或者已经定位的城市内驾校
    private int districtCode = PreferenceManager.getInt(FuseApplication.mContext, "districtCode", 110000);//默认北京
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * True means the next response replaces the list, false means it is appended. It starts true
     * so the first initData loads a fresh list. onLoadMore clears it and a search sets it again.
     */
    private boolean isPull = true;
    /**
     * Sent as the result code instead of RESULT_OK, so the caller must compare against this value.
     */
    public static final int CHOOSE_SCHOOL_RESULT = 1001;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The footer is read back from the recycler view and cast, so the layout must give it a
        // GuaguaLoadMoreFooterView as load-more footer or this cast throws.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,OrientationHelper.VERTICAL,false));
        mSchoolListAdapter = new ChooseSchoolAdapter(R.layout.item_choose_school_list);
        mRecyclerView.setIAdapter(mSchoolListAdapter);
    }

    @Override
    protected void initData() {
        // The loading indicator is shown before each request, and each of the three response
        // callbacks below hides it again.
        showLoading();
        presenter.getSchoolListData(isPull,districtCode);
    }
    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnLoadMoreListener(this);
        mToolBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSchoolListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChooseSchoolContentBean contentBean = (ChooseSchoolContentBean) adapter.getItem(position);
                Intent intent=new Intent();
                // A null item still finishes with the result code, but the intent carries no
                // school extras, so the caller must cope with missing extras.
                if (contentBean!=null){
                    intent.putExtra("schoolName",contentBean.getName());
                    intent.putExtra("schoolId",contentBean.getId());
                }
                setResult(CHOOSE_SCHOOL_RESULT,intent);
                finish();
            }
        });
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Reload goes through initData, so the request uses whatever isPull currently
                // holds.
                initData();
            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore() {
        isPull = false;
        // Another page is requested only when the footer allows it and at least one school is
        // listed. The footer shows LOADING until a response sets it to GONE or THE_END.
        if (loadMoreFooterView.canLoadMore() && mSchoolListAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            initData();
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The full-screen error appears only when nothing is listed; with items present the list
        // stays visible.
        if (mSchoolListAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    /**
     * 加载的数据
     * @param bean
     */
    @Override
    public void getSchoolListDataSucceed(ChooseSchoolBean bean) {
        hideLoading();
        // A null response or null content changes nothing beyond hiding the loader.
        if (bean==null||bean.getContent()==null){
            return;
        }
        stateLayout.showSuccessView();
        List<ChooseSchoolContentBean> schoolList = bean.getContent();
        // Example: with isPull false and 20 schools shown, an empty page sets the footer to
        // THE_END. A page of 10 is appended to make 30 and hides the footer. An empty page with
        // nothing shown falls back to the empty view.
        if (isPull){
            if (schoolList.size()==0){
                stateLayout.showEmptyView(0,getResources().getString(R.string.choose_school_empty_tip));
            }else {
                mSchoolListAdapter.setNewData(schoolList);
            }
        } else {
            if (schoolList.size()==0){
                if (mSchoolListAdapter.getItemCount()==0){
                    stateLayout.showEmptyView(0,getResources().getString(R.string.choose_school_empty_tip));
                }else {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                }
            }else {
                mSchoolListAdapter.addData(schoolList);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        }
    }

    /**
     * 加载失败
     * @param errorCode
     * @param message
     */
    @Override
    public void getSchoolListDataFailed(int errorCode, String message) {
        hideLoading();
        // A failed first load or reload fills the screen with the error view. A failed page load
        // only hides the footer, so the loaded items remain.
        if (isPull){
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * 根据驾校名称搜索驾校列表
     * @param schoolList
     */
    @Override
    public void searchSchoolListSucceed(List<ChooseSchoolContentBean> schoolList) {
        hideLoading();
        if (schoolList==null){
            return;
        }
        // Search results replace the whole list rather than appending; an empty result shows the
        // empty view instead.
        if (schoolList.size()==0){
            stateLayout.showEmptyView(0,getResources().getString(R.string.choose_school_empty_tip));
        }else {
            mSchoolListAdapter.setNewData(schoolList);
        }
    }

    //根据驾校名称搜索驾校列表
    @OnClick({R.id.et_choose_school, R.id.iv_choose_school_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_choose_school:
                // Tapping the field shows the cursor; pressing the search icon hides it again.
                mEtSearch.setCursorVisible(true);
                break;
            case R.id.iv_choose_school_search:
                //搜索
                mEtSearch.setCursorVisible(false);
                String name = mEtSearch.getText().toString();
                // An empty query sends no request, so the current list stays as it is.
                if (VerifyUtil.isEmpty(name)) {
                    break;
                }
                presenter.searchSchool(name,districtCode);
                // Setting the flag means a following reload or list response replaces the list
                // instead of appending to it.
                isPull = true;
                break;
        }
    }
}
