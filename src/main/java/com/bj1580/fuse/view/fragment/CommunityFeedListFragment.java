/*
 * Shows one page of community posts, either latest, hot or elite, chosen by the page type passed
 * to newInstance. newInstance packs the column id, page type and exam type into the arguments, and
 * initView reads them back. initData and onLoadMore ask the presenter for data. The shared isPull
 * flag tells getNewFeedDatasSucceed whether to replace the list or append to it. Between onResume
 * and onPause the fragment listens for FeedListRefreshBean events, which trigger a reload, a
 * scroll to the top, or a patch or removal of the last tapped post.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.CommunityFeedListPresenter;
import com.bj1580.fuse.view.activity.CommunityHomeActivity;
import com.bj1580.fuse.view.adapter.FeedListAdapter;
import com.bj1580.fuse.view.inter.ICommunityView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ui.imagewatcher.MessagePicturesLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考圈首页 帖子列表 fragment
 */
public class CommunityFeedListFragment extends BaseFragment<CommunityFeedListPresenter, ICommunityView> implements ICommunityView, OnLoadMoreListener {

    private String TAG = this.getClass().getName().toString();

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    IRecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout llEvptyView;
    /**
     * initData sets this to true and onLoadMore sets it to false, and the success callback reads
     * it. The callback's replace-or-append choice therefore follows whichever request was sent
     * last.
     */
    private boolean isPull = true;//判断是否下拉刷新
    private GuaguaLoadMoreFooterView loadMoreFooterView;

    private FeedListAdapter mFeedListAdapter;
    private int mExamType;

    /**
     * Any value other than 0, 1 or 2 makes initData and onLoadMore send no request.
     */
    private int mPageType; // 0 最新 1最热 2 精华


    /**
     * 科目ID
     */
    private String mColumnId;
    /**
     * Holds the post last tapped in the list. The event handler changes this object in place and
     * redraws. Before any tap it is a fresh bean that is not in the list, so support or comment
     * updates change nothing on screen.
     */
    private ContentBean contentBean = new ContentBean();
    /**
     * Adapter index of the last tapped post, with -1 meaning none. A delete event uses it and then
     * resets it.
     */
    private int mPosition = -1;

    /**
     * The bundle keys written here must match the ones initView reads. For example,
     * newInstance("SUBJECT_SIX", 1, 2) builds a hot-posts page for exam type 2.
     */
    public static Fragment newInstance(String columnId, int type, int examType) {

        Bundle bundle = new Bundle();

        bundle.putString(Const.COLUMN_ID, columnId);
        bundle.putInt("feedTypekey", type);
        bundle.putInt("com.sylatia.student.exam.flags", examType);

        Fragment fragment = new CommunityFeedListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The footer's status records the load-more state, and its canLoadMore gates onLoadMore.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mFeedListAdapter = new FeedListAdapter(R.layout.item_feed_list);
        mRecyclerView.setIAdapter(mFeedListAdapter);
        Bundle arg = getArguments();
        mPageType = arg.getInt("feedTypekey");
        mExamType = arg.getInt("com.sylatia.student.exam.flags");
        mColumnId = arg.getString(Const.COLUMN_ID);
        // The adapter gets the same page type the requests use.
        mFeedListAdapter.setPageType(mPageType);

    }

    /**
     * Resets isPull so the reply replaces the list. This runs on first load, on the error view's
     * retry, and on a refresh event.
     */
    @Override
    protected void initData() {
        isPull = true;
        showLoading();
        // The case also picks the code stored in mobclickAgentCode, one for each page type.
        switch (mPageType) {
            case 0:
                mobclickAgentCode = "ST44";
                presenter.getNewFeedDatas(mColumnId, mExamType, isPull);
                break;
            case 1:
                mobclickAgentCode = "ST45";
                presenter.getHotFeedDatas(mColumnId, mExamType, isPull);
                break;
            case 2:
                mobclickAgentCode = "ST46";
                presenter.getEliteFeedDatas(mColumnId, mExamType, isPull);
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnLoadMoreListener(this);
        //滚动到顶部监听
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops with item 0 first visible, this broadcasts scrollToTop. The
                // home fragment's scrollEvent then scrolls its sticky layout back to 0, and this
                // page, if registered, also gets the event in onEventRefresh.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition == 0) {
                            FeedListRefreshBean refreshBean = new FeedListRefreshBean();
                            refreshBean.setScrollToTop(true);
                            EventBus.getDefault().post(refreshBean);
                        }
                    }
                }
            }
        });
        //帖子 item 点击事件
        mFeedListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeping both the index and the item lets onEventRefresh patch or remove this
                // exact post after the detail screen reports back.
                mPosition = position;
                contentBean = (ContentBean) adapter.getItem(position);
                String feedId = String.valueOf(contentBean.getId());
                ARouter.getInstance().build("/activity/community_feed_detail").withString("feedId", feedId).navigation();
            }
        });
        mFeedListAdapter.setPictureClickCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView i, List<ImageView> imageList, List<String> urlList) {
                // The image viewer comes from the host CommunityHomeActivity. In any other host, a
                // tap on a thumbnail does nothing.
                if (getActivity() instanceof CommunityHomeActivity) {
                    ((CommunityHomeActivity) getActivity()).getMImageWatcher().show(i, imageList, urlList);
                }
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        hideLoading();
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        // The error view replaces the content only when nothing is loaded; a list that is already
        // filled stays visible.
        if (mFeedListAdapter.getItemCount() == 0) {
            mFeedListAdapter.setEmptyView(getEmptyViewError(new EmptyViewClickListener() {
                @Override
                public void onClick(View view) {
                    initData();
                }
            }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a sticky subscriber, registering here also delivers the latest sticky
        // FeedListRefreshBean right away. Pages that are not resumed get no events.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getNewFeedDatasSucceed(List<ContentBean> list) {
        hideLoading();
        // A null list leaves the adapter, the refresh state and the footer as they are.
        if (list == null) {
            return;
        }
        // A refresh with zero posts shows the empty view and clears the adapter data.
        if (isPull) {//刷新数据
            if (list.size() == 0) {//为空
                llEvptyView.setVisibility(View.VISIBLE);
                mFeedListAdapter.setNewData(list);
                mRecyclerView.setRefreshing(false);
            } else {
                llEvptyView.setVisibility(View.GONE);
                mFeedListAdapter.setNewData(list);
                mRecyclerView.setRefreshing(false);
                // After a non-empty refresh the list jumps back to its first post.
                mRecyclerView.scrollToPosition(0);
            }
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        } else {
            //加载更多
            if (list.size() == 0) {//没有更多
                // An empty load-more page marks the footer as finished and keeps the current
                // items.
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                return;
            }
            mFeedListAdapter.addData(list);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * 说说列表 点赞刷新 或者 选择了科目
     *
     * @param refreshBean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FeedListRefreshBean refreshBean) {

        // Takes the exam type from the event, so a switch made on the home screen reaches every
        // resumed page before it reloads.
        if (refreshBean.isRefresh()) {
            isPull = true;
            mRecyclerView.setLoadMoreEnabled(true);
            mExamType = refreshBean.getExamType();
            initData();
        }
        if (refreshBean.isScrollToTop()) {
            mRecyclerView.scrollToPosition(0);
        }
        if (refreshBean.isRefreshSupport()) {
            // The new values are written into the tapped bean, and the whole list is redrawn to
            // show them.
            contentBean.setSupport(refreshBean.getSupport());
            contentBean.setOptionalFlag(refreshBean.getOptionalFlag());
            mFeedListAdapter.notifyDataSetChanged();
        }
        if (refreshBean.isRefreshComment()) {
            contentBean.setComment(refreshBean.getComment());
            mFeedListAdapter.notifyDataSetChanged();
        }
        // The bounds check skips removal when no post was tapped or the list has shrunk below the
        // stored index.
        if (refreshBean.isDeleteFeed() && mPosition >= 0 && mPosition < mFeedListAdapter.getData().size()) {
            mFeedListAdapter.remove(mPosition);
            mPosition = -1;
        }
        // Clearing the sticky copy stops the same event from being delivered again when a page
        // registers on a later onResume.
        EventBus.getDefault().removeStickyEvent(refreshBean);
    }


    @Override
    public void onLoadMore() {
        // Set only when a request follows.
        // Needs at least one loaded item, so an empty list never asks for the next page.
        if (loadMoreFooterView.canLoadMore() && mFeedListAdapter.getItemCount() > 0) {
            // A false flag makes the callback append the reply and set the footer to THE_END on an
            // empty page.
            isPull = false;
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            showLoading();
            switch (mPageType) {
                case 0:
                    presenter.getNewFeedDatas(mColumnId, mExamType, isPull);
                    break;
                case 1:
                    presenter.getHotFeedDatas(mColumnId, mExamType, isPull);
                    break;
                case 2:
                    presenter.getEliteFeedDatas(mColumnId, mExamType, isPull);
                    break;
            }
        }
    }
}
