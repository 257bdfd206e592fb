/*
 * Shows the best practice-exam score of the locally stored user and a paged list of that user's
 * scores for one subject, which is chosen by the subject_type_key argument. initView reads the
 * subject and the stored profile and prepares the list. initData asks the presenter for both the
 * best score and the score list, and the presenter reports back through getMyBestScoreSucceed,
 * getMyScoreListSucceed or showErrorView. The shared isLoadMore flag decides whether a returned
 * list replaces or extends the adapter's rows, and tapping a row opens the result screen for that
 * entry.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.PracticeExamResultBean;
import com.bj1580.fuse.bean.RankScoreBean;
import com.bj1580.fuse.bean.ScoreListBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.RankScorePresenter;
import com.bj1580.fuse.view.adapter.RankScoreAdapter;
import com.bj1580.fuse.view.inter.IRankScoreView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

/**
 * 模拟考试成绩排行榜
 */

public class RankScoreFragment
    extends BaseFragment<RankScorePresenter, IRankScoreView>
    implements IRankScoreView, OnLoadMoreListener {

  @BindView(R.id.recycler_view)
  IRecyclerView mRecyclerView;

  @BindView(R.id.state_layout_root)
  StateLayout stateLayout;

  @BindView(R.id.iv_score_pk_head)
  CircleImageView mIvHead;

  @BindView(R.id.iv_score_pk_sex)
  ImageView mIvSex;

  @BindView(R.id.tv_score_pk_name)
    TextView mTvName;

  @BindView(R.id.tv_best_score)
  TextView mTvBestScore;

  private GuaguaLoadMoreFooterView loadMoreFooterView;
  private RankScoreAdapter mAdapter;

  private String mHeadUrl;
  /**
   * Starts false; onLoadMore sets it true, and this class never sets it back.
   */
  private boolean isLoadMore = false;
  private int mSubject;
    private UserBasicInfoBean mUserBasicInfo;

    @Override
  protected int getLayoutId() {
    return R.layout.fragment_rank_score;
  }

  @Override
  protected void initView() {
    // Needs an arguments bundle; a missing key reads as 0. Subject 0 selects code ST3351, and any
    // other value selects ST3651.
    mSubject = getArguments().getInt("subject_type_key");
    if (mSubject == 0){
        mobclickAgentCode = "ST3351";
    }else {
        mobclickAgentCode = "ST3651";
    }

      mUserBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
      // With no stored profile, the head and sex images keep their layout defaults, and mHeadUrl
      // stays null and is later passed into each result bean.
      if(mUserBasicInfo != null){
          mHeadUrl = mUserBasicInfo.getLogo();
          String sex = mUserBasicInfo.getSex();
          GlideImgManager.getInstance().loadHeadImageView(getContext(), mHeadUrl, mIvHead, sex);
          // Only the exact string FEMALE gets the female icon; any other value, including null,
          // shows the male icon.
          if ("FEMALE".equals(sex)){
              mIvSex.setImageResource(R.mipmap.ic_community_person_female);
          }else {
              mIvSex.setImageResource(R.mipmap.ic_community_person_male);
          }
      }

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false));
    loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    mAdapter = new RankScoreAdapter(R.layout.item_score_rank);
    mRecyclerView.setIAdapter(mAdapter);
  }

  @Override
  protected void initData() {
        // Both requests share one loading indicator, and each success callback hides it.
        showLoading();
      presenter.getMyBestScore(mSubject);
      presenter.getMyScoreList(mSubject, isLoadMore);
  }

  @Override
  public void setListener() {
    super.setListener();
    mRecyclerView.setOnLoadMoreListener(this);
    stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
      @Override
      public void onReloadBtnClick() {
        // Retry reruns both requests with the current isLoadMore value.
        initData();
      }
    });

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScoreListBean item = (ScoreListBean) adapter.getItem(position);

        int score = item.getScore();
        String costTime = item.getCostTime();
        // Rebuilds a result bean from the tapped row's score and cost time, plus this fragment's
        // subject and head URL, then opens the result screen with isNeedUpLoadScore set to false.
        PracticeExamResultBean practiceExamResultBean =
            new PracticeExamResultBean(score, costTime, mSubject, mHeadUrl, 1);

        ARouter.getInstance().build("/activity/practice_exam_result")
            .withObject("resultBean", practiceExamResultBean)
            .withBoolean("isNeedUpLoadScore", false)
            .navigation();
      }
    });
  }

  @Override
  public void getMyBestScoreSucceed(Integer integer) {
        hideLoading();
      // When VerifyUtil reports no best score, the page switches to the empty-score view, whose
      // button opens the exam declaration screen for the same subject; the score text is not
      // updated.
      if(VerifyUtil.isEmpty(integer)){
          stateLayout.showScoreEmptyView(new StateLayout.GoExamListener() {
              @Override
              public void onClick(View v) {
                  PracticeEventBean practiceEventBean = new PracticeEventBean();
                  practiceEventBean.setSubjectType(mSubject);
                  ARouter.getInstance().build("/activity/practice_exam_declare")
                          .withSerializable("practiceEventBean", practiceEventBean)
                          .navigation();
              }
          });
          return;
      }
      stateLayout.showSuccessView();
      // A null that passes the check falls back to 0. For a score of 92, the helper gets the text
      // 92分 with 92 as the keyword, the practice_exam_score color and a 1.8 factor.
      String str = String.valueOf(null == integer ? 0 : integer);
      mTvBestScore.setText(StringUtils.changeKeyWordColor(
              getResources().getColor(R.color.practice_exam_score), new float[]{1.8f}, str + "分", str));
  }

  @Override
  public void getMyScoreListSucceed(RankScoreBean rankScoreBean) {
      hideLoading();
    // A null response only hides the loading state; the rows and footer stay as they were.
    if (rankScoreBean == null) {
      return;
    }

    // In first-page mode the rows are replaced only when the list is non-empty, so an empty first
    // page keeps any rows already shown.
    if (!isLoadMore) {
      if (rankScoreBean.getList().size() != 0) {
        mAdapter.setNewData(rankScoreBean.getList());
      }
    } else {
      if (rankScoreBean.getList().size() != 0) {
        mAdapter.addData(rankScoreBean.getList());
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
      } else {
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        mRecyclerView.setLoadMoreEnabled(false);
      }
    }
  }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The full-page error view appears only while there are no rows, so a failed request
        // leaves any existing rows visible.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onLoadMore() {
    // Switches to append mode before requesting more rows for the same subject.
    isLoadMore = true;
      showLoading();
      presenter.getMyScoreList(mSubject, isLoadMore);
  }

}
