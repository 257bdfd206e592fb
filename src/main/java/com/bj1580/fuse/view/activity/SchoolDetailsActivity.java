/*
 * Shows one driving school: a picture carousel, its distance and address, and a tabbed fragment
 * listing class types, coaches, evaluations and a black list. initView copies the Intent extras
 * into fields and sets up the views, and initData asks the presenter for the school by schoolId
 * and classTypeId. The presenter's success callbacks fill that single fragment and cache each
 * non-empty list, and tab switches read those caches to decide whether "show more" appears. The
 * toolbar fades in as the page scrolls. Sticky EventBus events, received only between onResume and
 * onPause, supply the user's location and the class type that the register button needs. Binding
 * the school goes through a confirm dialog and presenter.updateUserSchool.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BlackBean;
import com.bj1580.fuse.bean.BlackContent;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.register.Evaluation;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.bean.register.SchoolCoachContentBean;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.SchoolDetailsPresenter;
import com.bj1580.fuse.view.adapter.RollViewAdapter;
import com.bj1580.fuse.view.fragment.SchoolDetailsCategoryFragment;
import com.bj1580.fuse.view.inter.ISchoolDetailsView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.MyScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ScreenSizeUtils;
import com.sylatia.utils.StatusBarUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.UiUtils;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.widget.StrokePointHintView;
import com.jude.rollviewpager.RollPagerView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/school_details")
public class SchoolDetailsActivity extends BaseActivity<SchoolDetailsPresenter, ISchoolDetailsView> implements ISchoolDetailsView {

    /**
     * Filled from the "schoolContent" Intent extra when initView calls ARouter inject.
     */
    @Autowired(name = "schoolContent")
    SchoolDetailBean mSchoolDetailBean;

    /**
     * Sent to the presenter for loading and binding, and passed on to the registration and "show
     * more" screens; it stays 0 when the extra is absent.
     */
    @Autowired
    long schoolId;

    /**
     * Sent with schoolId in the detail request; it is 0 when the extra is absent.
     */
    @Autowired
    long classTypeId;

    @BindView(R.id.roll_school_pager_view)
    RollPagerView mRollView;
    @BindView(R.id.tv_school_distance)
    TextView tvSchoolDistance;                  //距离
    @BindView(R.id.tv_school_location)
    TextView tvSchoolLocation;                  //学校地址
    @BindView(R.id.btn_immediately_register)
    Button btnImmediatelyRegister;               //立即报名
    @BindView(R.id.tool_bar_school_detail)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.scroll_details)
    MyScrollView scrollDetails;
    @BindView(R.id.detail_fragment_container)
    FrameLayout detailFragmentContainer;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;                        //显示更多
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;                    //评分区域
    @BindView(R.id.line_below_evaluate)
    View lineBelowEvaluate;                     //评分下方的线
    @BindView(R.id.tv_evaluate_score)
    TextView tvEvaluateScore;                   //评分
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;                     //评论数

    private RollViewAdapter mRollViewAdapter;
    private SchoolDetailsCategoryFragment mCategoryFra;

    /**
     * Cleared in onResume once the stored user already has a school id; while it is true the
     * scroll listener keeps swapping the bind icon.
     */
    private boolean isShowBinding = true; // 是否显示绑定

    /**
     * Null until getSchoolDetailsSuccess runs; the location callback, onResume and bindingSchool
     * all check it before use.
     */
    private SchoolDetailBean schoolDetail;
    /**
     * Set only by the sticky class-type event; the register button does nothing while it is null.
     */
    private SchoolClassType currentClassType;
    private String schoolInfoEnrollment;
    private String schoolName;

    /**
     * Read by the "show more" click to pick a route, and only tabs 1 and 2 map to one.
     */
    private int tabPosition = 0;

    /**
     * Each of these four lists stays null unless its callback received a non-empty list, and tab
     * selection shows "show more" only when the matching list is non-null.
     */
    private List<BlackBean> mblackList;
    private List<SchoolClassType> mClassTypes;
    private List<SchoolCoach> mCoachContent;
    private List<SchoolEvaluation> mEvaluteContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Copies the Intent extras into the annotated fields; they must be in place before the
        // presenter request reads schoolId and classTypeId.
        ARouter.getInstance().inject(this);

        mToolBar.finish(this);
        initRollView();
        initTabs();
        // Created once; every later callback and tab switch calls into this same instance.
        mCategoryFra = new SchoolDetailsCategoryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.detail_fragment_container, mCategoryFra);
        mToolBar.getRightImageButton2().setVisibility(View.GONE);
        transaction.commit();


    }

    @Override
    protected void initData() {
        // The loading indicator is hidden again in getSchoolDetailsSuccess.
        showLoading();
        presenter.getSchoolDetailData(schoolId, classTypeId, true);
    }

    @Override
    public void setListener() {

        scrollDetails.setOnScollChangedListener((v, l, t, oldl, oldt) -> {

            // While StatusBarUtil.isViewYTop reports true for the carousel, alpha stays 0.
            // Otherwise the vertical scroll offset t is used directly, so t = 100 gives alpha 100.
            int alphaY = 0;
            if (StatusBarUtil.isViewYTop(mRollView, SchoolDetailsActivity.this)) {
                alphaY = 0;
            } else {
                alphaY = t;
            }
            mToolBar.setAlpha(alphaY);

            // At 255 or more the toolbar counts as opaque and switches to the white back icon and
            // the "up" bind icon; below that it uses the "down" icons.
            if (alphaY >= 255) {
                mToolBar.setLeftImageBtnRes(R.mipmap.icon_back_white);
                if (isShowBinding) {
                    mToolBar.setRightImageButton2Image(R.mipmap.icon_detais_up_bind);
                }
            } else {
                mToolBar.setLeftImageBtnRes(R.mipmap.icon_details_down_back);
                if (isShowBinding) {
                    mToolBar.setRightImageButton2Image(R.mipmap.icon_details_down_bind);
                }
            }


            // The button backgrounds fade opposite to the toolbar, so alpha 100 leaves them at 155
            // and from 255 on they are fully transparent. The isShown checks skip hidden buttons.
            if (mToolBar.getLeftBtn().isShown()) {
                mToolBar.getLeftBtn().getBackground()
                        .setAlpha(alphaY > 255 ? 0 : 255 - alphaY);
            }

            if (mToolBar.getRightImageButton2().isShown()) {
                mToolBar.getRightImageButton2().getBackground()
                        .setAlpha(alphaY <= 255 ? 255 - alphaY : 0);
            }


        });


        // A logged-in user whose details have loaded gets a confirm dialog; anyone else goes to
        // the login route.
        mToolBar.getRightImageButton2().setOnClickListener(v -> bindingSchool());


    }

    private void initRollView() {
        // The height comes from ScreenSizeUtils.getW16H9Scale and the width fills the parent.
        mRollView = findViewById(R.id.roll_school_pager_view);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenSizeUtils.getInstance(this).getW16H9Scale());
        mRollView.setLayoutParams(layoutParams);
        mRollView.setHintView(new StrokePointHintView(this, ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.white)));

        // Created before any data arrives; getSchoolDetailsSuccess later supplies the pictures and
        // school name.
        mRollViewAdapter = new RollViewAdapter(mRollView, this, true, null);
        mRollView.setAdapter(mRollViewAdapter);
    }

    private void initTabs() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // There is one tab per entry of the school_detail_tabs array, in array order. onTabSelect
        // handles positions 0 to 3 and ignores any other.
        String[] tabTitles = getResources().getStringArray(R.array.school_detail_tabs);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Each case records the tab, sets the visibility of the score header and "show
                // more", then tells the fragment to show the matching list.
                switch (position) {
                    case 0:
                        tabPosition = 0;
                        // The class-type tab never shows "show more".
                        tvShowMore.setVisibility(View.GONE);
                        llEvaluate.setVisibility(View.GONE);
                        lineBelowEvaluate.setVisibility(View.GONE);
                        mCategoryFra.setClassTypeAdapter();
                        break;
                    case 1:
                        tabPosition = 1;
                        llEvaluate.setVisibility(View.GONE);
                        lineBelowEvaluate.setVisibility(View.GONE);
                        // mCoachContent is non-null only after a non-empty coach list arrived, so
                        // a missing or empty list hides the link.
                        if (mCoachContent != null) {
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                        mCategoryFra.setSchoolCoachAdapter();
                        break;
                    case 2:
                        tabPosition = 2;
                        // The evaluations tab is the only one that shows the score and count
                        // header.
                        llEvaluate.setVisibility(View.VISIBLE);
                        lineBelowEvaluate.setVisibility(View.VISIBLE);
                        if (mEvaluteContent != null) {
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                        mCategoryFra.setEvaluteAdapter();
                        break;
                    case 3:
                        tabPosition = 3;
                        llEvaluate.setVisibility(View.GONE);
                        lineBelowEvaluate.setVisibility(View.GONE);
                        // The link appears only after a non-empty black list was received.
                        if (mblackList != null) {
                            tvShowMore.setVisibility(View.VISIBLE);
                        } else {
                            tvShowMore.setVisibility(View.GONE);
                        }
                        mCategoryFra.setBlackListAdapter();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Shows the black-list info layout in an AlertDialog with a transparent background. Its width
     * is the screen width minus twice UiUtils.dp2px(35), so a 1080 px screen with 105 px per 35 dp
     * gives 1080 - 210 = 870 px.
     */
    private void showBlackInfoDialog() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_black_info, null);
        Window window = new AlertDialog.Builder(this).setView(dialogView).show().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.width = screenWidth - UiUtils.dp2px(this, 35) * 2;
        window.setAttributes(windowLayoutParams);

    }

    /**
     * The event is sticky, so a location posted before onResume registers is still delivered, and
     * removing it stops the same fix from being delivered again. The distance is shown only once
     * details have loaded, and getSchoolDetailsSuccess computes it itself otherwise.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBaiduLocationSucess(BDLocation location) {
        EventBus.getDefault().removeStickyEvent(location);
        if (schoolDetail != null) {
            String distance = BaiduMapManager.distanceMe(Double.valueOf(schoolDetail.getLat()), Double.valueOf(schoolDetail.getLng()));
            if (!TextUtils.isEmpty(distance)) {
                tvSchoolDistance.setText(String.format(getString(R.string.distance_me), distance));
            }
        }
    }

    /**
     * Takes the class type posted as a sticky event and removes it so it is consumed once; the
     * register button depends on this value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventClassTypeSelect(SchoolClassType currentClassType) {
        EventBus.getDefault().removeStickyEvent(currentClassType);
        this.currentClassType = currentClassType;
    }

    private void bindingSchool() {
        // The login flag comes from preferences. When the user is not logged in, or the details
        // have not loaded yet, this opens the login route.
        boolean isLoginFlag = PreferenceManager.getBoolean(this, "isLoginFlag", false);
        if (isLoginFlag && schoolDetail != null) {
            DialogManager.getInstance().showAlertDialog(this, "确定绑定" + schoolDetail.getName() + "驾校吗?", true, new DialogOnClickListener() {
                @Override
                public void clickLeftButton(View view, BaseDialog dialog) {
                    // Cancel sends no request and only hides the loading indicator.
                    hideLoading();
                }

                @Override
                public void clickRightButton(View view, BaseDialog dialog) {
                    // Loading stays visible until onBindingSchoolSucess or onBindingSchoolFaile
                    // hides it.
                    showLoading();
                    presenter.updateUserSchool(schoolId);
                }
            });
        } else {

            ARouter.getInstance().build("/activity/login").navigation();
        }
    }

    @OnClick({R.id.btn_immediately_register, R.id.tv_show_more})
    public void onViewClicked(View view) {

        // Taps that ClickUtils counts as a double click are dropped, on top of the debouncing in
        // the click listener.
        if (ClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_immediately_register:
                // Without a class type from the sticky event the tap is ignored.
                if (currentClassType == null) {
                    break;
                }
                // The enrollment text sent here comes from the selected class type, not from the
                // school's schoolInfoEnrollment field.
                ARouter.getInstance().
                        build("/activity/registerDetail")
                        .withObject("schoolClassType", currentClassType)
                        .withString("schoolInfoEnrollment", currentClassType.getSchoolOperationEnrollment())
                        .withString("schoolName", schoolName)
                        .withLong("schoolId", schoolId)
                        .navigation();
                break;
            case R.id.tv_show_more:

                // An empty path means the current tab (0 or 3) has no route, so nothing opens.
                String path = "";
                switch (tabPosition) {
                    case 1:
                        path = "/activity/schoolAllCoach";
                        break;
                    case 2:
                        path = "/activity/schoolAllEvaluation";
                        break;
                    default:
                        break;
                }

                if (TextUtils.isEmpty(path)) {
                    break;
                }
                ARouter.getInstance().build(path)
                        .withLong("schoolId", schoolId)
                        .withInt("transType", Const.TANS_FROM_SCHOOL_DETAIL)
                        .withString("schoolName", schoolName)
                        .navigation();
                break;
        }
    }


    @Override
    public void getSchoolDetailsSuccess(SchoolDetailBean data) {
        // Caches the detail, then fills the title, distance, carousel, address and fragment. The
        // distance text is left unchanged when BaiduMapManager returns an empty string.
        hideLoading();

        schoolDetail = data;
        schoolInfoEnrollment = data.getSchoolOperationEnrollment();
        schoolName = data.getName();
        mToolBar.setTitle(schoolName);
        String distance = BaiduMapManager.distanceMe(data.getLat(), data.getLng());
        if (!TextUtils.isEmpty(distance)) {
            tvSchoolDistance.setText(String.format(getString(R.string.distance_me), distance));
        }

        mRollViewAdapter.setDatas(data.getPicture(), data.getName());

        // With zero or one picture the carousel stops auto-play and drops its page indicator;
        // onResume restarts it only when there is more than one picture.
        if (data.getPicture() == null || data.getPicture().length <= 1) {
            mRollView.pause();
            mRollView.setHintView(null);
        }

        tvSchoolLocation.setText(data.getAddress());
        // The fragment gets schoolId from the Intent extra, not from data.
        mCategoryFra.setSchoolId(schoolId);
        mCategoryFra.setSchoolName(schoolName);


        // Class types are passed on only when non-empty, so an empty list leaves the fragment's
        // previous content in place.
        if (schoolDetail.getClassTypes() != null && schoolDetail.getClassTypes().size()>0) {

            mCategoryFra.setClassTypedata(schoolDetail.getClassTypes());
            mCategoryFra.setClassTypeAdapter();

            mClassTypes = schoolDetail.getClassTypes();

        }
    }

    @Override
    public void getBlackDataSuccess(BlackContent data) {

        // A null or empty list leaves mblackList null, which keeps "show more" hidden on that tab.
        if (data.getData() != null && data.getData().size()>0) {

            mCategoryFra.setBlackListdata(data.getData());
            mblackList = data.getData();

        }

    }

    @Override
    public void getCoachesSuccess(SchoolCoachContentBean data) {

        if (data.getContent() != null && data.getContent().size()>0) {
            mCategoryFra.setSchoolCoaches(data.getContent());
            mCoachContent = data.getContent();
        }

    }

    @Override
    public void getEvaluationsSuccess(Evaluation data) {


        if (data.getPage().getContent() != null && data.getPage().getContent().size()>0) {


            mCategoryFra.setSchoolEvaluations(data.getPage().getContent());
            mEvaluteContent = data.getPage().getContent();
        }

        // The count and score labels are updated even when the page holds no evaluations.
        tvEvaluateNum.setText("共" + data.getEvaluCount() + "条评价");
        // Casting to double prints the score in decimal form, so an integral 4 shows as 4.0.
        tvEvaluateScore.setText("(评分" + (double)data.getSchoolScore() + ")");



    }

    /**
     * Wraps an HTML body in a page whose viewport meta fits the device width and disables zoom,
     * and whose CSS caps images at 100% width while keeping their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\""
                + " content=\"width=device-width,"
                + " initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}"
                + "</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    public void onBindingSchoolSucess() {
        hideLoading();
        ToastUtil.showToast(SchoolDetailsActivity.this, "绑定成功");
    }

    @Override
    public void onBindingSchoolFaile() {
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events arrive only while the screen
        // is in the foreground; sticky events posted in between arrive on the next resume.
        EventBus.getDefault().register(this);
        if (schoolDetail != null && schoolDetail.getPicture() != null && schoolDetail.getPicture().length > 1) {
            mRollView.resume();
        }

        // A stored user with a school id hides the bind button, and nothing in this screen shows
        // it again. Clearing isShowBinding stops the scroll listener from resetting its icon.
        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean != null && userBasicInfoBean.getSchoolId() != null) {
            mToolBar.getRightImageButton2().setVisibility(View.GONE);
            isShowBinding = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel is always paused here, but onResume resumes it only when there are several
        // pictures.
        mRollView.pause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
