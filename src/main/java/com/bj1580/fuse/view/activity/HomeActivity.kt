/*
 * Hosts the four main tabs and swaps their fragments inside fl_body, keeping each one alive after
 * first use and hiding the others. Tab selection, sticky coupon events and the initial setup all
 * go through setupFragment, which also closes the analytics page of the old fragment and opens the
 * one for the new fragment. Location is requested on each resume until a fix succeeds, and the
 * outcome (a fix, a failure or a denied permission) is posted as a sticky EventBus event so
 * subscribers that register later still get it. Back presses close the image watcher first and
 * otherwise need a second press to exit.
 */
package com.bj1580.fuse.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.BDLocationFaile
import com.bj1580.fuse.bean.Coupon
import com.bj1580.fuse.bean.OrderAndCouponType
import com.bj1580.fuse.bean.TabEntity
import com.bj1580.fuse.global.BaiduMapManager
import com.bj1580.fuse.global.OnBaiduMapReceiverListener
import com.bj1580.fuse.presenter.BasePresenter
import com.bj1580.fuse.utils.AppUpdateUtil
import com.bj1580.fuse.utils.ImageWatcherSavePhoto
import com.bj1580.fuse.view.fragment.AccountFragment
import com.bj1580.fuse.view.fragment.LearnCarFragment
import com.bj1580.fuse.view.fragment.RegisterFragment
import com.bj1580.fuse.view.fragment.SafeFragment
import com.bj1580.fuse.view.inter.ICurrencyView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sylatia.utils.ClickUtils
import com.sylatia.utils.PreferenceManager
import com.sylatia.utils.StatusBarUtil
import com.sylatia.utils.ToastUtil
import com.sylatia.utils.baseapp.AppManager
import com.sylatia.utils.log.L
import com.sylatia.utils.ui.imagewatcher.ImageWatcher
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/activity/home")
class HomeActivity : BaseActivity<BasePresenter<ICurrencyView<Any>>, ICurrencyView<Any>>(),OnBaiduMapReceiverListener {

    /**
     * Fragment shown now; setupFragment hides it before showing the next one.
     */
    private var currentFragment: Fragment? = null
    private val REGISTER_FRAGMENT_TAG: String = "registerFragment"
    private val LEARN_CAR_FRAGMENT_TAG: String = "learnCarFragment"
    private val SAFE_HOME_FRAGMENT_TAG: String = "safeHomeFragment"
    private val ACCOUNT_FRAGMENT_TAG: String = "accoutFragment"
    /**
     * Tag of the last tab the user selected; null until a tab is picked, which makes initView fall
     * back to the register tab.
     */
    private var fragmentTag: String? = null
    private var baiduMapManager: BaiduMapManager? = null
    private val REQUEST_LOCATION_PERSIMISSONS = 10001
    private lateinit var permissions: Array<String>
    var mImageWatcher: ImageWatcher? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * 定位是否成功
     */
    var isLocationSucess = false
    /**
     * Limits the permission prompt to the first resume without permission in this activity
     * instance; later resumes without permission do nothing.
     */
    private var isFirstAsk = true

    /**每次进入主界面时*/
    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the calls paired, since EventBus
        // rejects registering the same subscriber twice; sticky events posted while paused arrive
        // on this registration.
        EventBus.getDefault().register(this)
        // After a successful fix no further location is attempted; a failed fix leaves the flag
        // false so the next resume tries again.
        if (isLocationSucess) return
        if (hasPermission(*permissions)) {
            initLocationClient()
        } else {
            if (isFirstAsk) {
                applyPermission(REQUEST_LOCATION_PERSIMISSONS, 0, "定位", *permissions)
                isFirstAsk = false
                //没有保存过区域信息时，发送定位失败事件
                if (TextUtils.isEmpty(PreferenceManager.getString(this,"districtName",""))){
                    EventBus.getDefault().postSticky(BDLocationFaile(true))
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        mImageWatcher = findViewById(R.id.iv_image_watcher)
        // permissions is lateinit and read by onResume, so it has to be assigned before the first
        // resume.
        permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS")
        initTab()
        // Selects the first tab to match the register fragment opened below when no tag is stored.
        findViewById<CommonTabLayout>(R.id.tabLayout)!!.currentTab = 0
        setupFragment(if (TextUtils.isEmpty(fragmentTag)) REGISTER_FRAGMENT_TAG else fragmentTag)

    }

    override fun initData() {
        AppUpdateUtil.getInstance().getUpdateInfo(this)
    }

    private fun initLocationClient() {
        // Each call creates a fresh manager and starts locating; onSucess or onFaile stops it
        // after one result.
        baiduMapManager = BaiduMapManager.newInstance()
        baiduMapManager!!.setOnBaiduMapReceiverListener(this)
        baiduMapManager!!.startLocation()
    }

    /**
     * 接受到优惠卷
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventCoupon(coupon: Coupon) {
        // Removing the sticky copy means a coupon switches tabs once, not again on every later
        // registration in onResume.
        EventBus.getDefault().removeStickyEvent(coupon)
        // Only enabled coupons switch tabs: ENROLLMENT opens the register tab (0), VIDEO and
        // COURSE the learn-car tab (1), and other types are ignored.
        if (Coupon.TicketStatus.ENABLE == coupon.magicTicketStatus) {
            when (coupon.magicTicketType) {
                OrderAndCouponType.ENROLLMENT -> {
                    setupFragment(REGISTER_FRAGMENT_TAG)
                    findViewById<CommonTabLayout>(R.id.tabLayout)!!.currentTab = 0
                }
                OrderAndCouponType.VIDEO, OrderAndCouponType.COURSE -> {
                    setupFragment(LEARN_CAR_FRAGMENT_TAG)
                    findViewById<CommonTabLayout>(R.id.tabLayout)!!.currentTab = 1
                }
                else -> {

                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventAppUpdate(msg: String?) {
        // Any String posted to EventBus reaches this handler; only "appforceupdate" refetches
        // update info and has its sticky copy removed, while other strings are left untouched.
        if (msg != null && "appforceupdate" == msg) {
            AppUpdateUtil.getInstance().getUpdateInfo(this)
            EventBus.getDefault().removeStickyEvent(msg)
        }
    }

    private fun initTab() {
        val mTitles = resources.getStringArray(R.array.home_tabs)
        val mIconUnselectIds = resources.obtainTypedArray(R.array.home_unselected_tab_icon)
        val mIconSelectIds = resources.obtainTypedArray(R.array.home_select_tab_icon)
        // Titles and both icon arrays are read by the same index, so all three arrays must line
        // up; a missing icon resolves to 0.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds.getResourceId(i, 0), mIconUnselectIds.getResourceId(i, 0)))
        }

        findViewById<CommonTabLayout>(R.id.tabLayout)!!.setTabData(mTabEntities)
        // The resource ids were already copied into the TabEntity objects, so the typed arrays can
        // be recycled here.
        mIconSelectIds.recycle()
        mIconUnselectIds.recycle()

        findViewById<CommonTabLayout>(R.id.tabLayout)!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Positions 0 to 3 map to register, learn-car, safe and account; any other
                // position falls back to register.
                when (position) {
                    0 -> fragmentTag = REGISTER_FRAGMENT_TAG
                    1 -> fragmentTag = LEARN_CAR_FRAGMENT_TAG
                    2 -> fragmentTag = SAFE_HOME_FRAGMENT_TAG
                    3 -> fragmentTag = ACCOUNT_FRAGMENT_TAG
                    else -> fragmentTag = REGISTER_FRAGMENT_TAG
                }
                setupFragment(fragmentTag)
            }

            // Tapping the current tab again does not reload its fragment.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    fun setStatusBarColor(colorResId: Int) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, colorResId), 0)
    }

    private fun setupFragment(tag: String?) {
        // A fragment already added under this tag is reused and only shown, so its state survives
        // tab switches.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        val transaction = supportFragmentManager.beginTransaction()
        if (currentFragment != null) {
            // onPageEnd must run before mobclickAgentStart overwrites mobclickAgentCode: switching
            // from register to safe ends "ST2" and then starts "ST4".
            MobclickAgent.onPageEnd(mobclickAgentCode)
            transaction.hide(currentFragment!!)
        }

        if (fragment == null) {
            // The tag must be one of the four constants; any other value leaves fragment null and
            // the !! below throws.
            fragment =  if (REGISTER_FRAGMENT_TAG == tag) {
                RegisterFragment()
            } else if (LEARN_CAR_FRAGMENT_TAG == tag) {
                LearnCarFragment()
            } else if (SAFE_HOME_FRAGMENT_TAG == tag) {
                SafeFragment()
            } else if (ACCOUNT_FRAGMENT_TAG == tag) {
                AccountFragment()
            } else {
                null
            }
            // Adding under the tag lets later findFragmentByTag calls find this fragment.
            transaction.add(R.id.fl_body, fragment!!, tag)
        }else {
            transaction.show(fragment)
        }
        mobclickAgentStart(tag)
        currentFragment = fragment
        transaction.commit()
    }

    private fun mobclickAgentStart(tag: String?) {
        // Maps each tag to its analytics code; an unknown tag keeps the previous code, so
        // onPageStart repeats the last page.
        mobclickAgentCode = if (REGISTER_FRAGMENT_TAG == tag) {
            "ST2"
        } else if (LEARN_CAR_FRAGMENT_TAG == tag) {
            "ST3"
        } else if (SAFE_HOME_FRAGMENT_TAG == tag) {
            "ST4"
        } else if (ACCOUNT_FRAGMENT_TAG == tag) {
            "ST5"
        } else {
            mobclickAgentCode
        }
        MobclickAgent.onPageStart(mobclickAgentCode)
    }


    override fun setListener() {
        mImageWatcher?.run {
            // Long-pressing an image in the watcher hands that image's url to
            // ImageWatcherSavePhoto.
            this.setOnPictureLongPressListener { view, url, index ->
                ImageWatcherSavePhoto().savePhoto(this@HomeActivity,url)
            }
        }
    }

    /**
     * 百度地图定位成功
     */
    override fun onSucess(locType: Int, location: BDLocation) {
        L.t(TAG).i("location is sucess")
        // Setting the flag stops onResume from locating again in this activity instance.
        isLocationSucess = true
        // Posted sticky so fragments that subscribe later still receive the fix.
        EventBus.getDefault().postSticky(location)
        baiduMapManager!!.stopLocation()
    }

    /**
     * 百度地图定位失败
     */
    override fun onFaile(errorType: Int) {
        L.t(TAG).i("location is faile$errorType")
        // Keeping the flag false makes the next onResume start locating again when permission is
        // held.
        isLocationSucess = false
        EventBus.getDefault().postSticky(BDLocationFaile())
        baiduMapManager!!.stopLocation()
    }

    override fun permissionsAllGranted() {
        L.t(TAG).i("permissionsAllGranted")
        initLocationClient()
    }

    /**
     * Posts a sticky failure marked isNoPermission so subscribers can tell a denied permission
     * from a failed fix.
     */
    override fun permissionsDenied() {
        val faile = BDLocationFaile()
        faile.isNoPermission = true
        EventBus.getDefault().postSticky(faile)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // A visible image watcher takes the back press to close itself instead of counting
            // toward exit.
            if (mImageWatcher != null && mImageWatcher?.visibility == View.VISIBLE){
                mImageWatcher?.handleBackPressed()
            }else{
                // When exitBy2Click returns false, a hint toast asks for another press; when it
                // returns true, the app exits through AppManager.
                if (!ClickUtils.exitBy2Click()) {
                    ToastUtil.showToast(this,"再按一次退出程序")
                } else {
                    AppManager.getAppManager().AppExit(this, false)
                }
            }
            // Returning true consumes the back key, so the default handling never runs.
            return true

        }

        return super.onKeyDown(keyCode, event)
    }
}
