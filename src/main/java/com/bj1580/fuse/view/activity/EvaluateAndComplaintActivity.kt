/*
 * Shows the school and, when there is one, the coach tied to one training period, and lets the
 * student open an evaluation or a complaint form for either. ARouter injects periodId and type,
 * initView styles the buttons by type, and initData asks EvaluatePresenter for the details.
 * onBindView then fills the views and keeps the result so onClick can pass it on. When the form
 * returns a successful result, this screen passes it back to its own caller and closes.
 */
package com.bj1580.fuse.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.SchoolAndCoach
import com.bj1580.fuse.global.Const
import com.bj1580.fuse.utils.convertIDCode
import com.bj1580.fuse.view.inter.ICurrencyView
import com.bj1580.fuse.view.widget.GuaguaToolBar
import com.sylatia.utils.GlideImgManager
import com.sylatia.utils.UiUtils
import kotlin.jvm.JvmField
import retrofit2.Call

@Route(path = "/activity/period/ec")
class EvaluateAndComplaintActivity : BaseActivity<EvaluatePresenter, ICurrencyView<SchoolAndCoach>>(), ICurrencyView<SchoolAndCoach>, View.OnClickListener {
    /**
     * Each view is looked up on first use, and the !! throws if the id is missing from
     * activity_ec, so these views must not be touched before the layout is set.
     */
    private val evaluateToolbar by lazy { findViewById<GuaguaToolBar>(R.id.evaluateToolbar)!! }
    private val cl_ec_coach by lazy { findViewById<LinearLayout>(R.id.cl_ec_coach)!! }
    private val ivCoachHeader by lazy { findViewById<android.widget.ImageView>(R.id.ivCoachHeader)!! }
    private val tvCoachName by lazy { findViewById<TextView>(R.id.tvCoachName)!! }
    private val tvTouchType by lazy { findViewById<TextView>(R.id.tvTouchType)!! }
    private val tvDriverLicenseNumber by lazy { findViewById<TextView>(R.id.tvDriverLicenseNumber)!! }
    private val tvBelongSchoolName by lazy { findViewById<TextView>(R.id.tvBelongSchoolName)!! }
    private val btnCoachEvent by lazy { findViewById<android.widget.Button>(R.id.btnCoachEvent)!! }
    private val imageView2 by lazy { findViewById<android.widget.ImageView>(R.id.imageView2)!! }
    private val tvSchoolName by lazy { findViewById<TextView>(R.id.tvSchoolName)!! }
    private val tvLicenseNum by lazy { findViewById<TextView>(R.id.tvLicenseNum)!! }
    private val tvLevel by lazy { findViewById<TextView>(R.id.tvLevel)!! }
    private val llTransTypes by lazy { findViewById<LinearLayout>(R.id.llTransTypes)!! }
    private val btnSchoolEvent by lazy { findViewById<android.widget.Button>(R.id.btnSchoolEvent)!! }
    //传参
    @Autowired
    @JvmField var periodId = ""
    /**
     * type picks the mode: Const.TYPE_COMPLAINT selects complaint wording and routes, and any
     * other value means evaluation.
     */
    @Autowired
    @JvmField var type = Const.TYPE_EVALUATE
    override fun initView(savedInstanceState: Bundle?) {
        // Injection must come first so that the type check below sees the value from the Intent
        // rather than the default.
        ARouter.getInstance().inject(this)
        if (type == Const.TYPE_COMPLAINT) {
            evaluateToolbar.tvTitle.text = "投诉"
            btnSchoolEvent.text = "投诉"
            btnCoachEvent.text = "投诉"
            btnSchoolEvent.setBackgroundResource(R.drawable.shape_all_cancers_disable)
            btnCoachEvent.setBackgroundResource(R.drawable.shape_all_cancers_disable)
            btnSchoolEvent.setTextColor(ContextCompat.getColor(this, R.color.gray_cc))
            btnCoachEvent.setTextColor(ContextCompat.getColor(this, R.color.gray_cc))
        } else {
            evaluateToolbar.tvTitle.text = "评价"
            btnSchoolEvent.text = "评价"
            btnCoachEvent.text = "评价"
            btnSchoolEvent.setBackgroundResource(R.drawable.shape_all_cancers_enable)
            btnCoachEvent.setBackgroundResource(R.drawable.shape_all_cancers_enable)
            btnSchoolEvent.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff))
            btnCoachEvent.setTextColor(ContextCompat.getColor(this, R.color.yellow_ff))
        }
        btnSchoolEvent.visibility = View.VISIBLE
        btnCoachEvent.visibility = View.VISIBLE
    }

    override fun setListener() {
        evaluateToolbar.finish(this)
        btnSchoolEvent.setOnClickListener(this)
        btnCoachEvent.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val path: String
        // This local shadows the field, which is why the mode check reads this.type; it stays -1
        // if the click comes from a view other than the two buttons.
        var type = -1
        if (this.type == Const.TYPE_COMPLAINT) {
            path = "/activity/period/ec/scc"
        } else {
            path = "/activity/period/ec/sce"
        }
        if (v.id == R.id.btnSchoolEvent) {
            type = Const.TYPE_EC_SCHOOL
        } else if (v.id == R.id.btnCoachEvent) {
            type = Const.TYPE_EC_COACH
        }
        // sc stays null until onBindView has received data, so a tap before loading finishes sends
        // a null schoolCoach. The form is started for a result so that onActivityResult can react
        // to it.
        ARouter.getInstance()
                .build(path)
                .withInt("type", type)
                .withString("pid", periodId)
                .withParcelable("schoolCoach", sc)
                .navigation(this, Const.REQUEST_EVALUATE_COMPLAINT)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ec
    }

    override fun initData() {
        showLoading()
        // periodId must hold a decimal integer; with the empty default, as when the extra is
        // missing, toInt throws NumberFormatException.
        presenter.getSchoolAndCoachInfo(periodId.toInt())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the form reports RESULT_OK, the same data Intent is forwarded to this screen's
        // caller and this screen closes; any other result leaves it open.
        if (requestCode == Const.REQUEST_EVALUATE_COMPLAINT) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    private var sc: SchoolAndCoach? = null
    override fun onBindView(t: SchoolAndCoach?) {
        hideLoading()
        t?.let {
            sc = it
            // The coach block is hidden when coachName is null or empty, but the coach fields
            // below are still filled.
            cl_ec_coach.visibility = if (TextUtils.isEmpty(it.coachName)) View.GONE else View.VISIBLE
            tvCoachName.text = it.coachName
            tvTouchType.text = "准教车型：${it.coachDriverType}"
            tvDriverLicenseNumber.text = "驾驶证号：${it.coachIdcard.convertIDCode()}"
            tvBelongSchoolName.text = "所属驾校：${it.schoolName}"
            GlideImgManager.getInstance().loadCircleImageView(this, it.coachUrl, ivCoachHeader)
            GlideImgManager.getInstance().loadImageView(this, it.schoolUrl, R.mipmap.icon_school_detail_default, R.mipmap.icon_school_detail_default, imageView2)
            tvSchoolName.text = it.schoolName
            tvLicenseNum.text = "经营许可证号：${it.licnum}"
            tvLevel.text = "驾培机构等级：${it.level}"
            // busiscope is a comma-separated list with one chip per entry: "C1,C2" gives chips C1
            // and C2, while an empty string gives one empty chip. Chips are appended without
            // clearing llTransTypes first, so a second call adds a second set.
            val types = it.busiscope.split(",")
            types.forEach {
                val view = View.inflate(this@EvaluateAndComplaintActivity, R.layout.layout_tv_car_type, null) as TextView
                view.text = it
                // A view inflated with a null parent has no layout params, so the fallback size of
                // 16 by 15 dp is what applies; both branches set a 5 dp right margin.
                var params: ViewGroup.MarginLayoutParams? = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (params == null) {
                    params = LinearLayout.LayoutParams(UiUtils.dp2px(this@EvaluateAndComplaintActivity, 16), UiUtils.dp2px(this@EvaluateAndComplaintActivity, 15))
                    params.rightMargin = UiUtils.dp2px(this@EvaluateAndComplaintActivity, 5)
                } else {
                    params.rightMargin = UiUtils.dp2px(this@EvaluateAndComplaintActivity, 5)
                }
                llTransTypes.addView(view, params)
            }
        }
    }

    /**
     * On failure this only hides the loading indicator; no message reaches the user here.
     */
    override fun onFailed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
        hideLoading()
    }

}
