/*
 * Hosts two ranking tabs, a score page and a monthly page, by swapping RankScoreFragment and
 * MonthRankFragment in one container. initView injects the subject type first, because the
 * analytics code, the static share text and both fragments' arguments depend on it. The stored
 * login flag picks the first page. Later switches come from the tab listener and from the login
 * result, and all of them go through showFragment, which tracks currentFragment.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.fragment.MonthRankFragment;
import com.bj1580.fuse.view.fragment.RankScoreFragment;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/activity/score_rank")
public class ScoreRankActivity extends BaseActivity {

    /**
     * Tab order sets the positions that switchModel reads, where position 1 is the monthly page.
     */
    private String[] mTitles = {"成绩","月榜"};
    /**
     * Static so the share click handler can read it. It is rebuilt in initView and set to null in
     * onDestroy.
     */
    public static String shareContent;
    @Autowired
    int mSubjectType;

    @BindView(R.id.tl_tab)
    SegmentTabLayout tabLayout;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    @BindView(R.id.score_rank_tool_bar)
    GuaguaToolBar mToolBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before mSubjectType is read; without it the field stays at its default 0.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        tabLayout.setTabData(mTitles);
        if(mSubjectType == 0) {
            mobclickAgentCode = "ST3312";
        } else {
            mobclickAgentCode = "ST3612";
        }
        // The label is chosen by comparing with Const.SubjectType.SUBJECT_ONE, while the analytics
        // code above compares with 0. Any other value gets the second label.
        shareContent = String.format(getResources().getString(R.string.rank_pk_share_content),(mSubjectType == Const.SubjectType.SUBJECT_ONE) ? "科目一": "科目四");
        // Fragments restored after recreation are removed, since new ones are created below.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = mFragmentManager.beginTransaction();
            // These tags are the class names that showFragment uses when it adds a fragment, so
            // they match the fragments left from the previous instance.
            for (String tag : new String[]{RankScoreFragment.class.getName(), MonthRankFragment.class.getName()}) {
                Fragment restored = mFragmentManager.findFragmentByTag(tag);
                if (restored != null) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }
        mScoreFragment = new RankScoreFragment();
        mRankFragment = new MonthRankFragment();
        // Both fragments get the same Bundle instance and read the subject type under
        // "subject_type_key".
        Bundle bundle = new Bundle();
        bundle.putInt("subject_type_key", mSubjectType);
        mScoreFragment.setArguments(bundle);
        mRankFragment.setArguments(bundle);
        // Logged-in users start on the score tab. Other users start on the monthly tab, so the
        // score page is not added here for them.
        if(PreferenceManager.getBoolean(this, "isLoginFlag",false)) {
            tabLayout.setCurrentTab(0);
            showFragment(mScoreFragment);
        } else {
            tabLayout.setCurrentTab(1);
            showFragment(mRankFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_rank;
    }
    /**
     * Starts as a placeholder that is never added, so the first showFragment call always differs
     * from it and runs a transaction.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Fetched in a field initializer, which runs when the activity object is constructed.
     */
    private FragmentManager mFragmentManager = getSupportFragmentManager();
    private RankScoreFragment mScoreFragment;
    private MonthRankFragment mRankFragment;

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        super.setListener();
        //toolbar的功能
        mToolBar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if(mSubjectType == 0){
                    //友盟统计（科目一）
                    mobclickAgentEvent("ST3353");
                }else{
                    //友盟统计（科目四）
                    mobclickAgentEvent("ST3653");
                }
                UMWeb web = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.synedex.student");
                web.setTitle(getResources().getString(R.string.app_name));
                web.setDescription(shareContent);//描述
                web.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                // Final so the listener below can capture it. OnShareClickListenerImpl receives
                // the dialog and this action, and only onResult is overridden here, to show the
                // success toast.
                final ShareAction action = new ShareAction(mActivity).withMedia(web);
                ShareDialog shareDialog = new ShareDialog(mActivity);
                shareDialog.setOnShareClickListener(new OnShareClickListenerImpl(mActivity, shareDialog, action) {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.showToast(mActivity, "分享成功！");
                    }
                });
                shareDialog.show();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is passed unchanged as the switchModel type.
                switchModel(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    /**
     * 切换页面
     * @param type 1为月榜，其他为成绩
     */
    private void switchModel(int type) {
        // Any position other than 1 means the score page, which is shown only when LoginUtil
        // reports a login. Otherwise the displayed fragment stays as it was.
        if (type != 1) {
            if(LoginUtil.isLogin(this)) {
                showFragment(mScoreFragment);
            }
        } else {
            showFragment(mRankFragment);
        }
    }
    /**
     * 切换成绩与月榜页面
     *
     * @param targetFragment 要显示的页面
     */
    private void showFragment(Fragment targetFragment) {
        // Showing the current fragment again does nothing. Example: moving from the score page to
        // the monthly tab hides the score page, adds the monthly page under its class name if it
        // is new, and shows it, all in one commit.
        if (currentFragment != targetFragment) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.hide(currentFragment);
            currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_container, targetFragment, targetFragment.getClass().getName()).show(targetFragment).commit();
            } else {
                fragmentTransaction.show(targetFragment).commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so the share flow receives results from the screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // After a login attempt the stored flag decides. If still logged out, tab 1 is selected;
        // if logged in, tab 0 is selected and switchModel(0) shows the score page.
        if(requestCode == LoginUtil.REQUEST_CODE_LOGIN ) {
            if(!PreferenceManager.getBoolean(mActivity, "isLoginFlag", false)) {
                tabLayout.setCurrentTab(1);
            } else {
                tabLayout.setCurrentTab(0);
                switchModel(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shareContent = null;
    }
}
