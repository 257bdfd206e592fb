/*
 * Shows a community user's profile header and a list of that user's feed posts, with
 * pull-to-refresh and load-more. Loading runs in two steps. First, the string userId from the
 * route goes to presenter.getChatInfo, and getChatInfoBeanSucceed stores the returned numeric id
 * in mUserId, fills the header and requests the feed. Then getFeedListDataSucceed replaces or
 * appends posts, depending on isPull. Tapping a post opens its detail screen and remembers that
 * row; while the activity is resumed, a sticky FeedListRefreshBean event patches or removes that
 * row. Back closes the full-screen image viewer first when it is open.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.bean.commnity.GetChatInfoBean;
import com.bj1580.fuse.bean.register.Sex;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.CommunityUserCenterPresenter;
import com.bj1580.fuse.utils.ImageWatcherSavePhoto;
import com.bj1580.fuse.view.adapter.FeedListAdapter;
import com.bj1580.fuse.view.inter.IUserCenterView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;
import com.sylatia.utils.ui.imagewatcher.MessagePicturesLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/community_user_center",extras = 1)
public class CommunityUserCenterActivity extends BaseActivity<CommunityUserCenterPresenter, IUserCenterView> implements IUserCenterView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_user_center_back)
    ImageView mIvBack;
    @BindView(R.id.iv_user_center_header)
    CircleImageView mIvHead;
    @BindView(R.id.iv_user_center_man_falgs)
    ImageView mIvManFlags;
    @BindView(R.id.iv_user_center_add_friend)
    ImageView mIvAddFriends;
    @BindView(R.id.tv_user_center_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_center_gender)
    ImageView mIvGender;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.image_switcher)
    ImageWatcher mImageSwitcher;
    private String photoUrl;
    private FeedListAdapter mUserCenterAdapter;
    /**
     * Filled from the "userId" intent extra by the inject call in initView; it is only ever passed
     * to getChatInfo, never to the feed request.
     */
    @Autowired
    String userId;
    @Autowired
    int uumId;
    /**
     * True means the feed result replaces the list (first load or refresh); false means it is
     * appended (load-more). getFeedListDataSucceed reads the current value when the reply arrives,
     * not a value tied to the request.
     */
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Adapter position of the post last opened from the list, or -1 when there is none;
     * scrollEvent removes this row on a delete event and then resets it.
     */
    private int mPosition = -1;
    /**
     * The post object last opened. scrollEvent writes support and comment values straight into it,
     * so the list row holding this same object shows the change after notifyDataSetChanged.
     * Starting with an empty bean keeps an event that arrives before any tap from hitting null.
     */
    private ContentBean contentBean = new ContentBean();
    /**
     * Numeric user id from the profile response, null until getChatInfoBeanSucceed runs. Refresh
     * and reload test it to choose between fetching the profile again and fetching only the feed.
     */
    private Long mUserId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The footer is cast to GuaguaLoadMoreFooterView so its status can be switched among
        // LOADING, GONE and THE_END.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mUserCenterAdapter = new FeedListAdapter(R.layout.item_feed_list);
        mUserCenterAdapter.setPageType(3);
        mRecyclerView.setIAdapter(mUserCenterAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        // Only the profile is requested here; the feed request follows from getChatInfoBeanSucceed
        // once mUserId is known.
        presenter.getChatInfo(userId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mUserCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both the row and its object are kept so that a later sticky event from the
                // detail screen can update or remove this same entry.
                mPosition = position;
                contentBean = (ContentBean) adapter.getItem(position);
                // The numeric id is sent as a string because the detail route is given "feedId"
                // with withString.
                String feedId = String.valueOf(contentBean.getId());
                ARouter.getInstance()
                        .build("/activity/community_feed_detail")
                        .withString("feedId",feedId)
                        .navigation();
            }
        });
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                showLoading();
                // Reload repeats whichever step is missing: the profile lookup if mUserId was
                // never obtained, otherwise the feed with the current isPull mode.
                if (mUserId == null) {
                    presenter.getChatInfo(userId);
                } else {
                    presenter.getFeedListData(isPull,mUserId);
                }
            }
        });
        mUserCenterAdapter.setPictureClickCallback(new MessagePicturesLayout.Callback() {
            @Override
            public void onThumbPictureClick(ImageView i, List<ImageView> imageList, List<String> urlList) {
                mImageSwitcher.show(i, imageList, urlList);
            }
        });

        mImageSwitcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener(){
            @Override
            public void onPictureLongPress(ImageView pictureView, String url, int pos) {
                // A long press on a picture in the full-screen viewer saves that image through
                // ImageWatcherSavePhoto.
                new ImageWatcherSavePhoto().savePhoto(CommunityUserCenterActivity.this, url);
            }
        });
    }

    /**
     * Sticky, so an event posted while this activity is paused (for example while the detail
     * screen is in front) is delivered when onResume registers again.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void scrollEvent(FeedListRefreshBean feedListRefreshBean) {
        if (feedListRefreshBean.isRefreshSupport()) {
            contentBean.setSupport(feedListRefreshBean.getSupport());
            contentBean.setOptionalFlag(feedListRefreshBean.getOptionalFlag());
            mUserCenterAdapter.notifyDataSetChanged();
        }
        if (feedListRefreshBean.isRefreshComment()) {
            contentBean.setComment(feedListRefreshBean.getComment());
            mUserCenterAdapter.notifyDataSetChanged();
        }
        // The bounds check skips the removal when mPosition is -1 (no row opened) or points past
        // the end of a list that has since shrunk.
        if (feedListRefreshBean.isDeleteFeed() && mPosition >= 0 && mPosition < mUserCenterAdapter.getData().size()) {
            mUserCenterAdapter.remove(mPosition);
            mPosition = -1;
        }
        // Removing the sticky event stops it from being delivered again at the next registration
        // in onResume.
        EventBus.getDefault().removeStickyEvent(feedListRefreshBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so events reach this activity only
        // while it is in the foreground; sticky events posted meanwhile wait for the next resume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super.onKeyDown is skipped in both branches, so the only effects are closing
        // the image viewer or finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mImageSwitcher.getVisibility() == View.VISIBLE) {
            mImageSwitcher.handleBackPressed();
            } else {
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void getFeedListDataSucceed(List<ContentBean> listData) {
        hideLoading();
        // A null list only dismisses the loading indicator and leaves the list and state views
        // unchanged.
        if (listData == null) {
            return;
        }
        stateLayout.showSuccessView();
        // On a refresh, an empty result switches to the empty view and leaves the adapter's
        // earlier rows in place, while a non-empty result replaces them; the footer is hidden
        // either way.
        if (isPull) {
            mRecyclerView.setRefreshing(false);
            if (listData.size() == 0) {
                stateLayout.showEmptyView(0, "还没有帖子哦~");
            } else {
                mUserCenterAdapter.setNewData(listData);
            }
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        } else {
            // On load-more, an empty page sets the footer to THE_END, and a non-empty page is
            // appended and the footer hidden.
            if (listData.size() == 0) {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            } else {
                mUserCenterAdapter.addData(listData);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        }
    }

    @Override
    public void getChatInfoBeanSucceed(GetChatInfoBean chatInfoBean) {
        hideLoading();
        // A null profile ends the chain here, so mUserId stays null and the next refresh or reload
        // asks for the profile again.
        if (chatInfoBean == null) {
            return;
        }
        mUserId = chatInfoBean.getId();
        initUserInfo(chatInfoBean);
        // isPull holds whatever the last refresh or load-more set; on the first load it is still
        // its initial true, so this first page replaces the list.
        presenter.getFeedListData(isPull,mUserId);
    }

    private void initUserInfo(GetChatInfoBean chatInfoBean) {
        mTvUserName.setText(chatInfoBean.getNickName());
        int recommendFlag = chatInfoBean.getRecommendFlag();
        Sex gender = chatInfoBean.getSex();
        // The badge shows only when recommendFlag equals the flag value of Const.ManFlags.YMAN.
        if (recommendFlag == Const.ManFlags.YMAN.getFlags()) {
            mIvManFlags.setVisibility(View.VISIBLE);
        } else {
            mIvManFlags.setVisibility(View.GONE);
        }
        // UNKNOW uses the male icon, and a null sex leaves the gender icon untouched.
        if (gender != null) {
            switch (gender) {
                case MALE:
                    mIvGender.setImageResource(R.mipmap.ic_community_person_male);
                    break;
                case FEMALE:
                    mIvGender.setImageResource(R.mipmap.ic_community_person_female);
                    break;
                case UNKNOW:
                    mIvGender.setImageResource(R.mipmap.ic_community_person_male);
                    break;
            }
        }
        String logo = chatInfoBean.getLogo();
        // The avatar loader receives the sex name as a string, with "MALE" when sex is null,
        // matching the icon fallback above.
        GlideImgManager.getInstance().loadHeadImageView(this,logo ,mIvHead,chatInfoBean.getSex() == null ? "MALE" : chatInfoBean.getSex().toString());
        // A status of -1 or 2 hides the add-friend button; INVISIBLE rather than GONE keeps its
        // space in the header.
        if (chatInfoBean.getStatus() == -1 || chatInfoBean.getStatus() == 2) {
            mIvAddFriends.setVisibility(View.INVISIBLE);
        } else {
            mIvAddFriends.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        isPull = true;
        showLoading();
        // Without mUserId, the profile is fetched first, and its success handler then loads the
        // feed.
        if (mUserId == null) {
            presenter.getChatInfo(userId);
        } else {
            presenter.getFeedListData(isPull,mUserId);
        }
    }

    @Override
    public void onLoadMore() {
        // isPull is set before the check, so it stays false even when no request is sent. The
        // item-count check also means mUserId is set, because rows only arrive after the profile
        // step has succeeded.
        isPull = false;
        if(loadMoreFooterView.canLoadMore() && mUserCenterAdapter.getItemCount() > 0){
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            showLoading();
            presenter.getFeedListData(isPull,mUserId);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        hideLoading();
        mRecyclerView.setRefreshing(false);
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        // The full-screen error view appears only while the list is empty, so a failed refresh or
        // load-more keeps the posts already shown.
        if (mUserCenterAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    @OnClick({R.id.iv_user_center_back, R.id.iv_user_center_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_center_back:
                finish();
                break;
            case R.id.iv_user_center_add_friend:
                // mUserId is null until the profile loads; the add-friend screen receives it as a
                // long extra named "userId".
                if (mUserId != null) {
                    ARouter.getInstance()
                            .build("/activity/add_friend_msg")
                            .withLong("userId", mUserId)
                            .navigation();
                } else {
                    showToast("无法添加该好友");
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_user_center;
    }
}
