/*
 * Shows a student's transfer information: photo, name, school, registration date, converted phone
 * and ID number, platform, graduation status and training part. The content group stays hidden
 * until the presenter delivers data through onBindView. A failure reported through onFailed swaps
 * in the error view, whose reload button starts the request again.
 */
package com.bj1580.fuse.view.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.TransInfo
import com.bj1580.fuse.utils.DateUtils
import com.bj1580.fuse.utils.convertIDCode
import com.bj1580.fuse.utils.convertPhone
import com.bj1580.fuse.utils.convertToUpCase
import com.bj1580.fuse.view.inter.ICurrencyView
import com.bj1580.fuse.view.widget.StateLayout
import com.sylatia.utils.GlideImgManager

import retrofit2.Call

@Route(path = "/activity/setting/trans_info",extras = 1)
class TransInfoActivity :BaseActivity<TransPresenter,ICurrencyView<TransInfo>>(),ICurrencyView<TransInfo>{
    private val tbTransInfo by lazy { findViewById<com.bj1580.fuse.view.widget.GuaguaToolBar>(R.id.tbTransInfo)!! }
    private val stateTransInfo by lazy { findViewById<StateLayout>(R.id.stateTransInfo)!! }
    private val groupTransInfo by lazy { findViewById<android.widget.LinearLayout>(R.id.groupTransInfo)!! }
    private val ivHeaderImage by lazy { findViewById<android.widget.ImageView>(R.id.ivHeaderImage)!! }
    private val tvName by lazy { findViewById<android.widget.TextView>(R.id.tvName)!! }
    private val tvDesInfo by lazy { findViewById<android.widget.TextView>(R.id.tvDesInfo)!! }
    private val tvSchoolName by lazy { findViewById<android.widget.TextView>(R.id.tvSchoolName)!! }
    private val tvRegisterTime by lazy { findViewById<android.widget.TextView>(R.id.tvRegisterTime)!! }
    private val tvPhone by lazy { findViewById<android.widget.TextView>(R.id.tvPhone)!! }
    private val tvPlatom by lazy { findViewById<android.widget.TextView>(R.id.tvPlatom)!! }
    private val tvStatus by lazy { findViewById<android.widget.TextView>(R.id.tvStatus)!! }
    private val tvTransPart by lazy { findViewById<android.widget.TextView>(R.id.tvTransPart)!! }
    private val tvCardCode by lazy { findViewById<android.widget.TextView>(R.id.tvCardCode)!! }

    override fun getLayoutId(): Int = R.layout.activity_trans_info

    /**
     * Indexed by the graduation field: "0" gives 未结业 and "1" gives 已结业.
     */
    private val status = arrayOf("未结业","已结业")

    override fun initView(savedInstanceState: Bundle?) {
        // Hidden until data arrives, so empty labels are never shown.
        groupTransInfo.visibility = View.GONE
    }

    override fun initData() {
        presenter.getTransInfo()
    }

    override fun setListener() {
        tbTransInfo.finish(this)

        stateTransInfo.setOnReloadClickListener(object:StateLayout.OnReloadBtnClickListener{
            override fun onReloadBtnClick() {
                // Puts the success view back before requesting again; if the request fails again,
                // onFailed brings the error view back.
                stateTransInfo.showSuccessView()
                presenter.getTransInfo()

            }

        })
    }

    override fun onFailed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
        // A null message skips the toast, but the error view is still shown.
        errorMsg?.let { showToast(it) }
        stateTransInfo.showErrorView()
    }

    override fun onBindView(t: TransInfo?) {
        // A null result leaves the group hidden and the labels untouched.
        t?.let {
            groupTransInfo.visibility = View.VISIBLE
            GlideImgManager.loadCircularWithSex(this,t.photourl,ivHeaderImage)
            tvName.text = t!!.name
            tvDesInfo.text = "${t.schName}学习${t.traintype}技能"
            tvSchoolName.text = t.schName
            // applydate is parsed as a Long timestamp; text that is not a number falls back to 0.
            tvRegisterTime.text=DateUtils.formatterTimestampTo(t.applydate.toLongOrNull()?:0,DateUtils.sf1)
            tvPhone.text=t.phone.convertPhone()
            tvPlatom.text = t.platName
            tvStatus.text = status[t.graduation.toInt()]
            // subject passes through convertToUpCase before it is wrapped in the part label.
            tvTransPart.text = "第${convertToUpCase(t.subject)}部分"
            tvCardCode.text = t.idcard.convertIDCode()
        }
    }
}
