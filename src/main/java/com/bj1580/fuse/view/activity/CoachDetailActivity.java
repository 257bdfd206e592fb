/*
 * Shows one coach's header, rating and paged evaluation list, filtered by a radio group for all,
 * good, medium or bad evaluations. The coach arrives through ARouter injection into schoolCoach,
 * and its school id and coach id drive every presenter request. isRefresh and type are set by
 * initData, onLoadMore and onCheckedChanged before each request. onEvaluation then uses isRefresh
 * to replace or append, and the page's last flag to stop further paging.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CoachEvaluateCount;
import com.bj1580.fuse.bean.CoachEvaluationContent;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.presenter.CoachDetailPresenter;
import com.bj1580.fuse.view.adapter.CoachEvluationAdapter;
import com.bj1580.fuse.view.inter.ICoachDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.sylatia.utils.widget.RatingBar;

import retrofit2.Call;

/**
 * 教练详情页面
 */

@Route(path = "/activity/coachDetail")
public class CoachDetailActivity extends BaseActivity<CoachDetailPresenter, ICoachDetailView> implements ICoachDetailView, OnLoadMoreListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tool_car_coach_detail)
    GuaguaToolBar mToolBar;
    @Autowired
    SchoolCoach schoolCoach;
    @BindView(R.id.rd_coach_detail_evaluation)
    RadioGroup mRadioGroupEvaluation;
    @BindView(R.id.rb_coach_detail_all)
    RadioButton mRadioAll;
    @BindView(R.id.rb_coach_detail_good)
    RadioButton mRadioGood;
    @BindView(R.id.rb_coach_detail_middle)
    RadioButton mRadioMiddle;
    @BindView(R.id.rb_coach_detail_bad)
    RadioButton mRadioBad;
    @BindView(R.id.recycler_coach_detail_evaluation)
    IRecyclerView mRecyclerEvaluation;
    @BindView(R.id.ci_coach_detail_avater)
    CircleImageView mCoachAvater;
    @BindView(R.id.ratingbar_score)
    RatingBar mRatingBar;

    private CoachEvluationAdapter mCoachEvaluationAdapter;
    /**
     * These codes are passed to the presenter as the evaluation type; a null type stands for all
     * evaluations.
     */
    private static int EVALUATION_BAD_TYPE=0x01;  //差评
    private static int EVALUATION_MED_TYPE=0x02;//  中评
    private static int EVALUATION_GOOD_TYPE=0x03; //  好评
    /**
     * Boxed so that null can mean the all filter, which the default branch of onCheckedChanged
     * selects.
     */
    private Integer type;
    /**
     * True when the next evaluation response should replace the list, false when it should be
     * appended.
     */
    private boolean isRefresh;
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must run before setupView and setupCoachInfo, because both read schoolCoach
        // and would throw on a null coach.
        ARouter.getInstance().inject(this);
        setupView();
        setupCoachInfo();
        // Starts the group on the all filter.
        mRadioAll.setChecked(true);
    }
    private void setupView() {
        mToolBar.setTitle(schoolCoach.getBaseInfoName());
        mToolBar.finish(this);
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerEvaluation.getLoadMoreFooterView();
        mRecyclerEvaluation.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        mCoachEvaluationAdapter =new CoachEvluationAdapter(R.layout.item_coach_comment_new);
        mRecyclerEvaluation.setIAdapter(mCoachEvaluationAdapter);
    }
    private void setupCoachInfo() {
        // The gender is unboxed with intValue, so a coach without a gender value throws here.
        GlideImgManager.getInstance().loadImageView(this, schoolCoach.getBaseInfoGender().intValue(),
                schoolCoach.getPhotoUrl(), mCoachAvater);
    }

    @Override
    public void setListener() {
        mRecyclerEvaluation.setOnLoadMoreListener(this);
        mRadioGroupEvaluation.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        isRefresh=true;
        // Both requests use the ids of the current schoolCoach.
        presenter.getCoachDetail(schoolCoach.getId());
        presenter.getCoachEvaluation(isRefresh,schoolCoach.getSchoolId(),schoolCoach.getId(),type);
    }
    @Override
    public void onLoadMore() {
        // Paging starts only when the footer allows it and at least one evaluation is shown.
        // isRefresh is cleared so the response is appended.
        if (loadMoreFooterView.canLoadMore() && mCoachEvaluationAdapter.getItemCount() > 0) {
            isRefresh=false;
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            presenter.getCoachEvaluation(isRefresh,schoolCoach.getSchoolId(),schoolCoach.getId(),type);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Example: checking the bad button sets type to 0x01 and requests a fresh first page. The
        // all button falls to the default branch and sends null.
        isRefresh=true;
        switch (checkedId){
            case R.id.rb_coach_detail_good:
                type=EVALUATION_GOOD_TYPE;
                break;
            case R.id.rb_coach_detail_middle:
                type=EVALUATION_MED_TYPE;
                break;
            case R.id.rb_coach_detail_bad:
                type=EVALUATION_BAD_TYPE;
                break;
            default:
                type=null;
        }
        //切换评价类型后重新允许加载更多
        mRecyclerEvaluation.setLoadMoreEnabled(isRefresh);
        // Paging is re-enabled just above because onEvaluation switches it off once a filter
        // reaches its last page. Without that, a newly chosen filter could never load past its
        // first page.
        presenter.getCoachEvaluation(isRefresh,schoolCoach.getSchoolId(),schoolCoach.getId(),type);
    }

    @Override
    public void onBindView(Object data) {
        hideLoading();
        // The presenter's result replaces the injected coach, so later evaluation requests use its
        // school and coach ids.
        schoolCoach= (SchoolCoach) data;
    }

    @Override
    public void onEvaluation(CoachEvaluationContent coachEvaluation) {
        // Rating and counts are refreshed from every response, appended pages included.
        mRatingBar.setStar(coachEvaluation.getCoachScore());
        mRadioAll.setText("全部("+coachEvaluation.getEvaluCount()+")");
        mRadioGood.setText("好评("+coachEvaluation.getPopularCount()+")");
        mRadioMiddle.setText("中评("+coachEvaluation.getMedPopularCount()+")");
        mRadioBad.setText("差评("+coachEvaluation.getLowPopularCount()+")");
        // On the last page, paging is switched off and the footer shows THE_END; otherwise the
        // footer hides until the next load.
        if (coachEvaluation.getPage().isLast()) {
            mRecyclerEvaluation.setLoadMoreEnabled(!coachEvaluation.getPage().isLast());
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
        // Example: with 10 evaluations shown, a load-more page of 10 makes 20. A filter change
        // replaces them with the new first page.
        if (!isRefresh) {
            mCoachEvaluationAdapter.addData(coachEvaluation.getPage().getContent());
        } else {
            mCoachEvaluationAdapter.setNewData(coachEvaluation.getPage().getContent());
        }
    }

    @Override
    public void getCoachEvaluateCountSucceed(CoachEvaluateCount evaluateCount) {
    }

    @Override
    public void onFailed(Call call, Throwable error, int errorCode, String errorMsg) {
        // A failure only sets the footer to ERROR, and the list keeps whatever it already shows.
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
    }


}
