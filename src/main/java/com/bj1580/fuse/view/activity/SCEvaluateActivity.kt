/*
 * Shows an anonymous rating form for either a coach or a driving school and sends the rating
 * through SCEvaluatePresenter. initView must run after ARouter injection, because the injected
 * type chooses which header block and which tag list appear, and schoolCoach supplies the object
 * number. The commit button checks the input, joins the chosen tags and calls the presenter. The
 * presenter answers through onBindView or onFailed. Every exit goes through finishSelf, which
 * returns pid and the evaluate type in the result intent.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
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
import com.sylatia.utils.GlideImgManager
import com.sylatia.utils.UiUtils
import com.jakewharton.rxbinding2.view.clicks
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlin.jvm.JvmField


import retrofit2.Call

@Route(path = "/activity/period/ec/sce")
class SCEvaluateActivity : BaseActivity<SCEvaluatePresenter, ICurrencyView<String>>(), ICurrencyView<String> {
    private val scEvaluateTb by lazy { findViewById<com.bj1580.fuse.view.widget.GuaguaToolBar>(R.id.scEvaluateTb)!! }
    private val tvSubtitle by lazy { findViewById<TextView>(R.id.tvSubtitle)!! }
    private val vsEvaluateCoach by lazy { findViewById<LinearLayout>(R.id.vsEvaluateCoach)!! }
    private val ivCoachHeader by lazy { findViewById<android.widget.ImageView>(R.id.ivCoachHeader)!! }
    private val tvCoachName by lazy { findViewById<TextView>(R.id.tvCoachName)!! }
    private val tvTouchType by lazy { findViewById<TextView>(R.id.tvTouchType)!! }
    private val tvDriverLicenseNumber by lazy { findViewById<TextView>(R.id.tvDriverLicenseNumber)!! }
    private val tvBelongSchoolName by lazy { findViewById<TextView>(R.id.tvBelongSchoolName)!! }
    private val vsEvaluateSchool by lazy { findViewById<LinearLayout>(R.id.vsEvaluateSchool)!! }
    private val imageView2 by lazy { findViewById<android.widget.ImageView>(R.id.imageView2)!! }
    private val tvSchoolName by lazy { findViewById<TextView>(R.id.tvSchoolName)!! }
    private val tvLicenseNum by lazy { findViewById<TextView>(R.id.tvLicenseNum)!! }
    private val tvLevel by lazy { findViewById<TextView>(R.id.tvLevel)!! }
    private val llTransTypes by lazy { findViewById<LinearLayout>(R.id.llTransTypes)!! }
    private val flowLayoutEvaluate by lazy { findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowLayoutEvaluate)!! }
    private val rateBar by lazy { findViewById<com.sylatia.utils.widget.RatingBar>(R.id.rateBar)!! }
    private val etContent by lazy { findViewById<android.widget.EditText>(R.id.etContent)!! }
    private val btnCommit by lazy { findViewById<android.widget.Button>(R.id.btnCommit)!! }

    /**
     * Positions selected in flowLayoutEvaluate are looked up in this list, so it must be the same
     * list that is handed to MyTagAdapter.
     */
    private var evaluateTag: MutableList<String> = mutableListOf()

    @JvmField
    @Autowired
    var type: Int = Const.TYPE_EC_COACH  //评价对象：教练 / 驾校

    @JvmField
    @Autowired
    var pid: String = "0"

    @JvmField
    @Autowired
    var schoolCoach: SchoolAndCoach? = null

    /**
     * Stays empty when schoolCoach is absent, and is then sent empty with the rating.
     */
    private var objectNum: String = ""   //教练/驾校编号

    private lateinit var tagAdapter: MyTagAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_sc_evaluate
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before the type check below; without it type, pid and schoolCoach keep their
        // field defaults.
        ARouter.getInstance().inject(this)
        if (type == Const.TYPE_EC_COACH) {  //教练
            scEvaluateTb.tvTitle.text = "教练员评价"
            tvSubtitle.text = "匿名评价教练"
            vsEvaluateCoach.visibility = View.VISIBLE
            // The coach and school branches load different string arrays, so tag positions have
            // meaning only within the chosen branch.
            evaluateTag = resources.getStringArray(R.array.evaluate_coach).toMutableList()
            schoolCoach?.let {
                objectNum = it.coanum

                tvCoachName.text = it.coachName
                tvTouchType.text = "准教车型：${it.coachDriverType}"
                tvDriverLicenseNumber.text = "驾驶证号：${it.coachIdcard.convertIDCode()}"
                tvBelongSchoolName.text = "所属驾校：${it.schoolName}"
                GlideImgManager.getInstance().loadCircleImageView(this, it.coachUrl, ivCoachHeader)
            }
        } else {  //驾校
            vsEvaluateSchool.visibility = View.VISIBLE
            scEvaluateTb.tvTitle.text = "驾培机构评价"
            tvSubtitle.text = "匿名评价驾校"
            evaluateTag = resources.getStringArray(R.array.evaluate_school).toMutableList()
            schoolCoach?.let {
                objectNum = it.inscode

                tvSchoolName.text = it.schoolName
                tvLicenseNum.text = "经营许可证号：${it.licnum}"
                tvLevel.text = "驾培机构等级：${it.level}"
                // One small TextView per comma-separated entry, so a scope of "A1,C1" adds two
                // views to llTransTypes.
                it.busiscope.split(",").forEach { t ->
                    val carTypeView = View.inflate(this, R.layout.layout_tv_car_type, null) as TextView
                    carTypeView.text = t
                    // When the inflated view has no margin layout params, a 16×15 dp LinearLayout
                    // size is used instead.
                    val layoutParams = carTypeView.layoutParams as? ViewGroup.MarginLayoutParams ?: LinearLayout.LayoutParams(UiUtils.dp2px(this, 16), UiUtils.dp2px(this, 15)).also {
                        it.rightMargin = UiUtils.dp2px(this, 5)
                    }
                    // Set again so that params taken from the view itself also get the 5 dp gap.
                    layoutParams.rightMargin = UiUtils.dp2px(this, 5)
                    llTransTypes.addView(carTypeView, layoutParams)
                }
                GlideImgManager.getInstance().loadImageView(this,  it.schoolUrl, R.mipmap.icon_school_detail_default, R.mipmap.icon_school_detail_default, imageView2)
            }
        }
        tagAdapter = MyTagAdapter(this, evaluateTag)
        flowLayoutEvaluate.adapter = tagAdapter
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what this lint suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    override fun setListener() {
        scEvaluateTb.setLeftImageBtnClickListener(View.OnClickListener { finishSelf(Activity.RESULT_CANCELED) })
        btnCommit.clicks()
                .subscribe {
                    // The same message is shown for the coach and school forms.
                    if (flowLayoutEvaluate.selectedList.size == 0) {
                        showToast("至少选择一个驾校标签")
                        return@subscribe
                    }
                    // A starStep of 0 means no star was picked.
                    if (rateBar.starStep == 0f) {
                        showToast("请选择评价星级")
                        return@subscribe
                    }
                    // The loading indicator is hidden again only in onBindView or onFailed.
                    showLoading()
                    val selectedList = flowLayoutEvaluate.selectedList
                    val stringBuilder = StringBuilder()
                    var index = 0
                    // Each selected position maps to its tag text, with commas only between
                    // entries, so positions {0, 2} over tags [a, b, c] give "a,c".
                    selectedList.forEach {
                        stringBuilder.append(evaluateTag?.get(it))
                        if (index < selectedList.size - 1) {
                            stringBuilder.append(",")
                        }
                        index++
                    }
                    // pid must hold a decimal integer string because it is sent as an Int, and the
                    // star value is truncated by toInt, so 3.5 becomes 3.
                    presenter.commitEvaluate(type, objectNum, pid.toInt(), stringBuilder.toString(), etContent.text.toString().trim(), rateBar.starStep.toInt(), Const.TYPE_EVALUATE)
                }
    }

    /**
     * On success t is shown as the toast text and the screen closes with RESULT_OK.
     */
    override fun onBindView(t: String?) {
        hideLoading()
        showToast(t)
        finishSelf(Activity.RESULT_OK)
    }

    /**
     * On failure the screen stays open so the user can change the rating and commit again.
     */
    override fun onFailed(call: Call<*>?, throwable: Throwable?, code: Int, errorMsg: String?) {
        hideLoading()
        showToast(errorMsg)
    }

    /**
     * The result always carries pid and Const.TYPE_EVALUATE under the keys "pid" and "type",
     * whatever the result code.
     */
    private fun finishSelf(result: Int) {
        val intent = Intent()
        intent.putExtra("pid", pid)
        intent.putExtra("type", Const.TYPE_EVALUATE)
        setResult(result, intent)
        finish()
    }

    /**
     * The back key closes with RESULT_CANCELED before the default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { finishSelf(Activity.RESULT_CANCELED) }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {}

    /**
     * Inflating into parent with attachToRoot false keeps the item layout's own layout params, and
     * each tag becomes one TextView.
     */
    class MyTagAdapter(val ctx: Context, datas: MutableList<String>) : TagAdapter<String>(datas) {
        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_flow_evaluate, parent, false) as TextView
            view.text = t
            return view
        }
    }

}
