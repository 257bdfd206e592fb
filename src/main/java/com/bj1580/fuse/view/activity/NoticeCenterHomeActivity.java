/*
 * Shows three message pages under custom tab labels, with red dots for unread items, and lets the
 * toolbar's right button mark the current page as read. Unread counts are fetched first, and only
 * when they arrive is the pager's adapter set, so the pages and their arguments are built from
 * those counts. Labels and pages stay in step: a label click moves the pager, and the page
 * listener updates which label is selected. A read-all result hides the matching dot, and a
 * notice-page read also posts an event for the child fragments.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.global.NoticeType;
import com.bj1580.fuse.presenter.NoticeCenterHomePresenter;
import com.bj1580.fuse.view.fragment.ConversationListFragment;
import com.bj1580.fuse.view.fragment.NoticeCenterChildFragment;
import com.bj1580.fuse.view.inter.INoticeCenterHomeView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心：会话、系统通知、订单三页，各带未读红点。
 * 页下标 + 1 即 NoticeCenterChildFragment 的 position 与 readNoticeAll 的 type（2 系统，3 订单）。
 * 推送带 type 1、2 时打开系统通知页。
 */
@Route(path = "/activity/notice_center_home")
public class NoticeCenterHomeActivity extends BaseActivity<NoticeCenterHomePresenter, INoticeCenterHomeView>
        implements INoticeCenterHomeView, View.OnClickListener {

    @BindView(R.id.tool_bar_notice_center)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_notice_chat)
    TextView mTvChat;
    @BindView(R.id.tv_notice_system)
    TextView mTvSystem;
    @BindView(R.id.tv_notice_order)
    TextView mTvOrder;
    @BindView(R.id.iv_notice_chat_red_point)
    ImageView mIvChatRedPoint;
    @BindView(R.id.iv_notice_system_red_point)
    public ImageView mIvSystemRedPoint;
    @BindView(R.id.iv_notice_order_red_point)
    public ImageView mIvOrderRedPoint;
    @BindView(R.id.vp_notice_center)
    ViewPager mViewPager;

    /**
     * Starts as an empty bean, so the dot checks and fragment arguments never see null even when
     * no counts come back.
     */
    public NoticeCountBean mNoticeCount = new NoticeCountBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_center_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
    }

    @Override
    public void setListener() {
        mTvChat.setOnClickListener(this);
        mTvSystem.setOnClickListener(this);
        mTvOrder.setOnClickListener(this);
        mToolBar.setRightBtnOnClickListener(v -> {
            // 一键已读：会话页标记全部会话，其他页按类型标记
            if (mViewPager.getCurrentItem() == 0) {
                presenter.readAllChatNotice();
            } else {
                presenter.readNoticeAll(mViewPager.getCurrentItem() + 1, null);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until getUnReadNoticeCountSucceed hides it.
        showLoading();
        presenter.getUnReadNoticeCount();
    }

    @Override
    public void onClick(View v) {
        // The chat label maps to page 0 and the system label to page 1. Any other clicked view
        // maps to page 2.
        mViewPager.setCurrentItem(v == mTvChat ? 0 : v == mTvSystem ? 1 : 2);
    }

    /**
     * For positions 0 to 2 exactly one label is selected. Any other position clears all three.
     */
    private void selectTab(int position) {
        mTvChat.setSelected(position == 0);
        mTvSystem.setSelected(position == 1);
        mTvOrder.setSelected(position == 2);
    }

    @Override
    public void getUnReadNoticeCountSucceed(NoticeCountBean result) {
        hideLoading();
        // A null result keeps the earlier counts, which on first load are the empty bean.
        if (result != null) {
            mNoticeCount = result;
        }
        // INVISIBLE rather than GONE keeps each dot's layout space when it is hidden.
        mIvChatRedPoint.setVisibility(mNoticeCount.getFriend() > 0 ? View.VISIBLE : View.INVISIBLE);
        mIvSystemRedPoint.setVisibility(mNoticeCount.getNotification() > 0 ? View.VISIBLE : View.INVISIBLE);
        mIvOrderRedPoint.setVisibility(mNoticeCount.getOrder() > 0 ? View.VISIBLE : View.INVISIBLE);
        // A new adapter is set on each successful count response, and both kinds of page receive
        // the current counts.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    ConversationListFragment fragment = new ConversationListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("notice_count", mNoticeCount);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return NoticeCenterChildFragment.getInstance(position + 1, mNoticeCount);
            }

            @Override
            public int getCount() {
                // Fixed at three, matching the three labels handled by onClick and selectTab.
                return 3;
            }
        });
        int type = getIntent().getIntExtra("type", 0);
        // Any other type, including a missing extra read as 0, opens the conversation page.
        int page = (type == NoticeType.ANNOUNCEMENT || type == NoticeType.NOTIFICATION) ? 1 : 0;
        mViewPager.setCurrentItem(page);
        // Setting the highlight directly keeps it correct even when onPageSelected does not fire
        // for the starting page.
        selectTab(page);
    }

    @Override
    public void readAllChatNoticeResponse(int errorCode, String msg) {
        // On a failed call the chat dot stays visible and nothing is shown to the user.
        if (errorCode == 0) {
            mIvChatRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The dot to hide is chosen by the page on screen when the reply arrives. Page 1 hides the
     * system dot, and any other page hides the order dot.
     */
    @Override
    public void readNoticeAllSucceed() {
        (mViewPager.getCurrentItem() == 1 ? mIvSystemRedPoint : mIvOrderRedPoint).setVisibility(View.INVISIBLE);
        // NoticeCenterChildFragment 收到 true 后重新加载列表
        EventBus.getDefault().post(true);
    }
}
