/*
 * Shows the practice-exam notice screen for one subject. After ARouter injection fills
 * practiceEventBean, initView sets the title, subject and scoring texts from the bean's subject
 * type, then fills in the user's name, sex icon, avatar and licence class from the locally stored
 * user record. Tapping the start button opens a bottom dialog with a tip for that subject.
 * Confirming the dialog opens PracticeExamActivity and posts a sticky PracticeEventBean that
 * carries the subject type. mSubjectType is the state that the setup and the click handler share.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.ui.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 练车考试  申明
 * @ClassName: PracticeExamDeclareActivity
 */
@Route(extras = 1, path = "/activity/practice_exam_declare")
public class PracticeExamDeclareActivity extends BaseActivity {

    @BindView(R.id.practice_exam_declare_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.iv_practice_exam_declare_head)
    CircleImageView mIvHead;
    @BindView(R.id.iv_practice_exam_declare_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_practice_exam_declare_nickname)
    TextView mNickname;
    @BindView(R.id.tv_practice_exam_declare_subject)
    TextView mTvExamSubject;
    @BindView(R.id.tv_practice_exam_declare_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_practice_exam_declare_standard)
    TextView mTvExamStandard;
    @BindView(R.id.tv_practice_exam_declare_pass_standard)
    TextView mTvPassStandard;
    @BindView(R.id.btn_practice_exam_declare_start)
    Button mBtnStartExam;

    private UserBasicInfoBean mUserBasicInfoBean;

    /**
     * Stays 0 when no event bean arrived, so the analytics code and the dialog tip then follow the
     * first-subject branch.
     */
    private int mSubjectType = 0; //0：科目一 3：科目四

    /**
     * Falls back to "C" when the stored user has no licence class, which makes getDriType show the
     * small-car label.
     */
    private String mDrivingType = "C";

    @Autowired
    PracticeEventBean practiceEventBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_exam_declare;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before practiceEventBean is read; without it the field stays null and only the
        // defaults apply.
        ARouter.getInstance().inject(this);

        mToolBar.finish(this);


        // With no bean, the toolbar title and the subject and scoring texts are left as the layout
        // defines them.
        if(practiceEventBean!=null){
            mSubjectType = practiceEventBean.getSubjectType();

            int s_color = getResources().getColor(R.color.practice_exam_score);
            // A subject type that matches neither constant still gets the pass-standard text
            // below, but no title and no standard text.
            if (mSubjectType==Const.SubjectType.SUBJECT_ONE){
                mToolBar.setTitle(getResources().getString(R.string.title_practice_exam_one));
                mTvExamSubject.setText(getResources().getString(R.string.practice_subject_one_exam_subject));
                // The two numbers are the keywords handed to StringUtils.changeKeyWordColor
                // together with the score color.
                mTvExamStandard.setText(StringUtils.changeKeyWordColor(s_color,getResources().getString(R.string.practice_subject_one_exam_standard),"100", "45"));
            }else if(mSubjectType==Const.SubjectType.SUBJECT_FOUR){
                mToolBar.setTitle(getResources().getString(R.string.title_practice_exam_four));
                mTvExamSubject.setText(getResources().getString(R.string.practice_subject_four_exam_subject));
                mTvExamStandard.setText(StringUtils.changeKeyWordColor(s_color,getResources().getString(R.string.practice_subject_four_exam_standard),"50", "30"));
            }

            mTvPassStandard.setText(StringUtils.changeKeyWordColor(s_color,getResources().getString(R.string.practice_exam_pass_standard),"100", "90"));


        }


        // Compares with the literal 0 rather than a constant, so any nonzero type, not only
        // subject four, selects the second code.
        if(mSubjectType==0){
            mobclickAgentCode = "ST331";
        }else{
            mobclickAgentCode = "ST361";
        }


        // If no user is stored, the name, sex, avatar and car-type views are left untouched.
        mUserBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (mUserBasicInfoBean != null) {
            String nickName = mUserBasicInfoBean.getNickName();
            String name = mUserBasicInfoBean.getName();
            String icon = mUserBasicInfoBean.getLogo();
            String sex = mUserBasicInfoBean.getSex();
            mDrivingType = mUserBasicInfoBean.getDrivingPermitted();

            if (mDrivingType==null){
                mDrivingType = "C";
            }

            mTvCarType.setText(getDriType(mDrivingType));

            // Uses the real name when the nickname is empty.
            if (!VerifyUtil.isEmpty(nickName)){
                mNickname.setText(nickName);
            }else{
                mNickname.setText(name);
            }

            // Any value other than exactly "FEMALE", including null, shows the male icon.
            if ("FEMALE".equals(sex)){
                mIvSex.setImageResource(R.mipmap.ic_community_person_female);
            }else{
                mIvSex.setImageResource(R.mipmap.ic_community_person_male);
            }

            GlideImgManager.getInstance().loadHeadImageView(mActivity,icon,mIvHead,sex);
        }

    }

    /**
     * 根据类型显示车辆类型
     * @param drivingType
     */
    private String getDriType(String drivingType) {
        // Only the first character of the licence class picks the label. For example, "B2" gives
        // type "B" and the B truck label, while an empty string or an unlisted letter such as "D"
        // keeps the small-car default. The caller has already ensured that drivingType is not
        // null.
        String type = "";
        String carType = "小车  (C1,C2,C3)";
        if (drivingType.length()>0){
            type = drivingType.substring(0,1);
        }
        if (type.contains("A")){
            carType = "货车  (A1,A2,A3)";
        }else if(type.contains("B")){
            carType = "货车  (B1,B2,B3)";
        }else if (type.contains("C")){
            carType = "小车  (C1,C2,C3)";
        }

        return carType;
    }

    @OnClick(R.id.btn_practice_exam_declare_start)
    public void onViewClicked() {

        // The inflated view goes to DialogManager, and its tip text and button are set up after
        // the dialog is shown.
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_examination_tip, null);
        DialogManager.getInstance().examTipDialog(mActivity, dialogView, Gravity.BOTTOM, 0);

        TextView tv_tip = (TextView) dialogView.findViewById(R.id.tv_practice_exam_declare_dialog_tip);
        Button btn_sure = (Button) dialogView.findViewById(R.id.btn_practice_exam_declare_dialog_sure);

        // Any subject type other than 0 shows the subject-four tip.
        if (mSubjectType==0){
            tv_tip.setText(getResources().getString(R.string.exam_subject_one_tip));
        }else{
            tv_tip.setText(getResources().getString(R.string.exam_subject_four_tip));
        }
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                startActivity(new Intent(mActivity,PracticeExamActivity.class));
                // Posting as sticky keeps the event in EventBus, so a subscriber that registers
                // after this call still receives the latest one.
                EventBus.getDefault().postSticky(new PracticeEventBean(mSubjectType, 3,1));
            }
        });

    }
}
