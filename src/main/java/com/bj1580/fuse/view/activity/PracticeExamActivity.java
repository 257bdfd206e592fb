/*
 * Runs a driving-theory question session as a paged set of questions, either as a timed mock exam
 * or as chapter or wrong-question practice. A sticky PracticeEventBean fills in the subject, mode,
 * chapter and start position when initView registers with EventBus. initView picks the layout for
 * the mode, and initData asks the presenter for questions, which come back through
 * getQuestionBankSucceed and build the ViewPager. mHaveFinishedIndex, the 1-based current
 * question, is shared by page changes, the wrong-question book and auto-advance. Mock exams end
 * through submitScore, which uploads the log, scores, reads the timer and opens the result screen.
 */
package com.bj1580.fuse.view.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.AdvertEnum;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.PracticeExamResultBean;
import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.PracticeExamPresenter;
import com.bj1580.fuse.view.adapter.AdvertAdapter;
import com.bj1580.fuse.view.adapter.SelectedQuestionAdapter;
import com.bj1580.fuse.view.fragment.PracticeExamFragmentAdapter;
import com.bj1580.fuse.view.inter.IPracticeExamView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.widget.Anticlockwise;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PracticeExamActivity extends BaseActivity<PracticeExamPresenter, IPracticeExamView> implements IPracticeExamView {

    /**
     * Tab labels for answering and memorising; index 1 selects memorise mode in switchModel and
     * any other index selects answering.
     */
    private String[] mTitles = {"做题模式", "背题模式"};
    /**
     * Countdown lengths passed to Anticlockwise.initTime, chosen by subject in
     * initSimulationExamView.
     */
    private final long EXAMINATION_TIME_SUBJECT_ONE = 2700;
    private final long EXAMINATION_TIME_SUBJECT_FOUR = 1800;

    @BindView(R.id.practice_exam_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_question_number_progress)
    TextView mTvQuestionNumberProgress;
    @BindView(R.id.tv_practice_exam_correct_num)
    public TextView tvPracticeExamCorrectNum;
    @BindView(R.id.tv_practice_exam_error_num)
    public TextView tvPracticeExamErrorNum;
    @BindView(R.id.practice_exam_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.rl_practice_exam_choose_question_num)
    RelativeLayout mRlChooseQuestionNum;
    @BindView(R.id.practice_exam_roll_pager)
    RollPagerView mBannerRollPager;
    @BindView(R.id.tv_practice_exam_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_practice_exam_add_error)
    TextView mTvAddError;
    @BindView(R.id.practice_exam_anticlockwise)
    Anticlockwise mAnticlockwise;
    @BindView(R.id.tip_view)
    RelativeLayout rlTipView;
    @BindView(R.id.btn_know)
    ImageButton btnKnow;
    @BindView(R.id.tl_tab)
    SegmentTabLayout tabLayout;

    private int mChapterId;
    private int mSex; //用户性别
    private String mHeadUrl; //用户头像url
    private int mPracticeType; //练习类型
    private int mSubjectType; //科目类型
    private int mExamModel; //考试类型，模拟考试、章节练习等
    /**
     * Public so code outside this class can update the counts; calculateScore, pressKeyBack and
     * submitExamQuestion read them to get the score and the unanswered count.
     */
    public int mErrorNumber;//错题数量
    public int mRightNumber;//正确题数量
    private int mScore; //考试分数
    private String mUsedTime; //考试耗时
    private AdvertAdapter mAdvertAdapter;
    private List<AdvertBean> mAdvertDatas;
    private PracticeExamFragmentAdapter mViewPagerAdapter;

    /**
     * 1-based, so the page position is one less; it starts at 1 and is replaced by the sticky
     * event's value.
     */
    public int mHaveFinishedIndex = 1; //当前题目序号

    /**
     * Defaults to "C" and is replaced by the stored user's licence type when a user record exists.
     */
    private String mDrivingType = "C"; //驾照类型

    private List<QuestionBankBean> mQuestionBankData = new ArrayList<>(); //题库数据

    public QuestionSqlManager mQuestionSqlManager = new QuestionSqlManager(mActivity); //本地数据库操作类

    /**
     * Passed to each new pager adapter; switchModel flips it and rebuilds the pager so the pages
     * pick up the new mode.
     */
    private boolean mIsZuoTi = true; //是否是做题模式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_exam;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tab data must be set before the tab listener in setListener can report positions
        // that match mTitles.
        tabLayout.setTabData(mTitles);
        if(this.mSubjectType == 0){
            mobclickAgentCode = "ST3311";
        }else {
            mobclickAgentCode = "ST3611";
        }
        // Registering delivers the sticky PracticeEventBean to onEventSubjectType on the main
        // thread, which sets mExamModel, mPracticeType and mChapterId; the mode branch below and
        // initData read those values.
        EventBus.getDefault().register(this);

        // The flag is cleared before the tip is shown, so the tip appears only on the first
        // session, even if the user leaves without dismissing it.
        if(PreferenceManager.getBoolean(this, "com.synedex.student.is_fist_practice", true)){
            PreferenceManager.putBoolean(this, "com.synedex.student.is_fist_practice", false);
            this.showTipView();
        }

        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if(userBasicInfoBean != null){
            mDrivingType = userBasicInfoBean.getDrivingPermitted();
            mHeadUrl = userBasicInfoBean.getLogo();
            // Any sex value other than "FEMALE", including null, maps to 1.
            if("FEMALE".equals(userBasicInfoBean.getSex())) {
                mSex = 2;
            } else {
                mSex = 1;
            }
        }

        // Exam model 3 is the mock exam; every other model gets the practice layout.
        if (mExamModel == 3) { //模拟考试模式
            this.initSimulationExamView();
        } else {
            this.initChapterPracticeView();
        }

        //广告轮播
        mAdvertDatas = new ArrayList<>();
        // Passing null removes the banner's page indicator; the adapter starts with an empty list
        // until advert data arrives.
        mBannerRollPager.setHintView(null);
        mAdvertAdapter = new AdvertAdapter(mBannerRollPager, this, mAdvertDatas, false);
        mBannerRollPager.setAdapter(mAdvertAdapter);

    }

    /**
     * Tapping the overlay or the button both hide it; nothing else is stored, since the preference
     * flag was already cleared.
     */
    private void showTipView(){
        rlTipView.setVisibility(View.VISIBLE);
        rlTipView.setOnClickListener((View v) -> rlTipView.setVisibility(View.GONE));
        btnKnow.setOnClickListener((View v) -> rlTipView.setVisibility(View.GONE));
    }

    @Override
    protected void initData() {
      // The result comes back asynchronously through getQuestionBankSucceed, so the pager is built
      // only once the questions exist.
      presenter.getQuestionBank(mQuestionSqlManager, mExamModel, mSubjectType, mDrivingType, mChapterId, mPracticeType);
    }

    @Override
    public void getQuestionBankSucceed(List<QuestionBankBean> questionBankBeans) {
        // The list is cleared and refilled rather than replaced, because the pager adapter and the
        // grid dialog are handed this same list object.
        mQuestionBankData.clear();
        mQuestionBankData.addAll(questionBankBeans);
        this.initViewPager();
    }

    @Override
    public void getAdvertBannerDataSucceed(Map<AdvertEnum, List<AdvertBean>> result) {
        // An empty map returns before any visibility change, so the banner keeps its current
        // state; only an empty APP_QUESTION list hides it.
        if (VerifyUtil.isEmpty(result)) return;

        List<AdvertBean> advertBannerBeanList = result.get(AdvertEnum.APP_QUESTION);
        if (VerifyUtil.isEmpty(advertBannerBeanList) || advertBannerBeanList.size() <= 0) {
            mBannerRollPager.setVisibility(View.GONE);
        } else {
            mBannerRollPager.setVisibility(View.VISIBLE);
            mAdvertAdapter.setAvdertDatas(advertBannerBeanList);
        }
    }

    private void initChapterPracticeView() { //章节练习视图
        mTvSubmit.setVisibility(View.GONE);
        mAnticlockwise.setVisibility(View.GONE);

        // Practice type 2 is the wrong-question book, so the action button removes questions;
        // other types add them and offer the answer/memorise tabs.
        if (mPracticeType == 2) { //错题
            mTvAddError.setText("移除错题");
            mToolBar.setTitle("我的错题");
        } else {
            mTvAddError.setText("加入错题");
            mToolBar.setTitle("");
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initSimulationExamView() { //模拟考试视图
        mAnticlockwise.setVisibility(View.VISIBLE);
        // Mock exams hide the mode tabs, so mIsZuoTi stays true and answers are always taken.
        tabLayout.setVisibility(View.GONE);

        mAnticlockwise.setVisibility(View.VISIBLE);
        mAnticlockwise.setTimeFormat("mm分ss秒");
        // Only the two listed subject constants set a time limit; for any other subject type,
        // initTime is not called.
        switch (mSubjectType) {
            case Const.SubjectType.SUBJECT_ONE:
                mAnticlockwise.initTime(EXAMINATION_TIME_SUBJECT_ONE);
                break;
            case Const.SubjectType.SUBJECT_FOUR:
                mAnticlockwise.initTime(EXAMINATION_TIME_SUBJECT_FOUR);
                break;
        }

        // When the countdown reaches zero the exam is submitted automatically, with the same
        // result flow as a confirmed submit.
        mAnticlockwise.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                PracticeExamActivity.this.submitScore();
            }
        });
        mAnticlockwise.start();
        mTvSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * Called after loading and after every mode switch; each call makes a new adapter, so the
     * pager returns to the first question unless the resume case below applies.
     */
    private void initViewPager() {
        mTvQuestionNumberProgress.setText("1/" + mQuestionBankData.size());
        mViewPagerAdapter = new PracticeExamFragmentAdapter(this.getSupportFragmentManager(), mQuestionBankData,
                mExamModel, mSubjectType, mIsZuoTi, mPracticeType);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Only model 4 with practice type 1 resumes; for example, an event index of 12 shows
        // "12/N" and opens page 11.
        if(mExamModel == 4 && mPracticeType == 1){
            mTvQuestionNumberProgress.setText(mHaveFinishedIndex + "/" + mQuestionBankData.size());
            mViewPager.setCurrentItem(mHaveFinishedIndex - 1);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the 0-based page to the 1-based index, so page 0 shows "1/N".
                mHaveFinishedIndex = position + 1;
                mTvQuestionNumberProgress.setText((mHaveFinishedIndex) + "/" + mQuestionBankData.size());

                // In model 4 the position is saved under the chapter id as the preference key,
                // which lets the place in that chapter be kept.
                if(mExamModel == 4){
                    PreferenceManager.putInt(mActivity, String.valueOf(mChapterId), mHaveFinishedIndex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressKeyBack();
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchModel(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    /**
     * Back behaviour differs by mode: a mock exam asks for confirmation, while practice uploads
     * the answer log and closes at once.
     */
    private void pressKeyBack() {
        if (mExamModel == 3) { //模拟考试
            //模拟考试，点返回键提示
            int leftQuestionNum;
            // Subject type 0 counts against 100 questions and any other type against 50; for
            // example, 30 right and 5 wrong on type 0 leaves 65 in the dialog text.
            if (mSubjectType == 0) {
                leftQuestionNum = 100 - mErrorNumber - mRightNumber;
            } else {
                leftQuestionNum = 50 - mErrorNumber - mRightNumber;
            }
            this.backDialogTip(leftQuestionNum);

        } else {
            //非模拟考试,点返回键，直接上传做题记录
            this.presenter.upLoadQuestionLog();
            this.finish();
        }
    }

    /**
     * Each branch sends an analytics event and sets the mode flag; the pager is then rebuilt so
     * the new flag takes effect.
     */
    private void switchModel(int position) {
        switch (position) {
            case 1:
                if(this.mSubjectType == 0) {
                    this.mobclickAgentEvent("ST3341");
                }else {
                    this.mobclickAgentEvent("ST3642");
                }
                mIsZuoTi = false;
                break;
            default:
                if(this.mSubjectType == 0) {
                    this.mobclickAgentEvent("ST3342");
                }else{
                    this.mobclickAgentEvent("ST3642");
                }
                mIsZuoTi = true;
                break;
        }
        this.initViewPager();
    }

    /**
     * Sticky delivery means this event can be posted before the activity exists and still arrive
     * on registration; a null event leaves every field unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSubjectType(PracticeEventBean practiceEventBean) { //接收考试类型
        if (practiceEventBean == null) return;

        mSubjectType = practiceEventBean.getSubjectType();
        mExamModel = practiceEventBean.getExamModel();
        mHaveFinishedIndex = practiceEventBean.getHaveFinishedIndex();
        mChapterId = practiceEventBean.getChapterId();
        mPracticeType = practiceEventBean.getPracticeType();
    }

    /**
     * Inserts the question at the current 1-based index; it throws if the index is past the end of
     * the list.
     */
    public void aoutoInsterErrorBook() { //当前题目加入错题本
        QuestionBankBean questionBankBean = mQuestionBankData.get(mHaveFinishedIndex - 1);
        mQuestionSqlManager.insertToErrorBook(questionBankBean);
    }

    /**
     * Stops the countdown as a side effect, so calling this ends the exam timer; submitScore calls
     * it only once it has scored the exam.
     */
    public String getUsedTime() {
        mAnticlockwise.stop();
        return mAnticlockwise.getUsedTime();
    }

    /**
     * 计算分数
     */
    public int calculateScore() {
        int score = 0;
        // Subject type 0 scores 1 point per right answer and type 3 scores 2; any other type
        // scores 0. For example, 45 right on type 3 gives 90.
        switch (mSubjectType) {
            case 0:
                score = mRightNumber * 1;
                break;
            case 3:
                score = mRightNumber * 2;
                break;
        }
        return score;
    }

    /**
     * 未完成的题目，提示用户
     */
    public void submitQuestionTip(int leftQuestionNum) {
        // The left button submits at once and the right button only closes the dialog, so the exam
        // goes on with the timer still running.
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText(String.format(this.getResources().getString(R.string.practice_exam_submit_tip), leftQuestionNum));
        builder.setLeftButtonText("确认交卷");
        builder.setLeftButtonTextColor(R.color.color_black_hui);
        builder.setRightButtonText("继续做题");
        builder.setRightButtonTextColor(R.color.assist_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                PracticeExamActivity.this.submitScore();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    public void submitScore() {
        // The answer log is uploaded before scoring, and the activity finishes after navigating,
        // so the result screen replaces this one.
        this.presenter.upLoadQuestionLog();

        mScore = this.calculateScore();
        mUsedTime = this.getUsedTime();
        // Turns the "mm分ss秒" timer text into "mm:ss": for "12分34秒", the part before 分 is "12" and
        // the part between 分 and the last character is "34", giving "12:34".
        String time = mUsedTime.substring(0, mUsedTime.indexOf("分"))
                + ":"
                + mUsedTime.substring(mUsedTime.indexOf("分") + 1, mUsedTime.length() - 1);
        PracticeExamResultBean practiceExamResultBean = new PracticeExamResultBean(mScore, time, mSubjectType, mHeadUrl, mSex);
        ARouter.getInstance()
                .build("/activity/practice_exam_result")
                .withObject("resultBean", practiceExamResultBean)
                .withBoolean("isNeedUpLoadScore", true)
                .navigation();
        this.finish();
    }

    /**
     * The move runs after a 500 ms post plus a 500 ms sleep, about one second in all. Because
     * mHaveFinishedIndex is 1-based, using it as the page position goes to the next question: on
     * question 3 (page 2) it moves to page 3, question 4.
     */
    public void moveToNext() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    if (mViewPager != null)
                        mViewPager.setCurrentItem(mHaveFinishedIndex);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Here the buttons are the other way round from submitQuestionTip: left stays in the exam, and
     * right uploads the log and leaves without scoring.
     */
    private void backDialogTip(int leftQuestionNum) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText(String.format(this.getResources().getString(R.string.practice_exam_back_tip), leftQuestionNum));
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                PracticeExamActivity.this.presenter.upLoadQuestionLog();
                PracticeExamActivity.this.finish();
            }
        });
    }

    /**
     * Unanswered count is 100 for type 0 and 50 for type 3, minus answered questions; any other
     * type starts from 0 and so goes straight to submitScore. With 0 or fewer left, the exam
     * submits without asking.
     */
    private void submitExamQuestion() {
        int leftQuestionNum = 0;
        switch (mSubjectType) {
            case 0:
                leftQuestionNum = 100;
                break;
            case 3:
                leftQuestionNum = 50;
                break;
        }
        //提示用户还剩下多少道题没做
        leftQuestionNum = leftQuestionNum - mRightNumber - mErrorNumber;
        if (leftQuestionNum > 0) {
            this.submitQuestionTip(leftQuestionNum);
        } else {
            this.submitScore();
        }
    }

    /**
     * 加入或者移除错题
     */
    private void addOrRemoveErrorQuestion() {
        // Returns without doing anything when the index is past the end of the list, which can
        // happen after questions are removed.
        if (mHaveFinishedIndex > mQuestionBankData.size()) {
            return;
        }

        QuestionBankBean questionBankBean = mQuestionBankData.get(mHaveFinishedIndex - 1);
        // In the wrong-question book the button removes the question; in other modes it adds it,
        // and the toast shows only when insertToErrorBook does not return -1.
        if (mPracticeType == 2) { //删除本地数据库错题本
            this.deleteErrorQuestion();
        } else { //插入到本地数据库错题本中
            if (mQuestionSqlManager.insertToErrorBook(questionBankBean) != -1) {
                ToastUtil.showToast(mActivity, "加入成功");
            }
        }
    }

    /**
     * 删除本地数据库错题本
     */
    public void deleteErrorQuestion() {
        // The question is removed from the list even if the database delete reports no rows, so
        // the pager always drops the page.
        QuestionBankBean questionBankBean = mQuestionBankData.get(mHaveFinishedIndex - 1);
        if (mQuestionSqlManager.deleteErrorBookFromId(questionBankBean.id) > 0) {
            ToastUtil.showToast(mActivity, "移除成功");
        }
        mQuestionBankData.remove(mHaveFinishedIndex - 1);
        this.mViewPagerAdapter.notifyDataSetChanged();
        // Keeps the same position, so the question after the removed one slides into view; once
        // the list is empty the activity closes.
        mViewPager.setCurrentItem(mHaveFinishedIndex - 1);
        mTvQuestionNumberProgress.setText(mHaveFinishedIndex + "/" + mQuestionBankData.size());
        if (mQuestionBankData.size() == 0) this.finish();
    }

    /**
     * 选题跳转
     */
    private void selectJumpToQuestion() {
        View view = View.inflate(mActivity, R.layout.dialog_chosenumber, null);
        TextView tvRightNum = (TextView) view.findViewById(R.id.tv_right);
        TextView tvErrorNum = (TextView) view.findViewById(R.id.tv_error);
        tvRightNum.setText(mRightNumber + "");
        tvErrorNum.setText(mErrorNumber + "");
        GridView gvQuestionNum = (GridView) view.findViewById(R.id.gv_question_number);
        // A transparent selector stops the grid from drawing its default press highlight over the
        // custom number cells.
        gvQuestionNum.setSelector(new ColorDrawable(0));
        // The adapter shares the live question list, and each grid position maps straight to the
        // pager page of the same number.
        gvQuestionNum.setAdapter(new SelectedQuestionAdapter(mActivity, mQuestionBankData));
        DialogManager.getInstance().displayDialog(mActivity, view, Gravity.BOTTOM, 0);

        gvQuestionNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mViewPager.setCurrentItem(position);
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so back never closes the activity directly;
        // pressKeyBack decides whether to finish or ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.pressKeyBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so this activity gets no more PracticeEventBean
        // deliveries once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_practice_exam_add_error, R.id.tv_question_number_progress, R.id.tv_practice_exam_submit, R.id.rl_practice_exam_choose_question_num})
    public void onViewClicked(View view) {
        // The progress text and the choose-question area both open the same jump dialog.
        switch (view.getId()) {
            case R.id.tv_practice_exam_add_error:
                this.addOrRemoveErrorQuestion();
                break;
            case R.id.tv_question_number_progress:
                this.selectJumpToQuestion();
                break;
            case R.id.tv_practice_exam_submit:
                this.submitExamQuestion();
                break;
            case R.id.rl_practice_exam_choose_question_num:
                this.selectJumpToQuestion();
                break;
        }
    }

}
