/*
 * Shows one community post with its comment list. ARouter injects feedId, initView builds a header
 * view by hand and places it above the comment adapter, and initData asks the presenter for the
 * post and its first comment page. The presenter answers through the IFeedDetailView callbacks,
 * which update mFeedDetailBean, the header widgets and the adapter. The shared isPull flag decides
 * whether a comment response replaces the list or appends to it, so it must be set before each
 * comment request. Like, collect, comment and delete results are posted as sticky EventBus
 * FeedListRefreshBean events so a list screen can update.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.CommunityFeedDetailBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.bean.commnity.OriginalPosterBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.CommunityFeedDetailPresenter;
import com.bj1580.fuse.utils.ImageWatcherSavePhoto;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.adapter.FeedDetailAdapter;
import com.bj1580.fuse.view.inter.IFeedDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.FeedDataUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.SpanUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.Topic;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;
import com.sylatia.utils.ui.imagewatcher.MessagePicturesLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Other screens open this activity through this route path, passing the post id as a "feedId"
 * string extra.
 */
@Route(path = "/activity/community_feed_detail")
public class CommunityFeedDetailActivity extends BaseActivity<CommunityFeedDetailPresenter, IFeedDetailView> implements IFeedDetailView,
        OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Filled from the "feedId" Intent extra by the inject call in initView; it is used both to
     * load the post and to page its comments.
     */
    @Autowired
    String feedId;
    @BindView(R.id.recycler_view_feed_detail)
    IRecyclerView mRecyclerView;
    private CircleImageView mHead;
    private ImageView mManFlag;
    private TextView mTVName;
    private TextView mTvCreateTime;
    private TextView tvFeedContent;
    private MessagePicturesLayout mPictures;
    private TextView mTvLike;
    private TextView mTvCollection;
    private View mHeaderView;
    private FeedDetailAdapter mFeedDetailAdpter;
    /**
     * Numeric post id taken from the detail response in initHeaderData; like, collect and delete
     * send it, so before the detail loads they send the int default of 0.
     */
    private int mPostId;
    /**
     * True means the next comment response replaces the adapter data, and false means it appends a
     * page. It starts true so the first load from initData replaces the empty starting list.
     */
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    @BindView(R.id.ll_feed_detail_comment)
    LinearLayout llComment;
    //更多按钮
    ImageButton rightImageButton1;
    @BindView(R.id.feed_detail_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.v_image_watcher)
    ImageWatcher mImageWatcher;

    /**
     * Starts as an empty bean rather than null. getFeedDetailResponse replaces it with the server
     * response, and the like, collect and comment callbacks then change it in place so counts and
     * flags stay in step with the UI.
     */
    private CommunityFeedDetailBean mFeedDetailBean = new CommunityFeedDetailBean();

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.mobclickAgentCode = "ST48";
        // Must run before anything reads feedId, because this inject call is what copies the
        // Intent extra into it.
        ARouter.getInstance().inject(this);


        // 设置toolbar左边按钮并监听
        mToolBar.finish(this);

        //设置toolbar标题
        mToolBar.setTitle(R.string.feed_detail_title);
//        设置toolbar右边按钮
        rightImageButton1 = mToolBar.getRightImageButton1();
        // The right toolbar button gets the "more" icon here; setListener attaches the handler
        // that opens the more dialog.
        rightImageButton1.setVisibility(View.VISIBLE);
        rightImageButton1.setImageResource(R.mipmap.ic_community_more);

        // The header is not part of the activity layout that ButterKnife binds, so it is inflated
        // with no parent and its views are looked up by hand. It is added to the list at the end
        // of initView.
        mHeaderView = View.inflate(this, R.layout.layout_feed_detail_header, null);
        mHead = (CircleImageView) mHeaderView.findViewById(R.id.iv_feed_detail_head);
        mManFlag = (ImageView) mHeaderView.findViewById(R.id.iv_feed_detail_super_man);
        mTVName = (TextView) mHeaderView.findViewById(R.id.tv_feed_detail_name);
        mTvCreateTime = (TextView) mHeaderView.findViewById(R.id.tv_feed_detail_time);
        tvFeedContent = (TextView) mHeaderView.findViewById(R.id.tv_feed_detail_content);
        mPictures = (MessagePicturesLayout) mHeaderView.findViewById(R.id.recycler_view_feed_detail_header);
        mTvLike = (TextView) mHeaderView.findViewById(R.id.tv_feed_detail_like);
        mTvCollection = (TextView) mHeaderView.findViewById(R.id.tv_feed_detail_collection);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The footer's status decides whether onLoadMore may fetch another page, and the comment
        // callbacks reset it after each response.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();

        // The adapter starts empty; the first comment response replaces this list through
        // setNewData.
        List<ContentBean> list = new ArrayList<>();
        mFeedDetailAdpter = new FeedDetailAdapter(R.layout.item_feed_detail_comment, list);
        mRecyclerView.setIAdapter(mFeedDetailAdpter);
        mRecyclerView.addHeaderView(mHeaderView);
    }

    @Override
    protected void initData() {
        // Starts two separate requests, each calling showLoading, and each response calls
        // hideLoading. onRefresh also calls this, so pull-to-refresh reloads the header as well as
        // the first comment page.
        getFeedDetail(feedId);
        getCommentData(feedId);
    }

    @Override
    public void setListener() {
        super.setListener();
//        刷新列表事件监听
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);

        //        点赞事件监听
        mTvLike.setOnClickListener(this);
//        收藏事件监听
        mTvCollection.setOnClickListener(this);
//头像点击事件
        mHead.setOnClickListener(this);
//        更多按钮事件监听
        mToolBar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a freshly inflated bottom dialog whose clicks are handled by this
                // activity's onClick.
                showMoreDiolog();
            }
        });
        mFeedDetailAdpter.setCommentClickListener(new FeedDetailAdapter.CommentClickListener() {
            @Override
            public void clickComment(ContentBean contentBean) {
                // 回复功能
                mFeedDetailBean.setReplayId(contentBean.getId());
                mFeedDetailBean.setReplayName(contentBean.getOriginalPoster().getName());
                if (LoginUtil.isLogin(mActivity)) {
                    presenter.showCommentDialog(mActivity, mFeedDetailBean, false);
                }
            }
        });
        // 加载真实图片
        mPictures.setCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView i, List<ImageView> imageList, List<String> urlList) {
                // Header thumbnails hand their views and URLs to the full-screen ImageWatcher, and
                // onKeyDown closes it on back.
                mImageWatcher.show(i, imageList, urlList);
            }

        });

        mImageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureView, String url, int pos) {
                // A long press in the full-screen viewer saves the picture at the pressed URL.
                new ImageWatcherSavePhoto().savePhoto(CommunityFeedDetailActivity.this, url);
            }
        });
    }

    /***
     * 获取评论数据
     */
    private void getCommentData(String feedId) {
        // Reads whatever isPull holds at call time, so callers set it first: onRefresh sets true
        // and onLoadMore sets false.
        showLoading();
        presenter.getCommentData(isPull, feedId);
    }

    /**
     * 获取帖子的详情数据
     *
     * @param feedId
     */
    private void getFeedDetail(String feedId) {
        showLoading();
        presenter.getFeedDetail(feedId);
    }

    /***
     * 获取帖子详情
     *
     * @param response
     * @param code
     * @param msg
     */
    @Override
    public void getFeedDetailResponse(CommunityFeedDetailBean response, int code, String msg) {
        // On code 0 the response replaces the whole bean, dropping any reply target set earlier,
        // and the header is redrawn; any other code only shows the server message.
        hideLoading();
        if (code == 0) {
            mFeedDetailBean = response;
            initHeaderData(mFeedDetailBean);
        } else {
            ToastUtil.showToast(mActivity,msg);
        }
    }

    /***
     * 获取评论中列表数据
     *
     * @param list
     * @param code
     * @param msg
     */
    @Override
    public void getCommentDataResponse(List<ContentBean> list, int code, String msg) {
        hideLoading();
        if (code == 0) {
            // isPull tells a refresh page apart from a load-more page. After a pull, a list of 10
            // replaces the adapter and hides the footer. On load-more, an empty list sets the
            // footer to THE_END, while a list of 5 is appended and the footer hidden.
            if (isPull) {
                mFeedDetailAdpter.setNewData(list);
                mRecyclerView.setRefreshing(false);
                //刷新时重置状态
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            } else {
                if (list.size() == 0) {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                } else {
                    mFeedDetailAdpter.addData(list);
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                }
            }
        } else {
            // On error both the refresh spinner and the footer are reset, so the user can retry
            // either way.
            mRecyclerView.setRefreshing(false);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    /***
     * 点赞
     *
     * @param response
     * @param code
     * @param msg
     */
    @Override
    public void supportFeedResponse(Boolean response, int code, String msg) {
        hideLoading();
        if (code == 0) {
            // The local count is adjusted instead of refetching. A true response means the post is
            // now liked, so 12 becomes 13; false means the like was removed, so 12 becomes 11. The
            // bean, the like icon and the text are all set from this one value.
            int support = mFeedDetailBean.getSupport();
            hideLoading();
            if (response) {
                ToastUtil.showToast(mActivity, "点赞成功");
                support += 1;
                mFeedDetailBean.setSupport(support);
                mFeedDetailBean.setOptionalFlag(Const.FeedIsLike.YSE.getIsLike());
                presenter.setFeedSupportFlags(mTvLike, Const.FeedIsLike.YSE.getIsLike());
            } else {
                ToastUtil.showToast(mActivity, "取消点赞");
                support -= 1;
                mFeedDetailBean.setSupport(support);
                mFeedDetailBean.setOptionalFlag(Const.FeedIsLike.NO.getIsLike());
                presenter.setFeedSupportFlags(mTvLike, Const.FeedIsLike.NO.getIsLike());
            }
            mTvLike.setText(support + "");
            //                        刷新列表页feed支持数
            FeedListRefreshBean bean = new FeedListRefreshBean();
            bean.setRefreshSupport(true);
            bean.setSupport(mFeedDetailBean.getSupport());
            bean.setOptionalFlag(mFeedDetailBean.getOptionalFlag());
            // Sticky posting lets a subscriber that registers after this point still receive the
            // latest count and flag.
            EventBus.getDefault().postSticky(bean);
        } else {
            ToastUtil.showToast(mActivity, msg);
        }
    }

    /***
     * 收藏
     *
     * @param response
     * @param code
     * @param msg
     */
    @Override
    public void collectionResponse(Boolean response, int code, String msg) {
        hideLoading();
        if (code == 0) {
            // Flag 1 means collected and 0 means not, the same values showMoreDiolog reads for its
            // label. A non-zero code leaves the flag as it was and only hides the loading state.
            if (response) {
                ToastUtil.showToast(mActivity, "收藏成功");
                mFeedDetailBean.setRemarkFlag(1);
                presenter.setFeedCollectionFlags(mTvCollection, 1);
            } else {
                ToastUtil.showToast(mActivity, "取消收藏");
                mFeedDetailBean.setRemarkFlag(0);
                presenter.setFeedCollectionFlags(mTvCollection, 0);
            }
        }
    }

    /***
     * 删除帖子
     *
     * @param code
     * @param msg
     */
    @Override
    public void deleteFeedResponse(int code, String msg) {
        hideLoading();
        if (code == 0) {
            ToastUtil.showToast(mActivity, "删除成功");
            //                        通知列表页该feed已删除
            FeedListRefreshBean bean = new FeedListRefreshBean();
            bean.setDeleteFeed(true);
            // The sticky delete event is posted before finish so a list screen can drop the post
            // after this activity closes.
            EventBus.getDefault().postSticky(bean);
            finish();
        } else {
            ToastUtil.showToast(mActivity, msg);
        }
    }

    /***
     * 评论
     *
     * @param code
     * @param msg
     */
    @Override
    public void commitCommentResponse(int code, String msg) {
        hideLoading();
        // Unlike the other callbacks, a failed comment shows no message; only the loading state is
        // hidden.
        if (code == 0) {
            // Reloads the first comment page so the new comment shows.
            isPull = true;
            presenter.getCommentData(isPull, feedId);
            ToastUtil.showToast(mActivity, "回复成功");

            // The stored count and the posted event both carry the incremented count. For example,
            // 3 comments becomes 4 in the event.
            int comment = mFeedDetailBean.getComment();
            comment++;
            mFeedDetailBean.setComment(comment);

            //                        刷新列表页feed评论数
            FeedListRefreshBean bean = new FeedListRefreshBean();
            bean.setRefreshComment(true);
            bean.setComment(comment);
            EventBus.getDefault().postSticky(bean);
        }
    }

    /***
     * 初始化头部数据
     *
     * @param response
     */
    private void initHeaderData(CommunityFeedDetailBean response) {
        // A null detail leaves the header as it was.
        if (response == null) {
            return;
        }
        OriginalPosterBean originalPosterBean = response.getOriginalPoster();
        // The id used by like, collect and delete is taken here, so those actions only send the
        // real post id once a detail response has arrived.
        mPostId = response.getId();
        // Name, time, content and the recommend mark are only filled when the poster is present;
        // the collection and like flags and the pictures below are set either way.
        if (originalPosterBean != null) {
            GlideImgManager.getInstance().loadHeadImageView(this, originalPosterBean.getLogo(), mHead, originalPosterBean.getSex());
            mTVName.setText(originalPosterBean.getName());
            mTvCreateTime.setText(FeedDataUtil.feedCreatTime(response.getCreatedAt()));
            String topics = response.getTopics();
            // The text is a fixed leading character, then the topic string, then the content, with
            // null parts skipped; topics "A" and content "B" give the leading character followed
            // by "AB".
            String text = "替";
            if (topics != null) {
                text = text + topics;
            }
            if (response.getContent() != null) {
                text = text + response.getContent();
            }
            SpannableString spanString = null;
            try {
                // The span helper gets an icon, a colour, the text and the topic, or an empty
                // string when topics is empty. Tapping the span opens the topics list and posts
                // this response as a sticky event. Any exception is only printed, leaving the
                // content text unset.
                spanString = SpanUtils.getTopicSpan(mActivity, R.mipmap.icon_column_community ,
                        getResources().getColor(R.color.blue), text, true, new SpanUtils.SpanClickListener() {
                            @Override
                            public void onSpanClick(Object data) {
                                startActivity(new Intent(mActivity, CommunityTopicsListActivity.class));
                                EventBus.getDefault().postSticky(response);
                            }
                        }, new Topic(0, (!VerifyUtil.isEmpty(topics)) ? topics : ""));
                tvFeedContent.setText(spanString);
                // LinkMovementMethod is what lets the clickable span in this TextView receive
                // taps.
                tvFeedContent.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //点赞数
            mTvLike.setText(String.valueOf(response.getSupport()));
            // Recommend flag 1 shows the mark; any other value hides it.
            if (originalPosterBean.getRecommendFlag() == 1) {
                mManFlag.setVisibility(View.VISIBLE);
            } else {
                mManFlag.setVisibility(View.GONE);
            }
        }
//收藏标记位
        int remarkFlag = response.getRemarkFlag();
        // The presenter turns the 1 or 0 flag into the collection view's look; the like flag below
        // is handled the same way.
        presenter.setFeedCollectionFlags(mTvCollection, remarkFlag);
//点赞标记位
        int optionalFlag = response.getOptionalFlag();
        presenter.setFeedSupportFlags(mTvLike, optionalFlag);

        mPictures.set(getImgList(response), getImgList(response));
    }

    /***
     * 获取图片列表
     *
     * @param response
     * @return
     */
    private List<String> getImgList(CommunityFeedDetailBean response) {
        // Splits the comma-separated photos string into URLs in order, and a null photos value
        // gives an empty list. "a.jpg,b.jpg" yields two entries; split drops trailing empty
        // entries, so "a.jpg,b.jpg," also yields two.
        String imgLists = response.getPhotos();
        List<String> list = new ArrayList<String>();
        if (response.getPhotos() != null) {
            String[] imgList = imgLists.split(",");
            for (int i = 0; i < imgList.length; i++) {
                list.add(imgList[i]);
            }
        }
        return list;
    }

    /***
     * 显示更多Dialog
     */
    private void showMoreDiolog() {
        // The dialog view is inflated anew on each open. The local mTvCollection shadows the
        // header field of the same name, and all three text views route clicks to onClick, which
        // tells them apart by id.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_community_feed_detail_more, null);
        TextView mTvCollection = (TextView) view.findViewById(R.id.tv_feed_detail_more_collection);
        TextView mTvDelete = (TextView) view.findViewById(R.id.tv_feed_detail_more_delete);
        TextView cancle = (TextView) view.findViewById(R.id.tv_feed_detail_more_cancel);

        DialogManager.getInstance().displayDialogNoneAnim(mActivity, view, Gravity.BOTTOM,0);

        // Delete is shown only when userDelFlag is 1 and hidden for 0; any other value keeps the
        // layout's default visibility. The collection label follows remarkFlag 1 or 0 the same
        // way.
        int delFlag = mFeedDetailBean.getUserDelFlag();
        if (delFlag == 0) {
            mTvDelete.setVisibility(View.GONE);
        } else if (delFlag == 1) {
            mTvDelete.setVisibility(View.VISIBLE);
        }
        int remarkFlag = mFeedDetailBean.getRemarkFlag();
        if (remarkFlag == 1) {
            mTvCollection.setText("取消收藏");
        } else if (remarkFlag == 0) {
            mTvCollection.setText("收藏");
        }
        mTvCollection.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    // 下拉刷新数据
    @Override
    public void onRefresh() {
        // Setting isPull to true first makes the comment response replace the list instead of
        // appending.
        isPull = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // isPull is set to false before the check, so even a skipped load-more leaves it false
        // until the next refresh. A page is requested only when the footer allows it and the
        // adapter already reports items.
        if (loadMoreFooterView.canLoadMore() && mFeedDetailAdpter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            getCommentData(feedId);
        }
    }

    /**
     * <p/>
     * 回复帖子事件
     */
    @OnClick(R.id.ll_feed_detail_comment)
    public void onViewClicked(View view) {
        // Bound by the generated ViewBinding with a debouncing listener; it opens the comment
        // dialog with true, while the comment-tap path passes false.
        switch (view.getId()) {
            case R.id.ll_feed_detail_comment:
                if (LoginUtil.isLogin(mActivity)) {
                    presenter.showCommentDialog(mActivity, mFeedDetailBean, true);
                }

                break;
        }
    }

    /***
     * 点击事件监听
     * @param view
     */
    @Override
    public void onClick(View view) {
        // One handler serves the header views registered in setListener and the dialog views wired
        // in showMoreDiolog; each case is chosen by view id.
        switch (view.getId()) {
//            点赞
            case R.id.tv_feed_detail_like:
                showLoading();
                // Sends the post id with the current like flag, and the outcome arrives in
                // supportFeedResponse.
                presenter.clickSupport(mPostId, mFeedDetailBean.getOptionalFlag());
                break;
//收藏
            case R.id.tv_feed_detail_collection:
                showLoading();
                // Sends the current collection flag, and the outcome arrives in
                // collectionResponse; the dialog's collection entry below makes the same request.
                presenter.collection(mPostId, mFeedDetailBean.getRemarkFlag());
                break;
//            头像
            case R.id.iv_feed_detail_head:
                OriginalPosterBean originalPoster = mFeedDetailBean.getOriginalPoster();
                if (originalPoster != null) {
                    // Opens the poster's user center with their userId, and only when the loaded
                    // bean has a poster.
                    ARouter.getInstance().build("/activity/community_user_center").withString("userId",originalPoster.getUserId()).navigation();
                }
                break;

//          下面是dialog的操作
            case R.id.tv_feed_detail_more_collection:
                // Each dialog action closes the dialog before starting its request.
                DialogManager.getInstance().dismissDialog();
                showLoading();
                presenter.collection(mPostId, mFeedDetailBean.getRemarkFlag());
                break;
            case R.id.tv_feed_detail_more_delete:
                DialogManager.getInstance().dismissDialog();
                showLoading();
                // Sends the post id and the poster's userId; deleteFeedResponse finishes this
                // activity on success.
                presenter.deleteFeed(mPostId, mFeedDetailBean.getOriginalPoster().getUserId());
                break;
            case R.id.tv_feed_detail_more_cancel:
                DialogManager.getInstance().dismissDialog();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open ImageWatcher and otherwise finishes the activity. In both
            // cases back returns false here and skips the superclass handling.
            if (mImageWatcher.getVisibility() == View.VISIBLE) {
                //要单独接管 back 建 把 ImageWatcher 恢复到初始状态.
                mImageWatcher.handleBackPressed();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMShare SDK so share flows started from this screen
        // get their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        // Base class inflates this layout; it must hold the four views that the ViewBinding looks
        // up by id.
        return R.layout.activity_feed_detail;
    }
}
