package com.bj1580.fuse.view.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.LearnCarPresenter;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.adapter.LearnCarViewPagerAdapter;
import com.bj1580.fuse.view.inter.ILearnCarView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学车的Fragment
 */
public class LearnCarFragment extends BaseFragment<LearnCarPresenter, ILearnCarView> implements ILearnCarView {

    @BindView(R.id.learn_car_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.content_viewPager)
    ViewPager mContentViewPager;

    /**
     * The tab index is passed straight to the pager and back, so this order must match the page
     * order of LearnCarViewPagerAdapter.
     */
    private String[] mTitles = {"科一", "科二", "科三", "科四"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private UserBasicInfoBean mUserBasicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_car;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initView, so a recreated view can register again without
        // EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroyView. A pending sticky LoginFlagBean may be
        // delivered during this call, before the toolbar and tabs below are set up.
        EventBus.getDefault().register(this);

        guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_read_black);
        guaguaToolBar.setRightImageButton1Image(R.mipmap.icon_learn_document);
        guaguaToolBar.setRightBtnTextColor(getResources().getColor(R.color.assist_color));
        initTabLayout();
        initViewPager();
    }

    private void initViewPager() {
        mContentViewPager.setAdapter(new LearnCarViewPagerAdapter(getChildFragmentManager()));
        mContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. Tab taps drive the pager from
                // initTabLayout.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mContentViewPager.setCurrentItem(0);
    }

    private void initTabLayout() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mContentViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setCurrentTab(0);
    }

    @Override
    protected void initData() {
        // User info is reread on every call, because login state can change between calls. Null is
        // treated as "no user": the default title, the read icon and no notice request.
        mUserBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (mUserBasicInfo != null) {
            // The reply arrives in requestNoticeMsgSucceed, which picks the message icon.
            presenter.requstNoticeMsg();
            // Falls back to "学车" when the school name is null or empty.
            guaguaToolBar.setTitle(TextUtils.isEmpty(mUserBasicInfo.getSchoolName()) ? "学车" : mUserBasicInfo.getSchoolName());
        } else {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_read_black);
            guaguaToolBar.setTitle("学车");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hide/show transactions call this, so showing the fragment again refreshes the title
        // and unread state.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void setListener() {
        guaguaToolBar.setRightImageBtn1OnClickListener(view -> {
            // Taps do nothing unless the user is logged in.
            if (LoginUtil.isLogin(getContext())) {
                // Users with isAuth open the period count page. All others are asked to bind a
                // driving school first.
                if (DaoManager.getInstance().getUserBasicInfoBean().isAuth()) {
                    ARouter.getInstance().build("/activity/period_count").navigation();
                } else {
                    NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(getContext());
                    builder.setRightButtonText("去绑定");
                    builder.setLeftButtonText("取消");
                    builder.setRightButtonTextColor(R.color.main_color);
                    builder.setContentText("请先绑定驾校才可以查看");
                    DialogManager.showAlertDialog1(builder, true, new DialogOnClickListener() {
                        @Override
                        public void clickLeftButton(View view, BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickRightButton(View view, BaseDialog dialog) {
                            dialog.dismiss();
                            ARouter.getInstance().build("/activity/setting/binding_school").navigation();
                        }
                    });
                }
            }
        });
        guaguaToolBar.setLeftImageOnClickListener(view -> {
            if (LoginUtil.isLogin(getContext())) {
                // Any result for this screen comes back under request code 112.
                startActivityForResult(new Intent(getContext(), NoticeCenterHomeActivity.class), 112);
            }
        });
    }

    /**
     * This is sticky, so a LoginFlagBean posted before registration is still delivered when
     * initView registers. Removing it afterwards stops the same flag from refreshing again when
     * this or another subscriber registers later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(LoginFlagBean loginFlag) {
        if (loginFlag == null) {
            return;
        }
        initData();

        EventBus.getDefault().removeStickyEvent(loginFlag);
    }

    @Override
    public void requestNoticeMsgSucceed(Boolean hasUnread) {
        hideLoading();
        if (hasUnread) {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_unread_black);
        } else {
            guaguaToolBar.setLeftImageBtnRes(R.mipmap.icon_msg_read_black);
        }
    }
}
