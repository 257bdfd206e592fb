/*
 * Paged list of a school's reviews, with pull-to-refresh, load-more and a header that shows the
 * review count and score. initView injects the route extras, inflates the header and builds the
 * adapter. Loads go through the presenter with isRegresh: true for initData and refresh, false for
 * further pages. onBindView consumes each result: a refresh replaces the rows, a further page
 * appends. It also updates the header and the footer. Failures end any refresh spinner and show
 * either the full-page error or a footer error. A RESULT_OK return for request code 10000 reloads
 * the first page.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.bj1580.fuse.presenter.SchoolAllEvaluationPresenter;
import com.bj1580.fuse.view.adapter.SchoolAllEvaluationAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import retrofit2.Call;

@Route(path = "/activity/schoolAllEvaluation")
public class SchoolAllEvaluationActivity extends BaseActivity<SchoolAllEvaluationPresenter, ICurrencyView>
        implements ICurrencyView<Evaluation>, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.tool_bar_school_all_evaluation)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @Autowired
    long schoolId;
    @Autowired
    String schoolName;
    @BindView(R.id.state_layout_evaluation)
    StateLayout stateLayout;
    /**
     * Not bound by ButterKnife: both header views are found in initHeaderView and written in
     * onBindView, so that method needs initView to have run first.
     */
    TextView tvEvaluateNum;
    TextView tvEvaluateScore;
    private SchoolAllEvaluationAdapter mAdapter;
    private static int REQUEST_COMMIT_SCHOOL = 10000;
    /**
     * Decides how onBindView and showErrorView treat a response: a refresh replaces the rows and
     * stops the spinner, a further page appends.
     */
    private boolean isRegresh;
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    @Override
    protected void initData() {
        showLoading();
        isRegresh = true;
        presenter.getSchoolEvaluation(isRegresh, schoolId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_all_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);

        initHeaderView();
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new SchoolAllEvaluationAdapter(R.layout.item_school_detail_appraisal);
        mRecyclerView.setIAdapter(mAdapter);
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // Clears the pull-to-refresh spinner only when the failed request was a refresh.
        if (isRegresh) mRecyclerView.setRefreshing(false);
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void setListener() {
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        stateLayout.setOnReloadClickListener(() -> {
            stateLayout.showSuccessView();
            initData();
        });
    }

    @Override
    public void onBindView(Evaluation evaluation) {
        hideLoading();
        tvEvaluateNum.setText("共" + evaluation.getEvaluCount() + "条评价");
        // The score is cut to an int, then widened to a double, so a score of 4.7 displays as
        // "(评分4.0)".
        tvEvaluateScore.setText("(评分" + (double) evaluation.getSchoolScore().intValue() + ")");
        List<SchoolEvaluation> content = evaluation.getPage().getContent();

        boolean isLast = evaluation.getPage().isLast();
        // The page's isLast flag turns load-more off on the final page and back on after a refresh
        // that returns more.
        mRecyclerView.setLoadMoreEnabled(!isLast);

        // Replacing the data on refresh keeps repeated refreshes from duplicating rows; load-more
        // pages are appended.
        if (isRegresh) {
            mRecyclerView.setRefreshing(false);
            mAdapter.setNewData(content);
        } else {
            mAdapter.addData(content);
        }

        // An empty result shows the empty state and hides the footer. Otherwise the footer shows
        // the end marker on the last page, or is hidden.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showEmptyView(0, "无学员评价");
            loadMoreFooterView.setVisibility(View.GONE);
        } else {
            if (isLast)
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            else
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    private void initHeaderView() {
        // The header is inflated with no parent and handed to the recycler view, which places it
        // above the review rows.
        View headerView = View.inflate(this, R.layout.header_school_all_evaluation, null);
        tvEvaluateNum = (TextView) headerView.findViewById(R.id.tv_evaluate_num);
        tvEvaluateScore = (TextView) headerView.findViewById(R.id.tv_evaluate_score);
        mRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorId, String msg) {
        showErrorView();
    }

    @Override
    public void onRefresh() {
        isRegresh = true;
        presenter.getSchoolEvaluation(isRegresh, schoolId);
    }

    @Override
    public void onLoadMore() {
        // Same guard as the coach list: no page request while the footer forbids it or the list is
        // empty.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRegresh = false;
            presenter.getSchoolEvaluation(isRegresh, schoolId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 with RESULT_OK triggers a reload from the first page; any other
        // result is ignored.
        if (requestCode == REQUEST_COMMIT_SCHOOL && resultCode == RESULT_OK) {
            initData();
        }
    }
}
