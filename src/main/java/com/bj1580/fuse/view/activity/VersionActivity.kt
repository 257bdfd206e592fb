/*
 * Holds a start screen for three seconds, then routes to the splash guide on the first run after
 * an install or upgrade and to home otherwise. It closes itself once the target screen is reached.
 * The timer is cancelled in onDestroy, so the route cannot fire after this screen is gone.
 */
package com.bj1580.fuse.view.activity

import android.os.Bundle
import android.os.CountDownTimer

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.R
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.view.inter.ICurrencyView
import com.sylatia.utils.PackageUtils
import com.sylatia.utils.PreferenceManager
import java.lang.ref.SoftReference

@Route(path = "/activity/version")
class VersionActivity : BaseActivity<BasePresenter<ICurrencyView<Any>>, ICurrencyView<Any>>(), NavigationCallback {
    private var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Runs 3000 ms in total with 1000 ms ticks; only onFinish acts.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                gotoSplashOrHomeOrAdvert()
            }
        }.start()
    }

    /**
     * 启动主界面；安装或升级后首次启动先进引导页 (SplashActivity 记录 versionCode)
     */
    fun gotoSplashOrHomeOrAdvert() {
        // A missing stored versionCode reads as 0, so a fresh install counts as a first run. For
        // example, stored 11 with installed 12 goes to splash, while stored 12 with installed 12
        // goes home.
        val firstRun = PreferenceManager.getInt(this, "versionCode", 0) < PackageUtils.getVersionCode(SoftReference(this))
        // Passing this as the NavigationCallback lets onArrival close this screen once the next
        // screen is reached.
        ARouter.getInstance().build(if (firstRun) "/activity/splash" else "/activity/home").navigation(this, this)
    }

    override fun onFound(postcard: Postcard) {

    }

    override fun onLost(postcard: Postcard) {

    }

    override fun onArrival(postcard: Postcard) {
        finish()
    }

    override fun onInterrupt(postcard: Postcard) {

    }

    override fun getLayoutId(): Int = R.layout.activity_version

    override fun initData() {

    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
