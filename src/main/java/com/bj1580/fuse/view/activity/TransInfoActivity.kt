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
import kotlinx.android.synthetic.main.activity_trans_info.*

import retrofit2.Call

@Route(path = "/activity/setting/trans_info",extras = 1)
class TransInfoActivity :BaseActivity<TransPresenter,ICurrencyView<TransInfo>>(),ICurrencyView<TransInfo>{

    override fun getLayoutId(): Int = R.layout.activity_trans_info

    /**
     * Indexed by graduation: "0" gives 未结业, "1" gives 已结业.
     */
    private val status = arrayOf("未结业","已结业")

    override fun initView(savedInstanceState: Bundle?) {
        // Hidden until onBindView receives non-null data.
        groupTransInfo.visibility = View.GONE
    }

    override fun initData() {
        presenter.getTransInfo()
    }

    override fun setListener() {
        tbTransInfo.finish(this)

        stateTransInfo.setOnReloadClickListener(object:StateLayout.OnReloadBtnClickListener{
            override fun onReloadBtnClick() {
                // Leaves the error view before refetching. A second failure shows the error view
                // again through onFailed.
                stateTransInfo.showSuccessView()
                presenter.getTransInfo()

            }

        })
    }

    override fun onFailed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
        // The toast appears only for a non-null message; the error view is always shown.
        errorMsg?.let { showToast(it) }
        stateTransInfo.showErrorView()
    }

    override fun onBindView(t: TransInfo?) {
        // Null data leaves the content group hidden.
        t?.let {
            groupTransInfo.visibility = View.VISIBLE
            GlideImgManager.loadCircularWithSex(this,t.photourl,ivHeaderImage)
            tvName.text = t!!.name
            tvDesInfo.text = "${t.schName}学习${t.traintype}技能"
            tvSchoolName.text = t.schName
            // An unparseable applydate falls back to 0 and is formatted as that timestamp.
            tvRegisterTime.text=DateUtils.formatterTimestampTo(t.applydate.toLongOrNull()?:0,DateUtils.sf1)
            tvPhone.text=t.phone.convertPhone()
            tvPlatom.text = t.platName
            tvStatus.text = status[t.graduation.toInt()]
            tvTransPart.text = "第${t.subject.convertToUpCase()}部分"
            tvCardCode.text = t.idcard.convertIDCode()
        }
    }
}
