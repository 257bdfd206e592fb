/*
 * Shows a paged list of video chapters for one subject, chosen by the subjectType extra. initView
 * must run before initData, because it injects the extras, maps subjectType to a part code and
 * sets up the adapter. initData and onLoadMore ask the presenter for the first or a following
 * page, picking one of two presenter calls by subjectType. onBindView appends each page and drives
 * the load-more footer, and every failure goes through showErrorView. A tapped item routes to one
 * of two player screens, again split by subjectType.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoChapterBean;
import com.bj1580.fuse.bean.VideoChapterContent;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.VideoChapterPresenter;
import com.bj1580.fuse.view.adapter.VideoChapterAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import retrofit2.Call;

@Route(path = "/activity/video/chapter")
public class VideoChapterActivity extends BaseActivity<VideoChapterPresenter, ICurrencyView> implements ICurrencyView<VideoChapterContent>, OnLoadMoreListener, OnCustomItemClickListener<VideoChapterBean> {

    @BindView(R.id.tool_bar_video_all)
    GuaguaToolBar mToolbar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecycler;
    @BindView(R.id.state_layout_video_chapter)
    StateLayout stateLayout;

    private VideoChapterAdapter mAdapter;

    /**
     * True for the first-page request and false for load-more requests; the value is passed to
     * both presenter list calls.
     */
    private boolean isRefresh;
    /**
     * Part code sent to the presenter, set from subjectType in initView; it stays null when
     * subjectType is outside 0 to 3.
     */
    private String part;

    private GuaguaLoadMoreFooterView loadMoreFooterView;
    @Autowired
    int subjectType;
    @Autowired
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come before reading title and subjectType below, or they keep their
        // defaults (null and 0).
        ARouter.getInstance().inject(this);
        mToolbar.setTitle(title);
        mToolbar.finish(this);
        // Maps subjectType to the part code and analytics code, e.g. 2 gives THREE and ST356;
        // there is no default branch, so other values leave both unchanged.
        switch (subjectType){
            case 0:
                part = "ONE";
                mobclickAgentCode = "ST338";
                break;
            case 1:
                part = "TWO";
                mobclickAgentCode = "ST346";
                break;
            case 2:
                part = "THREE";
                mobclickAgentCode = "ST356";
                break;
            case 3:
                part = "FOUR";
                mobclickAgentCode = "ST368";
                break;
        }
        // The footer is kept in a field so the load-more, bind and error paths can set its status.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecycler.getLoadMoreFooterView();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new VideoChapterAdapter(R.layout.item_video_all);
        mRecycler.setIAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        isRefresh = true;
        // Subjects 0 and 3 use getNmgVideoChapterList and all others use getVideoChapterList;
        // onLoadMore and onItemClick apply the same split.
        if (subjectType == 0 || subjectType == 3) {
            presenter.getNmgVideoChapterList(isRefresh, part);
        } else {
            presenter.getVideoChapterList(isRefresh, part);
        }
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // With an empty list the full-screen error view shows, and reload restarts from the first
        // page; once items exist, only the footer is hidden so the loaded rows stay visible.
        if (mAdapter.getItemCount() == 0){
            stateLayout.showErrorView();
            stateLayout.setOnReloadClickListener(()->{
                stateLayout.showSuccessView();
                initData();
            });
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void setListener() {
        mRecycler.setOnLoadMoreListener(this);
        mAdapter.setOnCustomClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // Skips loading until a first page has arrived and while the footer refuses further loads.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh = false;
            if (subjectType == 0 || subjectType == 3) {
                presenter.getNmgVideoChapterList(isRefresh, part);
            } else {
                presenter.getVideoChapterList(isRefresh, part);
            }

        }
    }

    @Override
    public void onItemClick(BaseViewHolder holder, VideoChapterBean bean) {
        if (subjectType == 0 || subjectType == 3) {
            // Subjects 0 and 3 open the media player with a 1-based subject number, e.g.
            // subjectType 3 sends subject 4; other subjects pass the raw subjectType plus the
            // picture URL and title.
            ARouter.getInstance().build("/activity/video/media_play")
                    .withLong("videoChapterId", bean.getId())
                    .withInt("subject", subjectType + 1)
                    .navigation();
        } else {
            ARouter.getInstance().build("/activity/video/play")
                    .withLong("videoChapterId", bean.getId())
                    .withString("pictureUrl", bean.getPictureUrl())
                    .withString("videoChapterTitle", bean.getTitle())
                    .withInt("subjectType", subjectType)
                    .navigation();
        }
    }

    @Override
    public void onBindView(VideoChapterContent videoChapterContent) {
        hideLoading();
        // On the last page, load-more is switched off and the footer shows its end state.
        if (videoChapterContent.isLast()){
            mRecycler.setLoadMoreEnabled(!videoChapterContent.isLast());
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        }else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
        // The empty view appears only when the first page comes back empty; an empty later page
        // adds nothing.
        if (videoChapterContent.getContent().isEmpty() && mAdapter.getItemCount() == 0){
            stateLayout.showEmptyView(0, "无视频");
        } else {
            mAdapter.addData(videoChapterContent.getContent());
        }
    }

    @Override
    public void onFailed(Call call, Throwable e, int id, String message) {
        // Every request failure, first page or later, ends in showErrorView.
        showErrorView();
    }
}
