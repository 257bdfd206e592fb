/*
 * Builds one tab of the driving-study screen: the "position" argument picks the subject's button
 * icons, labels and request keys, and the presenter then loads a two-column video grid. A click
 * either routes straight to an ARouter path or starts a presenter request, and the presenter
 * answers through the ILearnCarChildView callbacks below, which re-enable the buttons and finish
 * the navigation. For the question-bank buttons, examClickType records which button was pressed,
 * so the shared success and failure callbacks know where to go once the bank check ends. The
 * fragment is registered on EventBus only between onResume and onPause, which is when a sticky
 * login event can reload the videos.
 */
package com.bj1580.fuse.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LoginFlagBean;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.QuestionBankUpdateBean;
import com.bj1580.fuse.bean.VideoChapterBean;
import com.bj1580.fuse.bean.VideoChapterContent;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.presenter.LearnCarChildPresenter;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.utils.QuestionBankUpdateUtil;
import com.bj1580.fuse.view.activity.ChapterPracticeActivity;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.adapter.VideoAdapter;
import com.bj1580.fuse.view.inter.ILearnCarChildView;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.VerifyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学车子页面：
 <p>
 在{@code initView()}中，根据position区分科目类型，设置不同类型下的按钮图标和文本。
 具体有四种科目类型，分别为：科一(显示顺序0)，科二(显示顺序1)，科三(显示顺序2)，科四(显示顺序3)。
 <p>
 在{@code initData()}中请求视频数据，根据请求的结果刷新adapter。
 */
public class LearnCarChildFragment extends BaseFragment<LearnCarChildPresenter, ILearnCarChildView>
        implements ILearnCarChildView{

    @BindView(R.id.btn_top_left)
    Button mBtnLeft;
    @BindView(R.id.btn_top_right)
    Button mBtnRight;
    @BindView(R.id.btn_bottom_one)
    Button mBtnFirst;
    @BindView(R.id.btn_bottom_two)
    Button mBtnSecond;
    @BindView(R.id.btn_bottom_three)
    Button mBtnThird;
    @BindView(R.id.btn_bottom_four)
    Button mBtnFour;
    @BindView(R.id.tv_learn_car_video)
    TextView mTvVideoTitle;
    @BindView(R.id.recycler_view_learn_car)
    RecyclerView mRecyclerView;
    @BindView(R.id.bottom_group)
    Group bottomGroup;
    @BindView(R.id.rl_video_title)
    RelativeLayout rlVideoTitle;

    /**
     * Indexed by position in initView and by mSubjectType for the more-videos link, so it needs an
     * entry for every index those can take.
     */
    private String[] mVideoTitle;
    //视频列表的集合
    private List<VideoChapterBean> mVideoData;
    //recyclerView的适配器
    private VideoAdapter mVideoAdapter;
    /**
     * Subject key ("ONE" to "FOUR") that initData passes to the presenter's video requests; it
     * stays null for a position outside 0 to 3.
     */
    private String part;
    /**
     * Set only for positions 0 and 3 (to 1 and 4); otherwise it keeps 0, and it is read only by
     * the media_play route.
     */
    private int subject;
    private QuestionBankUpdateUtil questionUpdateUtil;
    private String strategyUrl;
    private String problemUrl;
    /**
     * Only positions 0 and 3 set strategyPosition, and they are the only subjects whose first
     * bottom button requests the strategy URL.
     */
    private String strategyPosition;
    private String problemPosition;
    //科目类型，现在分为4种，0-3
    private int mSubjectType = 0;
    /**
     * Tab index from the arguments; it selects the subject, the title and which video request
     * initData makes.
     */
    private int position;
    /*
    点击按钮后需要先获取题库更新信息再跳转，所以要记录点击的是哪个按钮
     */
    private int examClickType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_car_child;
    }

    @Override
    protected void initView() {
        // The presenter is shared with the util, which getQuestionBankInfoSucceed calls when the
        // bank needs an update.
        questionUpdateUtil = new QuestionBankUpdateUtil(getContext(),presenter);
        //只有position为1时，底部按钮要隐藏
        position = getArguments().getInt("position", 0);
        bottomGroup.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        //按钮都放在这里，方便初始化
        Button[] btns = new Button[]{mBtnLeft, mBtnRight, mBtnFirst, mBtnSecond, mBtnThird, mBtnFour};
        //科目一和科目四共用一个图标资源
        TypedArray oneAndFour = getResources().obtainTypedArray(R.array.learn_car_btn_one_and_four);
        // Each TypedArray is recycled exactly once: initViewBySubject recycles the one it is
        // given, and the checks after the switch recycle the rest.
        TypedArray two = getResources().obtainTypedArray(R.array.learn_car_btn_two);
        TypedArray third = getResources().obtainTypedArray(R.array.learn_car_btn_third);
        String[] oneText = getResources().getStringArray(R.array.learn_car_btn_text_one);
        String[] fourText = getResources().getStringArray(R.array.learn_car_btn_text_four);
        String[] twoText = getResources().getStringArray(R.array.learn_car_btn_text_two);
        String[] thirdText = getResources().getStringArray(R.array.learn_car_btn_text_third);
        // Positions 1 and 2 leave subject at 0.
        if (position == 0) {
            subject = 1;
        } else if (position == 3) {
            subject = 4;
        }
        mVideoTitle = getResources().getStringArray(R.array.learn_car_tv_video_title);
        // A position beyond the title array throws here, before the switch can fall to default.
        mTvVideoTitle.setText(mVideoTitle[position]);
        //根据不同的科目，初始化按钮的图标和文字
        switch (position) {
            case 0:
                // mobclickAgentCode is an inherited field and is set only for subject one.
                mobclickAgentCode = "ST33";
                mSubjectType = Const.SubjectType.SUBJECT_ONE;
                part = "ONE";
                strategyPosition = "ONT_STRATEGY";
                problemPosition = "ONT_QUESTION";
                //初始化科目一的界面布局
                initViewBySubject(btns, oneAndFour, oneText);
                break;
            case 1:
                // There is no strategy key here; the bottom buttons that use it are hidden for
                // position 1 above.
                mSubjectType = Const.SubjectType.SUBJECT_TWO;
                part = "TWO";
                problemPosition = "TWO_QUESTION";
                //初始化科目二的界面布局
                initViewBySubject(btns, two, twoText);
                break;
            case 2:
                mSubjectType = Const.SubjectType.SUBJECT_THIRD;
                part = "THREE";
                problemPosition = "THREE_QUESTION";
                //初始化科目三的界面布局
                initViewBySubject(btns, third, thirdText);
                break;
            case 3:
                mSubjectType = Const.SubjectType.SUBJECT_FOUR;
                part = "FOUR";
                strategyPosition = "FOUR_STRATEGY";
                problemPosition = "FOUR_QUESTION";
                //初始化科目四的界面布局
                initViewBySubject(btns, oneAndFour, fourText);
                break;
            // Any other position leaves part, the keys and the button icons untouched.
            default:
                break;
        }
        // initViewBySubject recycles the array it receives, so only the unused ones are recycled here.
        if (position != 0 && position != 3) {
            oneAndFour.recycle();
        }
        // Position 1 handed this array to initViewBySubject, which already recycled it.
        if (position != 1) {
            two.recycle();
        }
        if (position != 2) {
            third.recycle();
        }
        //初始化recyclerview
        mVideoData = new ArrayList<>();
        // Two videos per row. Nested scrolling is off so the grid does not scroll separately from
        // its parent.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter starts on the empty mVideoData list; getVideoDataSucceed later swaps in the
        // loaded list with setNewData.
        mVideoAdapter = new VideoAdapter(getContext(), R.layout.item_learn_car_video, mVideoData);
        mRecyclerView.setAdapter(mVideoAdapter);
    }

    /**
     * 根据科目来初始化按钮的图标，文字，以及必要的操作
     *
     * @param btns     页面所有的按钮集合
     * @param typed    当前科目的图标资源索引
     * @param textList 当前科目下的按钮文字
     */
    private void initViewBySubject(Button[] btns, TypedArray typed, String[] textList) {
        Drawable drawable;
        Button button;
        ConstraintLayout.LayoutParams params;
        // The loop runs over the icon array's length, so btns and textList must be at least that
        // long. For example, a 4-entry array styles mBtnLeft, mBtnRight, mBtnFirst and mBtnSecond
        // and leaves the last two buttons unchanged.
        for (int i = 0; i < typed.length(); i++) {
            // An entry without a resource id falls back to the raider icon.
            drawable = ContextCompat.getDrawable(getContext(),
                    typed.getResourceId(i, R.mipmap.icon_learn_car_raider));
            //设置drawable的边界
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button = btns[i];
            // setCompoundDrawables draws only within the bounds already set, so setBounds above
            // must run first.
            button.setCompoundDrawables(null, drawable, null, null);
            button.setText(textList[i]);
            // Indexes 2 and up are the bottom-row buttons; weight 1 makes them share the row's
            // width equally in their constraint chain.
            if (i >= 2) {
                params = (ConstraintLayout.LayoutParams) button.getLayoutParams();
                if (params != null) {
                    params.horizontalWeight = 1.0f;
                    button.setLayoutParams(params);
                }
            }
        }
        // The caller must not use the array after this call.
        typed.recycle();
    }

    @Override
    protected void initData() {
        // Positions 0 and 3 use getNmgVideoData with the last flag true, and the others use
        // getVideoData with it false; refreshData calls this again after a login.
        if (position == 0 || position == 3)
            presenter.getNmgVideoData(true, part, true);
        else
            presenter.getVideoData(true, part, false);
    }

    @Override
    public void setListener() {
        mVideoAdapter.setOnItemClickListener((adapter1, view, position1) -> {
            //点击位置偏移2后取对应的数据
            VideoChapterBean bean = mVideoAdapter.getItem(position1 + 2);
            //跳转到视频播放地址
            if (mSubjectType == 0 || mSubjectType == 3) {
                ARouter.getInstance().build("/activity/video/media_play").withLong("videoChapterId", bean.getId())
                        .withInt("subject", subject).navigation();
            } else {
                ARouter.getInstance().build("/activity/video/play").withLong("videoChapterId", bean.getId())
                        .withString("pictureUrl", bean.getPictureUrl()).withString("videoChapterTitle", bean.getTitle())
                        .navigation();
            }
        });
    }

    /**
     * 跳转到章节练习
     */
    private void jumpToChapterPractice(int selectedType) {
        // The practice bean is posted sticky after startActivity, so the new activity still
        // receives it when it registers later. The top-right button passes 2 and the second bottom
        // button passes 1.
        Intent intent = new Intent(getContext(), ChapterPracticeActivity.class);
        startActivity(intent);
        PracticeEventBean bean = new PracticeEventBean();
        bean.setSubjectType(mSubjectType);
        bean.setPracticeType(selectedType);
        EventBus.getDefault().postSticky(bean);
    }

    /**
     * 登录成功会收到该消息，重新加载数据
     *
     * @param bean
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void refreshData(LoginFlagBean bean) {
        // Sticky on the main thread, so a login flag posted while this fragment was unregistered
        // arrives at the next onResume.
        if(bean==null){
            return;
        }
        if(bean.loginSucceed){
            initData();
        }
        // Removing the event stops the next onResume from handling it again; a failed-login flag
        // is also removed, without a reload.
        EventBus.getDefault().removeStickyEvent(bean);
    }

    @Override
    public void showErrorView() {
        // Re-enables the two bottom buttons that clickButton1 and getQuestionBankInfo disable
        // while a request is pending.
        super.showErrorView();
        mBtnFirst.setEnabled(true);
        mBtnSecond.setEnabled(true);
    }
    @Override
    public void getVideoDataSucceed(VideoChapterContent data) {
        hideLoading();
        // Empty data leaves the title and grid as they were; an empty list hides both.
        if (VerifyUtil.isEmpty(data)) {
            return;
        }
        List<VideoChapterBean> list = data.getContent();
        if (list == null || list.size() <= 0) {
            rlVideoTitle.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        rlVideoTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mVideoAdapter.setNewData(list);
    }

    @Override
    public void getStrategyUrlSucceed(String url) {
        // Re-enables the button disabled in clickButton1, then opens the strategy page in the web
        // view.
        strategyUrl = url;
        mBtnFirst.setEnabled(true);
        ARouter.getInstance().build("/activity/mywebview").withString("webviewurl", strategyUrl).navigation();
    }

    @Override
    public void getCommonProblemUrlSucceed(String url) {
        problemUrl = url;
        mBtnSecond.setEnabled(true);
        ARouter.getInstance().build("/activity/mywebview").withString("webviewurl", problemUrl).navigation();
    }

    @Override
    public void getQuestionBankUpdateInfoSucceed(QuestionBankUpdateBean bean) {
        // The three buttons disabled in getQuestionBankInfo are re-enabled before the null check,
        // so a null bean still unlocks them.
        mBtnLeft.setEnabled(true);
        mBtnRight.setEnabled(true);
        mBtnSecond.setEnabled(true);
        if (bean == null) {
            return;
        }
        //记录下最新接口返回的题库版本号
        PreferenceManager.putString(getContext(),"new_question_bank_version_code",bean.getCode());
        //无论是否需要更新，都先把下载信息记录好
        FuseApplication.questionBankUrl = bean.getUrl();
        FuseApplication.questionBankSize = bean.getSize();
        FuseApplication.questionBankMd5 = bean.getMd5();
        if (bean.getIsNeedUpdate()) {//需要更新
            questionUpdateUtil.updateQuestionBank();
        } else {//无需更新，直接跳转相应页面
            // examClickType 0 (top left) opens the exam declaration with a bean that holds only
            // the subject type; 1 (top right) opens chapter practice type 2; 2 (second bottom
            // button) opens type 1.
            switch (examClickType) {
                case 0:
                    PracticeEventBean bankUpdateOrExam = new PracticeEventBean();
                    bankUpdateOrExam.setSubjectType(mSubjectType);
                    ARouter.getInstance().build("/activity/practice_exam_declare").withSerializable("practiceEventBean", bankUpdateOrExam).navigation();
                    break;
                case 1:
                    jumpToChapterPractice(2);
                    break;
                case 2:
                    jumpToChapterPractice(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param errorCode:此处不处理具体的错误码
     *                       errorMessage:提示语
     */
    @Override
    public void getQuestionBankUpdateInfoFailed(String errorCode, String errorMessage) {
        // Unlike the success path, this hides the loading view itself.
        hideLoading();
        mBtnLeft.setEnabled(true);
        mBtnRight.setEnabled(true);
        mBtnSecond.setEnabled(true);
        //本地记录过题库版本号时，才直接跳转相应页面
        if (!VerifyUtil.isEmpty(PreferenceManager.getString(getContext(), "new_question_bank_version_code", ""))) {
            switch (examClickType) {
                case 0:
                    PracticeEventBean bankUpdateOrExam = new PracticeEventBean();
                    bankUpdateOrExam.setSubjectType(mSubjectType);
                    ARouter.getInstance().build("/activity/practice_exam_declare")
                            .withSerializable("practiceEventBean", bankUpdateOrExam)
                            .navigation();
                    break;
                case 1:
                    jumpToChapterPractice(2);
                    break;
                case 2:
                    jumpToChapterPractice(1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if this subscriber is registered twice, so onPause must unregister it
        // each time.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_top_left, R.id.btn_top_right, R.id.btn_bottom_one, R.id.btn_bottom_two, R.id.btn_bottom_three, R.id.btn_bottom_four,
            R.id.tv_learn_car_more_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_left:
                // Only this branch checks login first; if isLogin returns false, nothing more
                // happens here.
                if (mSubjectType == 0 || mSubjectType == 3) {//科目一或科目四需登录后获取题库信息
                    examClickType = 0;
                    if (LoginUtil.isLogin(getContext())) {
                        getQuestionBankInfo();
                    }
                } else {
                    ARouter.getInstance().build("/activity/period").withInt("subject", mSubjectType).navigation();
                }
                break;
            case R.id.btn_top_right:
                if (mSubjectType == 0 || mSubjectType == 3) {
                    examClickType = 1;
                    // The top-right branch requests bank info without the login check.
                    getQuestionBankInfo();
                } else {
                    presenter.getCommonProblemUrl(problemPosition);
                }
                break;
            case R.id.btn_bottom_one:
                //点击按钮一的操作
                clickButton1();
                break;
            case R.id.btn_bottom_two:
                //点击按钮二的操作
                clickButton2();
                break;
            case R.id.btn_bottom_three:
                ARouter.getInstance().build("/activity/period").withInt("subject", mSubjectType).navigation();
                break;
            case R.id.btn_bottom_four:
                presenter.getCommonProblemUrl(problemPosition);
                break;
            case R.id.tv_learn_car_more_video:
                // The title is indexed by subject type, not by position.
                ARouter.getInstance().build("/activity/video/chapter").withInt("subjectType", mSubjectType)
                        .withString("title", mVideoTitle[mSubjectType]).navigation();
                break;
            default:
                break;
        }
    }

    private void clickButton1() {
        switch (mSubjectType) {
            case 0:
            case 3://科目一和科四操作相同
                // The button stays disabled until getStrategyUrlSucceed or showErrorView
                // re-enables it.
                mBtnFirst.setEnabled(false);
                presenter.getStrategyUrl(strategyPosition);
                break;
            // Subject type 1 does nothing here; its bottom row is hidden when position is 1.
            case 1:
                break;
            case 2:
                ARouter.getInstance().build("/activity/light_operation").navigation();
                break;
            default:
                break;
        }
    }

    private void clickButton2() {
        switch (mSubjectType) {
            case 0:
            case 3://科目一和科四操作相同
                // The update callbacks read this value to open chapter practice type 1.
                examClickType = 2;
                getQuestionBankInfo();
                break;
            case 1:
                break;
            case 2:
                ARouter.getInstance().build("/activity/voice_simulation").navigation();
                break;
            default:
                break;
        }
    }

    //获取题库更新接口
    private void getQuestionBankInfo() {
        //读写SD卡权限先获取
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // The host must be HomeActivity, or this cast throws.
        HomeActivity mActivity = (HomeActivity) getActivity();
        if (mActivity.hasPermission(permission)) {
            // Disabling the three bank buttons stops repeat requests until a success or failure
            // callback re-enables them.
            mBtnSecond.setEnabled(false);
            mBtnLeft.setEnabled(false);
            mBtnRight.setEnabled(false);
            presenter.getQuestionBankUpdateInfo(getContext());
        } else {
            // Without the storage permissions, this only requests them; the user must tap again
            // once they are granted.
            mActivity.applyPermission(0, 0, "SDCard", permission);
        }
    }
}
