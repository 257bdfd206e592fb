/*
 * Entry screen that only routes to "/activity/version" and closes itself once that navigation
 * arrives.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;

public class MainActivity extends BaseActivity implements NavigationCallback {


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().build("/activity/version").navigation(this, this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {
        // Finishing here, not right after navigation(), keeps this screen open if the route is
        // lost or interrupted.
        finish();
    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }

}
