/*
 * Lets the user bind to a school by entering a phone number and an ID number and picking a car
 * type. Edits to the three fields are debounced to enable or disable the bind button. A click runs
 * validation, then sends the request through the presenter. On success, the presenter is asked for
 * fresh user info. When that info arrives, it is stored through DaoManager and a result dialog is
 * shown, which finishes the screen.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.UserBasicInfoBean
import com.bj1580.fuse.dao.DaoManager
import com.bj1580.fuse.utils.VerifyUtils
import com.bj1580.fuse.utils.hideSoftKeyword
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

@Route(path = "/activity/setting/binding_school",extras = 1)
class BindingSchoolActivity  : BaseActivity<BindingSchoolPresenter, IBindingSchoolView>(), OnOptionsSelectListener, IBindingSchoolView {
    /**
     * Each view is looked up on first access, so none may be read before the content view is set;
     * the !! throws if an id is absent from the layout.
     */
    private val evaluateToolbar by lazy { findViewById<com.bj1580.fuse.view.widget.GuaguaToolBar>(R.id.evaluateToolbar)!! }
    private val etPhoneNumber by lazy { findViewById<android.widget.EditText>(R.id.etPhoneNumber)!! }
    private val etCardNumber by lazy { findViewById<android.widget.EditText>(R.id.etCardNumber)!! }
    private val llType by lazy { findViewById<android.widget.LinearLayout>(R.id.llType)!! }
    private val etCarType by lazy { findViewById<TextView>(R.id.etCarType)!! }
    private val btnBinding by lazy { findViewById<Button>(R.id.btnBinding)!! }
    /**
     * The loading indicator from the bind click stays up here and is hidden only in
     * getUserBasicInfoSuccess.
     */
    override fun bindingInfoSuccess(data: Void?) {
        presenter.getUserBasicInfo()
    }

    override fun onFailed(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * Both dialog buttons dismiss it and finish the screen, but only confirm sets result code 3
     * for the caller.
     */
    override fun getUserBasicInfoSuccess(user: UserBasicInfoBean?) {
        hideLoading()
        DaoManager.getInstance().updateUserBasicInfoBean(user)
        val builder = AlertDialog.Builder(this@BindingSchoolActivity)
        val view=LayoutInflater.from(this@BindingSchoolActivity).inflate(R.layout.dialog_binding_sucess,null)
        val close=view.findViewById<TextView>(R.id.close)!!
        val confirm=view.findViewById<Button>(R.id.btnConfirm)!!
        // Because the dialog is not cancelable, back and outside taps are ignored, and the close
        // or confirm button is the only way out.
        val dialog=builder.setCancelable(false).setView(view).show()
        close.setOnClickListener {
            if (dialog.isShowing)dialog.dismiss()
            this.finish()
        }
        confirm.setOnClickListener {
            if (dialog.isShowing)dialog.dismiss()
            setResult(3)
            this.finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bindingschool
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * The picker index from onOptionsSelect maps straight into this array.
     */
    private val carTypes: Array<String> by lazy {
        resources.getStringArray(R.array.car_type)
    }


    @SuppressLint("CheckResult")
    override fun setListener() {
        evaluateToolbar.finish(this@BindingSchoolActivity)
        llType.setOnClickListener {
            // Hiding the keyboard first keeps it from staying over the picker.
            hideSoftKeyword()
            showPickView()
        }

        val listPhoneObs = etPhoneNumber.textChanges()
        val listIdObs = etCardNumber.textChanges()
        val listCarTypeObs=etCarType.textChanges()
        // Each change in any field restarts a 500 ms timer, so the fields are read only after half
        // a second without edits; debounce emits off the main thread, which is why observeOn comes
        // before the view update.
        Observable.mergeArray(listPhoneObs, listIdObs,listCarTypeObs)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map {
                    val phone = etPhoneNumber.text?.toString()?.trim()
                    val card = etCardNumber.text?.toString()?.trim()
                    val type = etCarType.text?.toString()?.trim()
                    // Emits true when any field is blank; for example, a phone and card but no car
                    // type gives true.
                    phone.isNullOrBlank() || card.isNullOrBlank() || type.isNullOrBlank()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The value is inverted because the stream reports "something is blank".
                    btnBinding.isEnabled = !it
                }

        // Checks stop at the first failure in this order: blank phone, phone format, ID validation
        // (a Pair of pass flag and message), then blank type.
        btnBinding.clicks().subscribe {
            // This closes an open picker before a toast, the loading state or the result dialog
            // appears.
            dismissPickerView()
            val phone = etPhoneNumber.text?.toString()?.trim()
            val card = etCardNumber.text?.toString()?.trim()
            val idValidate = VerifyUtils.iDCardValidate(card)
            val type = etCarType.text?.toString()?.trim()
            when {
                phone.isNullOrBlank() -> showToast("手机号不能为空")
                !VerifyUtils.checkPhone(phone) -> showToast("手机号码不正确")
                !idValidate.first -> showToast(idValidate.second)
                type.isNullOrBlank() -> showToast("请选择培训车型")
                else -> {
                    showLoading()
                    // The isNullOrBlank checks smart-cast phone and type to non-null; card is
                    // forced with !!.
                    presenter.bindingSchool(phone, card!!,type)
                }
            }
        }
    }

    /**
     * The picker is kept only so dismissPickerView can close it; showPickView replaces it on every
     * tap.
     */
    private var pvOptions: OptionsPickerView<String>? = null

    private fun showPickView() {
        // The picker is rebuilt on each call with the first car type preselected, outside taps
        // ignored, and this activity as the select listener.
        pvOptions = OptionsPickerBuilder(this, this)
                .setSelectOptions(0)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setSubmitColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .setCancelColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .setTitleBgColor(ContextCompat.getColor(this,R.color.white))
                .setBgColor(ContextCompat.getColor(this,R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build()
        // There is a single column, so the second and third levels are null.
        pvOptions!!.setPicker(carTypes.toMutableList(), null, null)
        pvOptions!!.show(true)
    }
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        // Only options1 matters for one column, and setting the text also feeds the textChanges
        // stream, which re-checks the button.
        etCarType.text=carTypes[options1]
    }
    private fun dismissPickerView() {
        // Nothing happens if the picker was never built.
        pvOptions?.run {
            if (isShowing) this.dismiss()
        }
    }


    override fun initData() {
    }

}
