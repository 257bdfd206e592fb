/*
 * Runs the screen for filing an anonymous complaint against either a coach or a driving school,
 * chosen by the routed type extra. initView injects the routed extras and fills the matching
 * header card from schoolCoach. It also records the target's number in objectNum and loads the
 * category labels into the tag flow layout. On commit, the selected tag positions are mapped back
 * to labels, joined with commas and sent with the typed text through the presenter. The result
 * comes back through onBindView or onFailed, and every exit goes through finishSelf so the caller
 * always receives pid and the complaint type.
 */
package com.bj1580.fuse.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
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
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter


import retrofit2.Call

/**
 * 投诉功能，复用现有的evaluate
 */
@Route(path = "/activity/period/ec/scc")
class SCComplaintActivity : BaseActivity<SCComplaintPresenter, ICurrencyView<String>>(), ICurrencyView<String> {
    /**
     * Views are looked up lazily on first access, so they can only be touched after the layout
     * from getLayoutId is set; the !! turns a missing id into an exception at that moment.
     */
    private val scComplaintTb by lazy { findViewById<com.bj1580.fuse.view.widget.GuaguaToolBar>(R.id.scComplaintTb)!! }
    private val subTitle by lazy { findViewById<TextView>(R.id.subTitle)!! }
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
    private val flowLayout by lazy { findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowLayout)!! }
    private val etContent by lazy { findViewById<android.widget.EditText>(R.id.etContent)!! }
    private val btnCommit by lazy { findViewById<android.widget.Button>(R.id.btnCommit)!! }
    /**
     * Any value other than Const.TYPE_EC_COACH selects the school branch in initView.
     */
    @JvmField
    @Autowired
    var type: Int = Const.TYPE_EC_COACH
    /**
     * pid is kept as a string, converted with toInt only on commit, so a non-numeric extra fails
     * there; it is also echoed back in the result intent.
     */
    @JvmField
    @Autowired
    var pid: String = "0"
    /**
     * When null, the header card stays empty and objectNum remains the empty string sent to the
     * presenter.
     */
    @JvmField
    @Autowired
    var schoolCoach: SchoolAndCoach? = null
    private lateinit var tagAdapter: MyTagAdapter
    /**
     * Holds the coach's coanum or the school's inscode, depending on type.
     */
    private var objectNum = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_sc_complaint
    }

    /**
     * The same list backs the tag adapter and the position-to-label lookup on commit, so both
     * always see labels in one order.
     */
    private var evaluateTag = emptyList<String>()
    override fun initView(savedInstanceState: Bundle?) {
        // Injection has to come first because the type check below reads the fields it fills.
        ARouter.getInstance().inject(this)
        if (type == Const.TYPE_EC_COACH) {
            scComplaintTb.tvTitle.text = "教练员投诉"
            subTitle.text = "匿名投诉教练"
            vsEvaluateCoach.visibility = View.VISIBLE
            evaluateTag = resources.getStringArray(R.array.complaint_coach).toMutableList()
            schoolCoach?.let {
                objectNum = it.coanum
                tvCoachName.text = it.coachName
                tvTouchType.text = "准教车型：${it.coachDriverType}"
                // The ID number is passed through convertIDCode before being displayed.
                tvDriverLicenseNumber.text = "驾驶证号：${it.coachIdcard.convertIDCode()}"
                tvBelongSchoolName.text = "所属驾校：${it.schoolName}"
                GlideImgManager.getInstance().loadCircleImageView(this, it.coachUrl, ivCoachHeader)

            }
        } else {
            scComplaintTb.tvTitle.text = "驾培机构投诉"
            vsEvaluateSchool.visibility = View.VISIBLE
            subTitle.text = "匿名投诉驾校"
            evaluateTag = resources.getStringArray(R.array.complaint_school).toMutableList()
            schoolCoach?.let {
                objectNum = it.inscode
                tvSchoolName.text = it.schoolName
                tvLicenseNum.text = "经营许可证号：${it.licnum}"
                tvLevel.text = "驾培机构等级：${it.level}"
                //添加taglayout
                it.busiscope.split(",").forEach { str ->
                    val tv = View.inflate(this, R.layout.layout_tv_car_type, null) as TextView
                    tv.text = str
                    // Uses the inflated view's margin params when present, otherwise a 16x15 dp
                    // LinearLayout params; either way a 5 dp right margin separates neighbouring
                    // chips.
                    val params = (tv.getLayoutParams() as? ViewGroup.MarginLayoutParams ?: LinearLayout.LayoutParams(UiUtils.dp2px(this, 16), UiUtils.dp2px(this, 15))).apply {
                        this.rightMargin = UiUtils.dp2px(this@SCComplaintActivity, 5)
                    }
                    llTransTypes.addView(tv, params)
                }
                GlideImgManager.getInstance().loadImageView(this, it.schoolUrl, R.mipmap.icon_school_detail_default, R.mipmap.icon_school_detail_default, imageView2)

            }
        }
        // The cast holds because the list was built with toMutableList above.
        tagAdapter = MyTagAdapter(this, evaluateTag as MutableList<String>)
        flowLayout.adapter = tagAdapter
    }

    /**
     * The subscription returned by subscribe is not kept, which is what the suppressed lint check
     * refers to.
     */
    @SuppressLint("CheckResult")
    override fun setListener() {
        scComplaintTb.setLeftImageBtnClickListener(View.OnClickListener {
            finishSelf(Activity.RESULT_CANCELED)
        })
        // Checks run in order: a category must be selected before the content is checked, so an
        // empty form shows only the category message.
        RxView.clicks(btnCommit).map(AnyToUnit).subscribe {
            val content = etContent.text.toString().trim()
            if (flowLayout.selectedList.isEmpty()) {
                showToast("请选择投诉类别")
                return@subscribe
            }
            if (TextUtils.isEmpty(content)) {
                showToast("投诉内容不能为空")
                return@subscribe
            }
            showLoading()
            // selectedList holds tag positions, not labels; for positions 0 and 2 over labels a,
            // b, c the builder yields "a,c", with commas only between items.
            val selectedList = flowLayout.selectedList
            val stb = StringBuilder()
            selectedList.forEachIndexed { index, i ->
                stb.append(evaluateTag[i])
                if (index < selectedList.size - 1) {
                    stb.append(",")
                }
            }
            // Star level is passed as 0 and the kind as Const.TYPE_COMPLAINT, so the complaint
            // goes through the evaluation submission path.
            presenter.commitComplaint(type, objectNum, pid.toInt(), stb.toString(), content, 0,Const.TYPE_COMPLAINT)
        }
    }

    /**
     * On success, the returned message is shown and the screen closes with RESULT_OK.
     */
    override fun onBindView(t: String?) {
        hideLoading()
        showToast(t)
        finishSelf(Activity.RESULT_OK)
    }

    override fun initData() {
    }

    /**
     * On failure, the screen stays open with the typed content, so the user can submit again.
     */
    override fun onFailed(call: Call<*>?, t: Throwable?, code: Int, errorMsg: String?) {
        hideLoading()
        showToast(errorMsg)
    }

    /**
     * Each label is shown in its own item_flow_complaint TextView inflated against the flow
     * layout.
     */
    class MyTagAdapter(val ctx: Context, datas: List<String>) : TagAdapter<String>(datas) {

        override fun getView(parent: FlowLayout, position: Int, t: String): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_flow_complaint, parent, false).let {
                it as TextView
                it.text = t
                it
            }
        }
    }

    /**
     * Both extras are set for every outcome; the caller tells success from cancel only by the
     * result code.
     */
    private fun finishSelf(result: Int) {
        val intent = Intent()
        intent.putExtra("pid", pid)
        intent.putExtra("type", Const.TYPE_COMPLAINT)
        setResult(result, intent)
        finish()
    }

    /**
     * Back sets RESULT_CANCELED and calls finish before the default key handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finishSelf(Activity.RESULT_CANCELED)
        return super.onKeyDown(keyCode, event)
    }
}
