/*
 * Shows one kind of saved item, articles when the argument type is 1 or forum posts when it is 2,
 * in a pull-to-refresh list that pages in more on scroll. The type read in onCreate decides which
 * adapter initView creates, which presenter call every refresh, reload and load-more makes, and
 * which click route setListener wires. The shared isPull flag tells each presenter callback
 * whether to replace the list or append to it. The flag is set before each request and read when
 * that request's result arrives. While the fragment is resumed, sticky EventBus events carry
 * changes made on a post's detail page back into the row that was clicked.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CollectionArticleBean;
import com.bj1580.fuse.bean.CollectionArticleContentBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.presenter.MyCollectionPresenter;
import com.bj1580.fuse.view.activity.MyCollectionActivity;
import com.bj1580.fuse.view.adapter.CollectionArticleAdapter;
import com.bj1580.fuse.view.adapter.FeedListAdapter;
import com.bj1580.fuse.view.inter.IMyCollectionView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏（文章、帖子）
 * type ： 1:文章, 2:论坛
 */

public class MyCollectionFragment extends BaseFragment<MyCollectionPresenter, IMyCollectionView>
        implements IMyCollectionView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Bundle key shared by newInstance, which writes the type, and onCreate, which reads it back.
     */
    private static final String COLLECTION_TYPE = "collection_type";
    @BindView(R.id.root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    private MyCollectionActivity mActivity;
    private CollectionArticleAdapter mArticleAdapter;
    private FeedListAdapter mFeedListAdapter;
    /**
     * True for a first load, refresh or reload, where results replace the list; false for
     * load-more, where results are appended. Each request sets it, and the matching success
     * callback reads it.
     */
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private int mCollectionType;//收藏类型（1, 文章/2, 帖子）

    /**
     * Build the fragment through this method so the arguments carry the type; onCreate reads them
     * unconditionally. Any type other than 1 or 2 creates no adapter and makes no request.
     */
    public static MyCollectionFragment newInstance(int pageType) {
        MyCollectionFragment fragment = new MyCollectionFragment();
        Bundle arg = new Bundle();
        arg.putInt(COLLECTION_TYPE, pageType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the type is known before initView and setListener branch on it.
        mCollectionType = getArguments().getInt(COLLECTION_TYPE);
        if (getActivity() instanceof MyCollectionActivity) {
            mActivity = (MyCollectionActivity) getActivity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Kept so the success callbacks and onLoadMore can read and set the end, error and loading
        // states of the footer.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        showLoading();
        // Only the adapter for the chosen type is created; the other stays null. Later code that
        // switches on the same type relies on that pairing.
        switch (mCollectionType) {
            case 1:
                mArticleAdapter = new CollectionArticleAdapter(R.layout.item_collection_article);
                mRecyclerView.setIAdapter(mArticleAdapter);
                presenter.getCollectedArticleData(isPull);
                break;
            case 2:
                mFeedListAdapter = new FeedListAdapter(R.layout.item_feed_list);
                mFeedListAdapter.setPageType(5);
                mRecyclerView.setIAdapter(mFeedListAdapter);
                presenter.getCollectedFeedData(isPull);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // Uses the adapter initView built for the same type, so this must run after initView.
        switch (mCollectionType) {
            case 1:
                mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the saved article's URL in the in-app web view page.
                        CollectionArticleContentBean bean = (CollectionArticleContentBean) adapter.getItem(position);
                        ARouter.getInstance().
                                build("/activity/mywebview")
                                .withString("webviewurl", bean.getUrl())
                                .navigation();
                    }
                });
                break;
            case 2:
                mFeedListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //跳转帖子详情
                        mPosition = position;
                        // Keeps a reference to the clicked item and its position so a later
                        // refresh event can update or remove that same row.
                        contentBean = (ContentBean) adapter.getItem(position);
                        String feedId = String.valueOf(contentBean.getId());
                        ARouter.getInstance().build("/activity/community_feed_detail")
                                .withString("feedId", feedId)
                                .navigation();
                    }
                });
                break;
            default:
                break;
        }


        // The reload button on the error view repeats the last kind of request, because isPull is
        // left as it was.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                switch (mCollectionType) {
                    case 1:
                        presenter.getCollectedArticleData(isPull);
                        break;
                    case 2:
                        presenter.getCollectedFeedData(isPull);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Position of the last clicked post, or -1 when no row is pending removal.
     */
    private int mPosition = -1;
    /**
     * Starts as a detached object, so an event that arrives before any click changes nothing in
     * the list.
     */
    private ContentBean contentBean = new ContentBean();

    /**
     * Sticky delivery means an event posted while the detail page was in front is received when
     * onResume registers this fragment again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FeedListRefreshBean bean) {
        // Article lists have no feed adapter, so the event is ignored there.
        if (mFeedListAdapter == null) {
            return;
        }
        //接受刷新点赞状态
        if (bean.isRefreshSupport()) {
            // Writes into the clicked row's object, then redraws the list so the new like state
            // appears.
            contentBean.setSupport(bean.getSupport());
            contentBean.setOptionalFlag(bean.getOptionalFlag());
            mFeedListAdapter.notifyDataSetChanged();
        }
        //刷新评论数
        if (bean.isRefreshComment()) {
            contentBean.setComment(bean.getComment());
            mFeedListAdapter.notifyDataSetChanged();
        }
        //刷新删除帖子数据
        if (bean.isDeleteFeed() && mPosition >= 0 && mPosition < mFeedListAdapter.getData().size()) {
            // Bounds checked first, because the list may have been refreshed since the click; for
            // example, a cached position 5 in a list now holding 3 items is skipped.
            mFeedListAdapter.remove(mPosition);
            mPosition = -1;
        }
        // Removed after handling so the same event is not delivered again on the next resume.
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events are received only while the fragment is
        // visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops event delivery while the fragment is in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getCollectedFeedDataSucceed(FeedListBean bean, int code, String msg) {
        // The loading state is cleared whether the call succeeded or failed.
        hideLoading();
        if (code == 0) {
            // A success code with no body leaves the current view unchanged.
            if (bean == null) {
                return;
            }
            stateLayout.showSuccessView();
            List<ContentBean> contentBeen = bean.getContent();
            // On a fresh load an empty result shows the empty view instead of the list; on
            // load-more the page is appended even when it is empty.
            if (isPull) {
                mRecyclerView.setRefreshing(false);
                if (contentBeen.size() == 0) {
                    stateLayout.showEmptyView(0, "还没有收藏帖子哦~");
                } else {
                    mFeedListAdapter.setNewData(contentBeen);
                }
            } else {
                mFeedListAdapter.addData(contentBeen);
            }
            // A page shorter than the page size marks the end. With a page size of 10, 7 items set
            // THE_END, while 10 items hide the footer so another load-more can fire.
            if (contentBeen.size() < bean.getPageSize()) {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        } else {
            // The refresh spinner stops even on failure.
            if (isPull) {
                mRecyclerView.setRefreshing(false);
            }
            // With nothing on screen the full error view is shown; when rows exist they stay, and
            // only the footer reports the error.
            if (mFeedListAdapter == null || mFeedListAdapter.getItemCount() == 0) {
                stateLayout.showErrorView();
            } else {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public void getCollectedArticleDataSucceed(CollectionArticleBean bean, int code, String msg) {
        // Follows the same flow as the feed callback, applied to the article adapter.
        hideLoading();
        if (code == 0) {
            if (bean == null) {
                return;
            }
            stateLayout.showSuccessView();
            List<CollectionArticleContentBean> content = bean.getContent();
            if (isPull) {
                mRecyclerView.setRefreshing(false);
                if (content.size() == 0) {
                    stateLayout.showEmptyView(0, "还没有收藏帖子哦~");
                } else {
                    mArticleAdapter.setNewData(content);
                }
            } else {
                mArticleAdapter.addData(content);
            }
            // Same end-of-list rule: fewer items than the page size means the last page.
            if (content.size() < bean.getPageSize()) {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            } else {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        } else {
            if (isPull) {
                mRecyclerView.setRefreshing(false);
            }
            // A full-screen error is shown only when there are no articles to keep on screen.
            if (mArticleAdapter == null || mArticleAdapter.getItemCount() == 0) {
                stateLayout.showErrorView();
            } else {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
            }
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        stateLayout.showErrorView();
    }


    @Override
    public void onReloadBtnClick() {
        super.onReloadBtnClick();
        // A reload always restarts from a fresh load.
        isPull = true;
        switch (mCollectionType) {
            case 1:
                presenter.getCollectedArticleData(isPull);
                break;
            case 2:
                presenter.getCollectedFeedData(isPull);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh replaces the list.
        isPull = true;
        switch (mCollectionType) {
            case 1:
                presenter.getCollectedArticleData(isPull);
                break;
            case 2:
                presenter.getCollectedFeedData(isPull);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request, so the success callback appends the new page.
        isPull = false;
        switch (mCollectionType) {
            case 1:
                // Skipped when the footer says no more can load, for example at THE_END or while a
                // page is already loading, or when the list is still empty before the first page.
                if (loadMoreFooterView.canLoadMore() && mArticleAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
                    presenter.getCollectedArticleData(isPull);
                }
                break;
            case 2:
                if (loadMoreFooterView.canLoadMore() && mFeedListAdapter.getItemCount() > 0) {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
                    presenter.getCollectedFeedData(isPull);
                }
                break;
            default:
                break;
        }
    }

}
