/*
 * Shows five full-screen images in a ViewPager under a translucent status bar. Clicks come from
 * the pager adapter. A click stores the app's version code under "versionCode" and navigates to
 * "/activity/home". The activity is its own ARouter NavigationCallback and finishes only in
 * onArrival, so it stays open when navigation is lost or interrupted.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.adapter.SplashViewPagerAdapter;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.StatusBarUtil;

import java.lang.ref.SoftReference;

@Route(path = "/activity/splash")
public class SplashActivity extends BaseActivity implements View.OnClickListener, NavigationCallback {
    @BindView(R.id.view_pager_splash)
    ViewPager viewPager;

    /**
     * Page order follows this array.
     */
    private int[] imageRes;
    private SplashViewPagerAdapter splashViewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent(this);
        imageRes = new int[]{
                R.mipmap.splash_01,
                R.mipmap.splash_02,
                R.mipmap.splash_03,
                R.mipmap.splash_04,
                R.mipmap.splash_05
        };
        splashViewPagerAdapter = new SplashViewPagerAdapter(this, imageRes);
        viewPager.setAdapter(splashViewPagerAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setListener() {
        // The adapter, not the pager, receives clicks, so this depends on the adapter built in
        // initView.
        splashViewPagerAdapter.setOnClickListener(this);
    }

    /**
     * 记录版本号并跳转首页
     */
    @Override
    public void onClick(View v) {
        // The version code is saved before navigating.
        PreferenceManager.putInt(this, "versionCode", PackageUtils.getVersionCode(new SoftReference<>(this)));
        // Passes this as both context and callback, which leads to onArrival below.
        ARouter.getInstance().build("/activity/home").navigation(this, this);
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        // Closing here removes the splash only once the home screen has been reached.
        this.finish();
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
