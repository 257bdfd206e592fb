/*
 * Hosts the community home screen. It holds a toolbar whose title depends on login state and
 * school tag, a horizontal head list filled by the presenter, and a tab bar kept in step with a
 * ViewPager of three feed pages. Pull-to-refresh reloads the head list and broadcasts a
 * FeedListRefreshBean carrying mExamType, which the resumed feed pages use to reload. The fragment
 * stays registered on EventBus from initView to onDestroyView. A sticky LoginFlagBean resets the
 * title and refreshes the screen, holding the feed refresh back until onResume if the fragment is
 * not resumed.
 */
package com.bj1580.fuse.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.ExamSuperManBean;
import com.bj1580.fuse.bean.commnity.FeedListRefreshBean;
import com.bj1580.fuse.bean.commnity.OptionalPosterBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.CommunityHomePresenter;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.activity.CommunitySearchActivity;
import com.bj1580.fuse.view.adapter.CommunityHomePagerAdapter;
import com.bj1580.fuse.view.adapter.CommunityManHeadAdapter;
import com.bj1580.fuse.view.inter.ICommunityHomeView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.stickyrefreshlibrary.GuaGuaRefreshFrameLayout;
import com.sylatia.stickyrefreshlibrary.PtrFrameLayout;
import com.sylatia.stickyrefreshlibrary.PtrHandler;
import com.sylatia.stickyrefreshlibrary.StickyNavLayout;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.log.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考圈首页
 */

public class CommunityHomeFragment extends BaseFragment<CommunityHomePresenter, ICommunityHomeView> implements ICommunityHomeView {


    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout mTopView;
    @BindView(R.id.id_stickynavlayout_indicator)
    CommonTabLayout mTabLayout;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.store_house_ptr_frame)
    GuaGuaRefreshFrameLayout mRefreshLayout;
    @BindView(R.id.head_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tool_bar_community)
    GuaguaToolBar mToolBar;
    @BindView(R.id.id_stick)
    StickyNavLayout mStickView;
    @BindView(R.id.iv_feed_post)
    ImageView mIvWriteFeed;
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;


    /**
     * The array length sets both the tab count and the page count, and each index is also that
     * page's page type.
     */
    private String[] mTitles = {"最新", "最热", "精华"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mPageType;

    private ImageButton mBtnSearch; //右上角搜索按钮
    private ImageButton mBtnSwitch; //考圈切换（某某某考友圈,所有考圈）
    private CommunityManHeadAdapter mHeadAdater;

    /**
     * Sent to the head list request and to every feed page, and posted as a sticky event when
     * search opens.
     */
    private String mColumnId = "SUBJECT_SIX"; //考圈栏目
    /**
     * setTitleInfo sets 1 when the user has a school tag, and the switch button toggles between 1
     * and 2.
     */
    private int mExamType = 2; // 用于切换 某某某考友圈 和 所有考圈
    /**
     * Set when a login event arrives while the fragment is not resumed; onResume consumes it.
     */
    private boolean mFeedRefreshPending;
    private UserBasicInfoBean userBasicInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_home;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mBtnSearch = mToolBar.getRightImageButton1();
        mBtnSwitch = mToolBar.getRightImageButton2();
        // Both buttons start visible, and setTitleInfo then hides the switch when there is no
        // school tag.
        mBtnSwitch.setVisibility(View.VISIBLE);
        mBtnSearch.setVisibility(View.VISIBLE);
        setTitleInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mHeadAdater = new CommunityManHeadAdapter(R.layout.item_super_man_head);
        mRecyclerView.setAdapter(mHeadAdater);
        // With three pages, a limit of two keeps every page within range of the current one, so
        // ViewPager keeps them all when tabs change.
        mViewPager.setOffscreenPageLimit(2);
        initTabLayout();
        // setTitleInfo runs first, so the pages are created with the exam type decided by the
        // login state.
        initViewPager();
        setRefreshLayout();
    }

    /**
     * Reads the stored user info. Logged in with a school tag gives exam type 1 and a title of the
     * tag plus "考友圈". Without a tag, mExamType keeps its current value.
     */
    private void setTitleInfo() {
        userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (!VerifyUtil.isEmpty(userBasicInfo)) {//登录状态
            if (!VerifyUtil.isEmpty(userBasicInfo.getSchoolContentTag())) { //标题 呈现 某某某考圈
                mExamType = 1;
                mToolBar.setTitle(userBasicInfo.getSchoolContentTag() + "考友圈");
            } else {
                mToolBar.setTitle(R.string.community_home_title_all);
            }
            if (!VerifyUtil.isEmpty(userBasicInfo.getSchoolContentTag())) {
                mBtnSwitch.setVisibility(View.VISIBLE);
            } else {
                mBtnSwitch.setVisibility(View.GONE);
            }
        } else {//非登录状态
            mBtnSwitch.setVisibility(View.GONE);
            mToolBar.setTitle(R.string.community_home_title_all);
        }

    }


    @Override
    protected void initData() {
        // Loads only the head list; the feed pages reload through postRefreshFeedListEvent.
        presenter.getSuperManHeadDatas(mColumnId);
    }

    @Override
    public void setListener() {
        super.setListener();
        mHeadAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ContentBean bean = (ContentBean) adapter.getItem(position + 2);
                OptionalPosterBean optionalPoster = bean.getOptionalPoster();
                ARouter.getInstance().build("/activity/community_user_center").withString("userId", optionalPoster.getUserId()).navigation();
            }
        });

        mStickView.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {
                L.t(TAG).i("isStick:==" + isStick);
            }

            @Override
            public void scrollPercent(float percent) {
                L.t(TAG).i("percent:==" + percent);
                // The back-to-top button shows only while the sticky layout is scrolled away from
                // its top.
                if (percent == 0) {
                    mIvBackTop.setVisibility(View.GONE);
                } else {
                    mIvBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection moves the pager, and onPageSelected moves the tab back, so a swipe
                // or a tap keeps both in step.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //默认选择第一个标签
        mTabLayout.setCurrentTab(0);
    }

    private void initViewPager() {
        List<Fragment> mFragments = new ArrayList<>();
        //传入对应页面的type
        for (int i = 0; i < mTitles.length; i++) {
            // The page type equals the tab index. For example, index 1 ("最热") makes a page that
            // calls getHotFeedDatas.
            switch (i) {
                case 0:
                    mPageType = 0;
                    break;
                case 1:
                    mPageType = 1;
                    break;
                case 2:
                    mPageType = 2;
                    break;
            }
            mFragments.add(CommunityFeedListFragment.newInstance(mColumnId, mPageType, mExamType));
        }
        mViewPager.setAdapter(new CommunityHomePagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void setRefreshLayout() {
        mRefreshLayout.setLastUpdateTimeRelateObject(getActivity());
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The pull header stops in bindData, once the head list reply arrives.
                initData();
                postRefreshFeedListEvent();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                int scrollY = mStickView.getScrollY();
                L.t(TAG).i("下拉刷新的条件 ：" + scrollY);
                // Refresh may start only when the sticky layout is scrolled fully to its top.
                return mStickView.getScrollY() == 0;
            }
        });
    }

    /**
     * Receives the scrollToTop events posted by the feed pages' scroll listener and by the
     * back-to-top button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollEvent(FeedListRefreshBean refreshBean) {
        if (refreshBean.isScrollToTop()) {
            mStickView.scrollTo(0, 0);
        }
    }

    /**
     * Because the subscription is sticky, a login posted before registration is still delivered in
     * initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(LoginFlagBean loginFlag) {
        if (loginFlag == null) {
            return;
        }
        L.t(TAG).i("设置标题数据 并刷新页面");
        if (loginFlag.loginSucceed) {
            setTitleInfo();
            initData();
            // The feed pages listen only while resumed, so the refresh waits for them.
            if (isResumed()) {
                postRefreshFeedListEvent();
            } else {
                mFeedRefreshPending = true;
            }
        }
        // Removing the sticky event keeps it from being handled again by a later registration.
        EventBus.getDefault().removeStickyEvent(loginFlag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }


    @OnClick({R.id.iv_back_top, R.id.right_image_button2, R.id.right_image_button1, R.id.iv_feed_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_image_button1://搜索
                getActivity().startActivity(new Intent(getActivity(), CommunitySearchActivity.class));
                // Posting the event as sticky lets a subscriber that registers later, such as the
                // started search screen, still receive the column id.
                EventBus.getDefault().postSticky(mColumnId);
                break;
            case R.id.right_image_button2://某某某考圈 和 所有考圈 切换
                mobclickAgentEvent("ST41");
                if (LoginUtil.isLogin(getContext())) {
                    // Toggles between 1 and 2, and any other value becomes 1. The title uses the
                    // userBasicInfo loaded by the last setTitleInfo.
                    if (mExamType == 1) {
                        mExamType = 2;
                        mToolBar.setTitle(R.string.community_home_title_all);
                    } else {
                        mExamType = 1;
                        mToolBar.setTitle(userBasicInfo.getSchoolContentTag() + "考友圈");
                    }
                    initData();
                    postRefreshFeedListEvent();
                }
                break;
            case R.id.iv_back_top: //回到顶部
                // Resumed feed pages scroll their lists to 0 on this event, and scrollEvent here
                // resets the sticky layout.
                FeedListRefreshBean refreshBean = new FeedListRefreshBean();
                refreshBean.setScrollToTop(true);
                EventBus.getDefault().post(refreshBean);
                break;
            case R.id.iv_feed_post: //跳转写帖子页面
                mobclickAgentEvent("ST47");
                if (LoginUtil.isLogin(getContext())) {
                    ARouter.getInstance().build("/activity/post_feed").withInt("mExamType", mExamType).navigation();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting, so a later resume does not repeat the refresh.
        if (mFeedRefreshPending) {
            mFeedRefreshPending = false;
            // Posted, since the feed pages resume and register after this fragment.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    postRefreshFeedListEvent();
                }
            });
        }
    }

    /**
     * A plain post, not sticky, so only feed pages registered at that moment reload.
     */
    private void postRefreshFeedListEvent() {
        FeedListRefreshBean refreshBean = new FeedListRefreshBean();
        refreshBean.setRefresh(true);
        refreshBean.setExamType(mExamType);
        EventBus.getDefault().post(refreshBean);
    }

    @Override
    public void bindData(ExamSuperManBean result) {
        // The pull header is stopped before the null check, so it stops even when the result is
        // empty.
        mRefreshLayout.refreshComplete();
        if (null == result) return;
        List<ContentBean> contentBeen = result.getContent();
        mHeadAdater.setNewData(contentBeen);
    }

}
