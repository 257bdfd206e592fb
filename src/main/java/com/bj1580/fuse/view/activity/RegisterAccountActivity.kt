/*
 * Runs one form that either registers an account or, when the routed flag isRegister is false,
 * resets a password using the same phone, SMS code and password fields. Input streams from the
 * three fields toggle the submit button, and the submit click checks the input in a fixed order
 * before handing it to the presenter. The presenter answers through the view callbacks at the end,
 * which clear loading and restore the button on failure. A 60-second countdown on the code button
 * starts right after each code request and is cancelled when the screen is destroyed.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.R
import com.bj1580.fuse.global.Const
import com.bj1580.fuse.utils.VerifyUtils
import com.bj1580.fuse.utils.hideSoftKeyword
import com.sylatia.utils.GetVerifyCodeUtil
import com.sylatia.utils.PreferenceManager
import com.sylatia.utils.ToastUtil
import com.sylatia.utils.UiUtils
import com.sylatia.utils.VerifyUtil
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * desc   : 账号注册
 */
@Route(path = "/activity/login/register_account")
class RegisterAccountActivity : BaseActivity<RegisterAccountPresenter, IRegisterAccountView>(), IRegisterAccountView {
    /**
     * Each view is found lazily on first access and forced non-null, so it must first be read
     * after the layout is set, and a missing id throws.
     */
    private val clRoot by lazy { findViewById<ConstraintLayout>(R.id.clRoot)!! }
    private val ivBack by lazy { findViewById<android.widget.ImageView>(R.id.ivBack)!! }
    private val tvTitle by lazy { findViewById<android.widget.TextView>(R.id.tvTitle)!! }
    private val group by lazy { findViewById<android.support.constraint.Group>(R.id.group)!! }
    private val ll_login_phone by lazy { findViewById<android.widget.LinearLayout>(R.id.ll_login_phone)!! }
    private val etPhone by lazy { findViewById<android.widget.EditText>(R.id.etPhone)!! }
    private val etVerifyCode by lazy { findViewById<android.widget.EditText>(R.id.etVerifyCode)!! }
    private val btnGetVerifyCode by lazy { findViewById<android.widget.Button>(R.id.btnGetVerifyCode)!! }
    private val etPassword by lazy { findViewById<android.widget.EditText>(R.id.etPassword)!! }
    private val cb by lazy { findViewById<android.widget.CheckBox>(R.id.cb)!! }
    private val tvAgreement by lazy { findViewById<android.widget.TextView>(R.id.tvAgreement)!! }
    private val btnRegister by lazy { findViewById<android.widget.Button>(R.id.btnRegister)!! }
    /** 判断验证码是否第一次获取 */
    var mIsFirstGetCode: Boolean = false

    /**
     * Filled from the route extras by the ARouter inject call in initView; without an extra it
     * stays true and the screen works in register mode.
     */
    @Autowired
    @JvmField
    var isRegister: Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_register_account
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before isRegister is read below, or the default true would always be used.
        ARouter.getInstance().inject(this)//绑定ARouter

        // 设置状态栏透明背景
        if (Build.VERSION.SDK_INT >= 19) {
            val window = this.window
            // These window flags are only added on API 19 and above.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        //设置页面
        if (!isRegister) {
            tvTitle.text = "找回密码"
            // Reset mode hides the group and gives the screen its own title.
            group.visibility = View.GONE
            //初始化按钮布局
            val params = ll_login_phone.layoutParams as ConstraintLayout.LayoutParams
            // Anchors the phone row below ivTitle with an 80dp margin instead of its anchor from
            // the layout file.
            params.topToBottom = R.id.ivTitle
            params.topMargin = UiUtils.dp2px(this, 80)
            // The params are assigned back so the new constraints take effect.
            ll_login_phone.layoutParams = params
        }

    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        /**
         * 返回
         */
        ivBack.setOnClickListener {
            finish()
        }
        clRoot.setOnTouchListener { _, event ->
            hideSoftKeyword()
            // Returning false keeps the touch going to other handlers; this only hides the
            // keyboard.
            false
        }

        /**
         * 用户协议
         */
        tvAgreement.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            // throttleFirst drops repeat taps within one second of the first.
            presenter.getUserAgreement("LOGIN_PROTOCOL")
        }
        /**
         * 按钮是否可点击
         */
        Observable.merge(etPhone.textChanges(), etVerifyCode.textChanges(), etPassword.textChanges())
                .debounce(500, TimeUnit.MILLISECONDS)
                .map {
                    // Emits true when any trimmed field is blank, and only after 500 ms without
                    // typing because of the debounce above.
                    val phone = etPhone.text.toString().trim()
                    val yzCode = etVerifyCode.text.toString().trim()
                    val psd = etPassword.text.toString().trim()
                    phone.isBlank() || yzCode.isBlank() || psd.isBlank()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The switch to the main thread is needed since debounce emits off it.
                    btnRegister.isEnabled = !it
                }

        /**
         * 注册
         */
        btnRegister.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            val phone = etPhone.text.toString().trim()
            val yzCode = etVerifyCode.text.toString().trim()
            val pwd = etPassword.text.toString().trim()
            // The first failed check shows its toast and stops; e.g. a valid phone with empty
            // password and empty code only reports the password.
            when {
                phone.isBlank() -> showToast(R.string.login_phone_null_tip) // 手机号码不能为空
                !VerifyUtils.checkPhone(phone) -> showToast(R.string.login_phone_error_tip) // 手机号输入有误
                pwd.isBlank() -> showToast("密码不能为空")
                yzCode.isBlank() -> showToast("验证码不能为空")
                !cb.isChecked -> showToast("请同意用户协议")
                else -> {
                    // The phone is saved before the request result is known, so it is kept even if
                    // the request fails.
                    PreferenceManager.putString(this, Const.LOGIN_LAST_PHONE, phone) /** 保存登录号码 */
                    // Stays disabled until registerFailed enables it again; on success the screen
                    // closes.
                    btnRegister.isEnabled = false
                    showLoading()
                    if (isRegister) {
                        presenter.registerAccount(phone, yzCode, pwd)
                    } else {
                        // Reset mode uses the same callbacks as registration.
                        presenter.findPassword(phone, yzCode, pwd)
                    }

                }
            }
        }

        /**
         * 获取验证码
         */
        btnGetVerifyCode.clicks().subscribe {
            val phone = etPhone.text.toString().trim()
            when {
                phone.isBlank() -> showToast(R.string.login_phone_null_tip) // 手机号码不能为空
                !VerifyUtils.checkPhone(phone) -> showToast(R.string.login_phone_error_tip) // 手机号输入有误
                else -> {
                    presenter.getLoginVerifyCode(phone, "SMS")
                    // Counts 60 000 ms in 1000 ms steps, starting whether or not the request
                    // succeeds; with 59 500 ms left the label reads "59s", as the division
                    // truncates.
                    GetVerifyCodeUtil.getInstance().start(60 * 1000, 1000, object : GetVerifyCodeUtil.CountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            // Skips UI updates once the screen is closing.
                            if (isFinishing) return
                            btnGetVerifyCode.isEnabled = false
                            btnGetVerifyCode.setBackgroundResource(R.drawable.shape_login_get_code)
                            btnGetVerifyCode.text = "${millisUntilFinished / 1000}s"
                        }

                        // Enables the button again so another code can be requested.
                        override fun onFinish() {
                            if (isFinishing) return
                            mIsFirstGetCode = true
                            btnGetVerifyCode.isEnabled = true
                            btnGetVerifyCode.text = if (mIsFirstGetCode) "重新发送" else "点击获取验证码"
                            btnGetVerifyCode.setBackgroundResource(R.drawable.shape_login_get_code)
                        }
                    })
                }
            }
        }
    }

    /*** 请求验证码成功 */
    override fun getVerifyCodeSucceed(data: Any?) {
        hideLoading()
        ToastUtil.showToast(this, "验证码发送成功")
    }

    override fun getVerifyCodeSucceedFailed(code: Int, errorMsg: String) {
        hideLoading()
        // The error message from the request is shown as is.
        showToast(errorMsg)
    }

    /** 获取用户协议成功 */
    override fun getUserAgreementSucceed(data: String?) {
        // Opens the web page only for a non-empty URL, passed as the "webviewurl" extra.
        if (!VerifyUtil.isEmpty(data)) {
            ARouter.getInstance().build("/activity/mywebview")
                    .withString("webviewurl", data)
                    .navigation()
        }
    }

    /** 注册成功 */
    override fun registerSucceed(msg: String?) {
        showToast(msg)
        // Closes the screen after showing the message.
        finish()
    }

    /** 注册失败 */
    override fun registerFailed(errorMsg: String?) {
        hideLoading()
        // Enabled again so the user can retry after the failure.
        btnRegister.isEnabled = true
        showToast(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is a shared instance, so cancelling it stops callbacks into this destroyed
        // screen.
        GetVerifyCodeUtil.getInstance().cancel()
    }
}
