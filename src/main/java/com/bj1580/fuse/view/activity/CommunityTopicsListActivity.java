/*
 * Shows the feed list for one topic within a column. Sticky ContentBean or CommunityFeedDetailBean
 * events set the topic, the toolbar title and the column code. initData asks the presenter for a
 * page, and isPull tells it whether this is a refresh or the next page. bindData then replaces the
 * list on a refresh or appends on load-more, updating the footer and state views. Tapping a feed
 * remembers its row and bean and opens the detail route, and a later sticky FeedListRefreshBean
 * updates that bean in place or removes its row.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.CommunityFeedDetailBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.presenter.CommunityTopicListPresenter;
import com.bj1580.fuse.utils.ImageWatcherSavePhoto;
import com.bj1580.fuse.view.adapter.FeedListAdapter;
import com.bj1580.fuse.view.inter.ITopicListView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;
import com.sylatia.utils.ui.imagewatcher.MessagePicturesLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityTopicsListActivity extends BaseActivity<CommunityTopicListPresenter, ITopicListView> implements ITopicListView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.topic_list_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.v_image_watcher)
    ImageWatcher mImageWatcher;
    private FeedListAdapter mTopicListAdapter;
    /**
     * Both stay null until a topic event arrives; a request sent before that passes null values.
     */
    private String mTopic, mColumnCode;
    /**
     * true makes the next response replace the list, and false makes it append. onRefresh and
     * onLoadMore set it before each request.
     */
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Holds the feed last opened from the list, the same object the adapter holds, so refresh
     * events can edit it in place. Before any tap it is a fresh bean that is not in the list.
     */
    private ContentBean contentBean = new ContentBean();
    /**
     * -1 means no row is marked for deletion.
     */
    private int mPosition = -1;
    /**
     * Static, so one flag is shared by all instances and readable without a reference; it is true
     * only while an instance is resumed.
     */
    public static boolean isTop;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering delivers pending sticky topic and refresh events immediately, on the main
        // thread.
        EventBus.getDefault().register(this);

        mToolBar.finish(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mTopicListAdapter = new FeedListAdapter(R.layout.item_feed_list);
        mTopicListAdapter.setPageType(4);
        mRecyclerView.setIAdapter(mTopicListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void initData() {
        showLoading();
        // The same call serves the first load, pull refresh, reload and load-more; only isPull
        // tells them apart.
        presenter.getTopicListData(isPull, mTopic, mColumnCode);
    }

    @Override
    public void setListener() {
        super.setListener();

        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // The bean and row are kept so a later FeedListRefreshBean can update or remove
                // them.
                contentBean = (ContentBean) mTopicListAdapter.getItem(position);
                String feedId = String.valueOf(contentBean.getId());
                ARouter.getInstance()
                        .build("/activity/community_feed_detail")
                        .withString("feedId", feedId)
                        .navigation();
            }
        });

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Reload keeps whatever isPull was last set, so after a load-more attempt it asks
                // for a further page.
                initData();
            }
        });
        mTopicListAdapter.setPictureClickCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView i, List<ImageView> imageList, List<String> urlList) {
                mImageWatcher.show(i, imageList, urlList);
            }
        });

        mImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureImageView, String url, int pos) {
                // Saves the long-pressed picture by its url.
                new ImageWatcherSavePhoto().savePhoto(CommunityTopicsListActivity.this, url);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void topicListEvent(ContentBean content) {
        if (content == null) return;
        mTopic = content.getTopics();
        mToolBar.setTitle(mTopic);
        // getColumn() must not return null here, or this handler throws.
        mColumnCode = content.getColumn().getColumnCode();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void topicListEvent(CommunityFeedDetailBean bean) {
        if (bean == null)
            return;
        mTopic = bean.getTopics();
        mToolBar.setTitle(mTopic);
        mColumnCode = bean.getColumn().getColumnCode();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FeedListRefreshBean refreshBean) {
        if (mTopicListAdapter == null) return;
        if (refreshBean.isRefreshSupport()) {
            contentBean.setSupport(refreshBean.getSupport());
            contentBean.setOptionalFlag(refreshBean.getOptionalFlag());
            mTopicListAdapter.notifyDataSetChanged();
        }
        if (refreshBean.isRefreshComment()) {
            contentBean.setComment(refreshBean.getComment());
            mTopicListAdapter.notifyDataSetChanged();
        }
        // The bounds check skips the delete when no row is marked or the list has since shrunk.
        // Resetting to -1 stops a repeated event from removing another row.
        if (refreshBean.isDeleteFeed() && mPosition >= 0 && mPosition < mTopicListAdapter.getData().size()) {
            mTopicListAdapter.remove(mPosition);
            mPosition = -1;
        }
        // Removed so the event is not delivered again when this or another instance registers.
        EventBus.getDefault().removeStickyEvent(refreshBean);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        hideLoading();
        mRecyclerView.setRefreshing(false);
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);

        // The error view replaces the list only when no rows are shown; otherwise existing rows
        // stay visible.
        if (mTopicListAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isTop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isTop = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({ R.id.left_image_btn })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(List<ContentBean> list) {
        hideLoading();
        // A null list returns before the refresh indicator and the footer are reset.
        if (list == null) {
            return;
        }
        stateLayout.showSuccessView();

        if (isPull) {
            mRecyclerView.setRefreshing(false);
            // An empty first page shows the empty view but leaves the adapter's old data in place.
            if (list.size() == 0) {
                stateLayout.showEmptyView(0, "还没有帖子哦~");
            } else {
                mTopicListAdapter.setNewData(list);
            }
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        } else {
            if (list.size() == 0) {
                // An empty next page sets the footer to THE_END and adds nothing.
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                return;
            }
            mTopicListAdapter.addData(list);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onRefresh() {
        isPull = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;

        // Loads only when the footer allows it and the list already has rows. isPull is set to
        // false even when this guard skips the request.
        if (loadMoreFooterView.canLoadMore() && mTopicListAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            initData();
        }
    }
}
