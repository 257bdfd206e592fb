/*
 * Shows a pull-to-refresh list of topics and hands the one the user taps back to the caller as the
 * activity result. initView builds the list and adapter, initData asks the presenter for the topic
 * list, and the presenter answers through bindView or showErrorView. mTopicDatas is kept in step
 * with the adapter's data so the click handler can look up the tapped topic by position.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.CommunityInsertTopicPresenter;
import com.bj1580.fuse.view.adapter.InsertTopicAdapter;
import com.bj1580.fuse.view.inter.IInsertTopicView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：选择话题
 */
public class CommunityInsertTopicActivity extends BaseActivity<CommunityInsertTopicPresenter, IInsertTopicView> implements IInsertTopicView, OnRefreshListener {
  @BindView(R.id.insert_topic_tool_bar) GuaguaToolBar mToolBar;
  private boolean isPull = true;
  private GuaguaLoadMoreFooterView loadMoreFooterView;
  @BindView(R.id.recycler_view_topic_select) IRecyclerView mRecyclerView;
  /**
   * Backing list for click lookups; bindView refills it with the same items the adapter shows.
   */
  private List<String> mTopicDatas;
  private InsertTopicAdapter mInsertTopicAdapter;


  @Override protected void initView(Bundle savedInstanceState) {
    mToolBar.finish(this);
    mToolBar.setTitle(R.string.insert_topic);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    mTopicDatas = new ArrayList<>();

    mInsertTopicAdapter = new InsertTopicAdapter(R.layout.item_insert_topic, mTopicDatas);
    mRecyclerView.setIAdapter(mInsertTopicAdapter);
  }

  @Override protected void initData() {
    showLoading();
    // The column id is fixed here; the loading indicator shown first is hidden again in bindView
    // or showErrorView.
    presenter.getTopicListDatas("SUBJECT_SIX");
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_insert_topic;
  }

  @Override public void setListener() {
    super.setListener();
    mRecyclerView.setOnRefreshListener(this);
    mInsertTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mTopicDatas, so this relies on bindView having copied the shown
        // list into it.
        String topicData = mTopicDatas.get(position);
        Intent intent = new Intent();
        intent.putExtra(Const.INSERT_TOPIC_ACTIVITY, topicData);
        // The caller matches this custom result code, not RESULT_OK, before reading the topic
        // extra.
        setResult(Const.INSERT_TOPIC_ACTIVITY_RESULT_CODE, intent);
        finish();
      }
    });

  }

  @Override public void onRefresh() {
    isPull = true;
    // A pull refresh reruns the same request as the first load, with isPull set so the result
    // replaces the list.
    initData();
  }

    @Override
    public void bindView(List<String> topicList) {
      hideLoading();
      if (isPull) {
        mInsertTopicAdapter.setNewData(topicList);
        mRecyclerView.setRefreshing(false);
        // The adapter now holds topicList itself, so the separate click list is cleared and
        // refilled to match it.
        mTopicDatas.clear();
        mTopicDatas.addAll(topicList);
      }
  }

  @Override public void showErrorView() {
    hideLoading();
    // Stops the refresh spinner too, or a failed pull would leave it spinning.
    mRecyclerView.setRefreshing(false);
  }

}
