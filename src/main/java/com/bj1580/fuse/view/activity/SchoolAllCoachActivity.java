/*
 * Paged list of a school's coaches, loaded through the presenter and shown in a load-more recycler
 * view. initView injects the route extras, titles the toolbar with the school name and builds the
 * adapter. initData then requests the first page, and onLoadMore requests later ones. Each result
 * comes back through onBindView, which appends it and sets the footer. Failures come back through
 * onFailed and showErrorView. The isRefresh flag tells the presenter whether a request is a first
 * load (true) or a further page (false). Tapping a coach opens the coach detail route, carrying
 * the coach object and the school name.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.SchoolAllCoachPresenter;
import com.bj1580.fuse.view.adapter.SchoolAllCoachAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;

@Route(path = "/activity/schoolAllCoach")
public class SchoolAllCoachActivity extends BaseActivity<SchoolAllCoachPresenter, ICurrencyView>
        implements ICurrencyView<SchoolCoachContentBean>,OnLoadMoreListener{

    @BindView(R.id.tool_bar_school_all_coach)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.state_layout_all_coach)
    StateLayout stateLayout;
    @Autowired
    long schoolId;
    @Autowired
    String schoolName;
    private SchoolAllCoachAdapter mAdapter;
    /**
     * Set before each presenter call and passed along with it; the activity itself does not read
     * it after the call.
     */
    private boolean isRefresh;
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    @Override
    protected void initData() {
        showLoading();
        isRefresh = true;
        presenter.getAllCoach(isRefresh,schoolId,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_all_coach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must happen before the title line below reads schoolName.
        ARouter.getInstance().inject(this);
        mobclickAgentCode = "ST277";
        mToolBar.setTitle(schoolName + "教练员");
        mToolBar.finish(this);

        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        // The adapter starts with no data; rows arrive only through addData in onBindView.
        mAdapter = new SchoolAllCoachAdapter(R.layout.item_school_all_coach_new
                ,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setIAdapter(mAdapter);

    }

    @Override
    public void showErrorView() {
        hideLoading();
        // With no rows yet, the whole page shows the error state with its reload action. Otherwise
        // the rows stay visible and only the footer shows the error.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }


    @Override
    public void setListener() {
        mRecyclerView.setOnLoadMoreListener(this);
        mAdapter.setOnCustomClickListener((OnCustomItemClickListener<SchoolCoach>) (view, schoolCoach) -> {
            ARouter.getInstance().build("/activity/coachDetail")
                    .withSerializable("schoolCoach",schoolCoach)
                    .withString("schoolName",schoolName).navigation();
        });
        // Reload hides the error state and starts over from initData, which shows the loading
        // indicator again.
        stateLayout.setOnReloadClickListener(() -> {
            stateLayout.showSuccessView();
            initData();
        });
    }

    @Override
    public void onLoadMore() {
        // Requests a page only when the footer allows it and at least one row exists, so a scroll
        // over an empty or errored list sends no request.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh = false;
            presenter.getAllCoach(isRefresh,schoolId,false);
        }
    }

    @Override
    public void onBindView(SchoolCoachContentBean schoolCoachPage) {
        hideLoading();
        // Each page is appended to the existing rows, never replacing them.
        mAdapter.addData(schoolCoachPage.getContent());

        // On the last page, load-more is switched off and the footer shows the end marker. On any
        // other page, the footer is hidden until the next scroll.
        if (schoolCoachPage.isLast()) {
            mRecyclerView.setLoadMoreEnabled(!schoolCoachPage.isLast());
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }


        // Checked after appending, so the empty view appears only when the total row count is
        // still zero.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showEmptyView(0, "无教练");
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorId, String msg) {
        showErrorView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that its callbacks receive the outcome of a
        // share screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
