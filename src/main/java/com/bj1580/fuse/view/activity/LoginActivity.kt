/*
 * Drives the password login screen. A login click validates the phone and password, saves the
 * phone, disables the button and asks LoginPresenter to log in. On success it requests the user's
 * basic info, and only when that returns does it store the info in the DAO, set the login flag,
 * post a sticky LoginFlagBean event and close. The login button stays disabled from the click
 * until a failure callback or the basic-info result arrives, and initData refills the last saved
 * phone.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.LoginFlagBean
import com.bj1580.fuse.bean.UserBasicInfoBean
import com.bj1580.fuse.bean.UserInfoBean
import com.bj1580.fuse.dao.DaoManager
import com.bj1580.fuse.global.Const
import com.bj1580.fuse.presenter.LoginPresenter
import com.bj1580.fuse.utils.VerifyUtils
import com.bj1580.fuse.view.inter.ILoginView
import com.sylatia.utils.GetVerifyCodeUtil
import com.sylatia.utils.PreferenceManager
import com.sylatia.utils.ToastUtil
import com.sylatia.utils.VerifyUtil
import com.sylatia.utils.dialog.DialogManager
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

@Route(path = "/activity/login")
class LoginActivity : BaseActivity<LoginPresenter, ILoginView>(), ILoginView {
    private val ivLoginBack by lazy { findViewById<android.widget.ImageView>(R.id.ivLoginBack)!! }
    private val tvRegister by lazy { findViewById<android.widget.TextView>(R.id.tvRegister)!! }
    private val etLoginPhone by lazy { findViewById<android.widget.EditText>(R.id.etLoginPhone)!! }
    private val etLoginPassword by lazy { findViewById<android.widget.EditText>(R.id.etLoginPassword)!! }
    private val btnLogin by lazy { findViewById<android.widget.Button>(R.id.btnLogin)!! }
    private val btnForgetPassword by lazy { findViewById<android.widget.Button>(R.id.btnForgetPassword)!! }
    private val tvLoginAgreement by lazy { findViewById<android.widget.TextView>(R.id.tvLoginAgreement)!! }
    /**
     * 登录提示   1 登录已过期，请重新登录
     */
    @JvmField
    @Autowired
    var loginTip: Int = 0

    private val LOGIN_TYPE_PASSWORD = "PASSWORD"

    /**
     * Login type passed to presenter.login; nothing here reassigns it, so it is always PASSWORD.
     */
    private var mVerifyType = LOGIN_TYPE_PASSWORD

    override fun initView(savedInstanceState: Bundle?) {
        mobclickAgentCode = "ST1"
        // Injection must run before the loginTip check below, or loginTip would still be 0 and the
        // expiry dialog would never show.
        ARouter.getInstance().inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 半透明状态栏和导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Only 1 means the session expired; any other value, including the default 0, skips the
        // dialog.
        if (1 == loginTip) {
            showLogoutTip()
        }
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why the CheckResult lint is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    override fun setListener() {
        RxView.clicks(ivLoginBack).map { }.subscribe { finish() }

        // The forgot-password click opens this same route with isRegister false, so that extra
        // selects the mode of the target screen.
        RxView.clicks(tvRegister).map { }.subscribe {
            ARouter.getInstance().build("/activity/login/register_account")
                .withBoolean("isRegister", true).navigation()
        }

        RxView.clicks(btnLogin).map { }.subscribe {
            // Both inputs are trimmed, so spaces-only input counts as blank; checks run as empty
            // phone, phone format, then empty password, and the first failure toasts and stops.
            val phone: String = etLoginPhone.text.toString().trim()
            val password = etLoginPassword.text.toString().trim()
            if (phone.isBlank()) {
                showToast(R.string.login_phone_null_tip)
                return@subscribe
            }
            if (!VerifyUtils.checkPhone(phone)) {
                showToast(R.string.login_phone_error_tip)
                return@subscribe
            }
            if (password.isBlank()) {
                showToast("密码不能为空")
                return@subscribe
            }
            // Saved before the request, so initData prefills this phone next time even if the
            // login then fails.
            PreferenceManager.putString(this, Const.LOGIN_LAST_PHONE, phone)
            // Blocks repeat submits; loginFailed and both basic-info callbacks re-enable it, but
            // loginSucceed does not.
            btnLogin.isEnabled = false
            showLoading()
            presenter.login(phone, password, mVerifyType)
        }

        // throttleFirst passes only the first click in each 1000 ms window, e.g. taps at 0, 400
        // and 1200 ms fetch the agreement twice.
        RxView.clicks(tvLoginAgreement).map { }
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
            presenter.getUserAgreement("LOGIN_PROTOCOL")
        }

        RxView.clicks(btnForgetPassword).map { }.subscribe{
            //忘记密码
            ARouter.getInstance().build("/activity/login/register_account")
                .withBoolean("isRegister", false).navigation()
        }
    }

    /**
     * 显示登录过期弹窗
     */
    private fun showLogoutTip(){
        DialogManager.getInstance().showOneBtnDialog(mActivity,"您的登录状态已过期，请重新登录！","确定",true,View.OnClickListener {
            DialogManager.getInstance().dismissDialog()
        })
    }

    override fun initData() {
        val lastLoginPhone: String = PreferenceManager.getString(this, Const.LOGIN_LAST_PHONE, "")
        if (!VerifyUtil.isEmpty(lastLoginPhone)) {
            etLoginPhone.setText(lastLoginPhone)
            // Puts the cursor after the restored number.
            etLoginPhone.setSelection(lastLoginPhone.length)
        }
    }

    override fun showErrorView() {
        super.showErrorView()
        hideLoading()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun loginSucceed(data: UserInfoBean) {
        hideLoading()
        // The flow is not finished yet; the button stays disabled until the basic-info request
        // reports back.
        presenter.getUniversalBasicInfo()
    }

    override fun loginFailed(code: Int, errorMsg: String) {
        hideLoading()
        btnLogin.isEnabled = true
    }

    override fun getUniversalBasicInfoSucceed(data: UserBasicInfoBean?) {
        hideLoading()
        btnLogin.isEnabled = true
        // A null result re-enables the button but stores nothing and keeps the user on this
        // screen.
        if (data == null) return
        ToastUtil.showToast(mActivity, "登录成功")
        DaoManager.getInstance().insertUserBasicInfoBean(data)
        PreferenceManager.putBoolean(this,"isLoginFlag",true)
        // Sticky, so subscribers that register after this activity finishes still receive the
        // login state.
        EventBus.getDefault().postSticky(LoginFlagBean(true))
        finish()
    }

    override fun getUniversalBasicInfoFailed(code: Int, errorMsg: String) {
        btnLogin.isEnabled = true
    }

    override fun getUserAgreementSucceed(data: String) {
        // A non-empty result is opened as the URL of the web view route; an empty one is ignored.
        if (!VerifyUtil.isEmpty(data)) {
            ARouter.getInstance().build("/activity/mywebview").withString("webviewurl", data).navigation()
        }
    }

    override fun onDestroy() {
        GetVerifyCodeUtil.getInstance().cancel()
        super.onDestroy()
    }
}
