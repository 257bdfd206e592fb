/*
 * Shows one exam or practice question as a page. It reads the question and its mode flags from the
 * fragment arguments, then fills in the title, the options, the difficulty stars, the explanation,
 * and either an image or a looping video. Single-choice and true/false questions are graded on the
 * first tap; multiple-choice picks are collected until the confirm button is pressed. Grading
 * writes the result onto the shared question object, raises the host activity's right or wrong
 * counter and label, and appends a line to a log file on external storage. It may then ask the
 * activity to move on, submit, or update the error book. In review mode, or when restoring an
 * answered question, the options are drawn in their final state and disabled.
 */
package com.bj1580.fuse.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.QuestionBankBean;
import com.bj1580.fuse.utils.QuestionBankUtil;
import com.bj1580.fuse.view.activity.PracticeExamActivity;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.log.L;
import com.sylatia.utils.ui.CustomImageSpan;
import com.sylatia.utils.widget.RatingBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PracticeExamFragment extends BaseFragment {
    private String TAG = PracticeExamFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants.
     */
    private static String QUESTION_BEAN = "question_bean";
    private static String QUESTION_MODEL = "exam_model";
    private static String SUBJECT_TYPE = "subject_type";
    private static String IS_ZUO_TI = "IS_ZUO_TI";
    private static String PRACTICE_TYPE = "pactice_type";

    @BindView(R.id.iv_question_exam)
    ImageView mIvQuestionImage;
    @BindView(R.id.question_exam_surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.tv_question_exam_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.iv_a)
    ImageView mIvOptionA;
    @BindView(R.id.iv_b)
    ImageView mIvOptionB;
    @BindView(R.id.iv_c)
    ImageView mIvOptionC;
    @BindView(R.id.iv_d)
    ImageView mIvOptionD;
    @BindView(R.id.tv_question_exam_a)
    TextView mTvOptionA;
    @BindView(R.id.tv_question_exam_b)
    TextView mTvOptionB;
    @BindView(R.id.tv_question_exam_c)
    TextView mTvOptionC;
    @BindView(R.id.tv_question_exam_d)
    TextView mTvOptionD;
    @BindView(R.id.rb_question_exam_star)
    RatingBar mRatingBar;
    @BindView(R.id.btn_question_exam_sure)
    Button mBtnSure;
    @BindView(R.id.tv_question_exam_best_explain)
    TextView mTvBestExplain;
    @BindView(R.id.rl_best_explain)
    RelativeLayout mRlBestExplain;
    @BindView(R.id.ll_option_a)
    LinearLayout mOptionA;
    @BindView(R.id.ll_option_b)
    LinearLayout mOptionB;
    @BindView(R.id.ll_option_c)
    LinearLayout mOptionC;
    @BindView(R.id.ll_option_d)
    LinearLayout mOptionD;

    private PracticeExamActivity mActivity;
    private QuestionBankBean mQuestionBean;
    /**
     * Mode values as the code reads them: exam model 4 shows the explanation without scoring or
     * advancing; subject type 0 and 3 set the question and error limits in judgeResult; practice
     * type 2 drops correctly answered questions from the error book.
     */
    private int mExamModel;
    private int mSubjectType;
    /**
     * True in answering mode; false in review mode, where the correct answer is shown and nothing
     * can be tapped.
     */
    private boolean mIsZuoTi;
    private int mPracticeType;
    private MediaPlayer mMediaPlayer;
    private final int QUESTION_TYPE_JUDGE = 1;
    private final int QUESTION_TYPE_SINGLE = 2;
    private final int QUESTION_TYPE_MULTIPLE = 3;
    /**
     * Option numbers as they appear in answer strings; a multiple answer is the digits run
     * together, so "13" means A and C, and checks use contains.
     */
    private final String AN1 = "1";
    private final String AN2 = "2";
    private final String AN3 = "3";
    private final String AN4 = "4";
    /**
     * Option numbers (1 to 4) in the order they were tapped; the confirm button sorts them before
     * building the answer string.
     */
    private List<Integer> mSelectedAnswerList = new ArrayList<Integer>();
    private QuestionBankUtil mFileUtils;
    /**
     * The answer string that gets graded, compared with answerTrue and stored as choseAnster; it
     * is empty until the question is answered or restored.
     */
    private String mSelectedAnser = "";

    /**
     * Everything goes into the arguments bundle so the system can rebuild the fragment; the bean
     * is stored as a Serializable.
     */
    public static PracticeExamFragment newInstance(QuestionBankBean bean, int examModel,
                                                   int subjectType, boolean isZuoTi,
                                                   int practiceType) {
        PracticeExamFragment fragment = new PracticeExamFragment();
        Bundle args = new Bundle();
        args.putSerializable(QUESTION_BEAN, bean);
        args.putInt(QUESTION_MODEL, examModel);
        args.putInt(SUBJECT_TYPE, subjectType);
        args.putBoolean(IS_ZUO_TI, isZuoTi);
        args.putInt(PRACTICE_TYPE, practiceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_exam;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // If the host is not a PracticeExamActivity, mActivity stays null, and the grading paths
        // that call into it need that activity.
        if (getActivity() instanceof PracticeExamActivity) {
            mActivity = (PracticeExamActivity) getActivity();
        }
        Bundle bundle = getArguments();
        mQuestionBean = (QuestionBankBean) bundle.getSerializable(QUESTION_BEAN);
        mExamModel = bundle.getInt(QUESTION_MODEL);
        mSubjectType = bundle.getInt(SUBJECT_TYPE);
        mIsZuoTi = bundle.getBoolean(IS_ZUO_TI);
        mPracticeType = bundle.getInt(PRACTICE_TYPE);
        // Answering mode clears taps left over from an earlier view and redraws any saved answer;
        // review mode marks the correct options and locks every option.
        if(mIsZuoTi){
            mSelectedAnswerList.clear();
            recoverView();
        }else{
            setRightAnswer();
            mRlBestExplain.setVisibility(View.VISIBLE);
            forbidClickView();
        }
        mTvBestExplain.setText(mQuestionBean.explain);
        mRatingBar.setStar(mQuestionBean.diff_degree);
        // setOptionByQuestionType runs last because it also decides whether the confirm button is
        // visible.
        setQuestionExam(mQuestionBean.img_url, mQuestionBean.video_url);
        setOptionByQuestionType();
    }


    /**
     * 历史记录恢复
     */
    private void recoverView() {
        // An unanswered question keeps its plain, clickable options.
        if(!mQuestionBean.isWrited){
            return;
        }
        mSelectedAnser = mQuestionBean.choseAnster;
        mRlBestExplain.setVisibility(View.VISIBLE);
        // Single-choice and true/false answers hold one digit: the correct options are ticked
        // first, then a wrong pick is given a cross and selected.
        if(mQuestionBean.type != QUESTION_TYPE_MULTIPLE){
            setRightAnswer();
            if(mQuestionBean.isWriteTrue){
                recoverRightView();
            }else{
                if(mSelectedAnser.contains(AN1)){
                    setErrorState(mOptionA,mIvOptionA,mTvOptionA);
                }else if(mSelectedAnser.contains(AN2)){
                    setErrorState(mOptionB,mIvOptionB,mTvOptionB);
                }else if(mSelectedAnser.contains(AN3)){
                    setErrorState(mOptionC,mIvOptionC,mTvOptionC);
                }else if(mSelectedAnser.contains(AN4)){
                    setErrorState(mOptionD,mIvOptionD,mTvOptionD);
                }
            }
        }else {  //多选题作答
            // An exact string match works because confirming sorts the digits, so picks D then A
            // are stored as "14".
            if(mSelectedAnser.equals(mQuestionBean.answerTrue)){
                recoverRightView();
            }else{
                // On a wrong multiple answer, the correct, missed and extra options are drawn
                // first, then every picked option is shown as selected.
                setMultipleRightAnswer();
                if(mSelectedAnser.contains(AN1)){
                    mOptionA.setSelected(true);
                }
                if(mSelectedAnser.contains(AN2)){
                    mOptionB.setSelected(true);
                }
                if(mSelectedAnser.contains(AN3)){
                    mOptionC.setSelected(true);
                }
                if (mSelectedAnser.contains(AN4)){
                    mOptionD.setSelected(true);
                }
            }
        }
        forbidClickView();

    }

    /**
     * Used only when the stored answer equals the correct one, so it ticks and selects exactly the
     * correct options.
     */
    private void recoverRightView() {
        if(mSelectedAnser.contains(AN1)){
            setRightState(mOptionA,mIvOptionA,mTvOptionA);
        }
        if(mSelectedAnser.contains(AN2)){
            setRightState(mOptionB,mIvOptionB,mTvOptionB);
        }
        if(mSelectedAnser.contains(AN3)){
            setRightState(mOptionC,mIvOptionC,mTvOptionC);
        }
        if(mSelectedAnser.contains(AN4)){
            setRightState(mOptionD,mIvOptionD,mTvOptionD);
        }
    }

    /**
     * A true/false question relabels A and B and hides C and D. Only a multiple-choice question
     * shows the confirm button, and only while it is unanswered. A type outside 1 to 3 leaves the
     * options as the layout defines them.
     */
    private void setOptionByQuestionType() {
        switch (mQuestionBean.type) {
            case QUESTION_TYPE_JUDGE:     //判断题
                mTvOptionA.setText("正确");
                mTvOptionB.setText("错误");
                mOptionC.setVisibility(View.GONE);
                mOptionD.setVisibility(View.GONE);
                mTvQuestionTitle.setText(imagSpanKeyWord(R.mipmap.icon_question_judge));
                break;
            case QUESTION_TYPE_MULTIPLE:    //多选题
                setOption();
                mTvQuestionTitle.setText(imagSpanKeyWord(R.mipmap.icon_question_mutiple));
                if(mQuestionBean.isWrited == true ){  //已作答
                    mBtnSure.setVisibility(View.GONE);
                }else{
                    mBtnSure.setVisibility(View.VISIBLE);
                }
                break;
            case QUESTION_TYPE_SINGLE:
                setOption();
                mTvQuestionTitle.setText(imagSpanKeyWord(R.mipmap.icon_question_single));
                break;
        }
    }

    /**
     * The span covers character 0 only, so the first character is drawn as the type icon and the
     * two spaces separate it from the question text.
     */
    public SpannableString imagSpanKeyWord(int type) {
        SpannableString question = new SpannableString("多  " + mQuestionBean.question);
        question.setSpan(new CustomImageSpan(getContext(),type,2),0,1,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return question;
    }


    private void setOption() {
        mTvOptionA.setText(mQuestionBean.an1);
        mTvOptionB.setText(mQuestionBean.an2);
        mTvOptionC.setText(mQuestionBean.an3);
        mTvOptionD.setText(mQuestionBean.an4);
    }


    /**
     * 展示题目图片或者视频
     */
    private void setQuestionExam(String imgUrl, final String videoUrl) {
        // mFileUtils supplies the base directory for both the image and the video path, and
        // playUrl relies on it being set here. When both names are present, the image wins.
        mFileUtils = new QuestionBankUtil(getContext());
        if (!VerifyUtil.isEmpty(imgUrl)) {   //如果图片地址不为空，就显示图片，否则显示视频
            setQuestionExamImage(imgUrl);
        } else {
            setQuestionExamVideo(videoUrl);
        }
    }

    private void setQuestionExamVideo(final String videoUrl) {
        // With no video name, the surface view keeps its layout visibility and nothing plays.
        mIvQuestionImage.setVisibility(View.GONE);
        if (VerifyUtil.isEmpty(videoUrl)) {
            return;
        }
        mSurfaceView.setVisibility(View.VISIBLE);
        final SurfaceHolder holder = mSurfaceView.getHolder();
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The player is created only once the surface exists. surfaceDestroyed releases it through
        // stop(), and the next surfaceCreated builds a new one.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // If creation or playback fails, the error is logged and the surface stays blank.
                try {
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDisplay(holder);
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    playUrl(videoUrl);
                } catch (Exception e) {
                    L.t(TAG).e("mediaPlayer","error",e);
                }
                L.t(TAG).e("mediaPlayer", "surface created");
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                stop();
            }
        });


    }

    private void setQuestionExamImage(String imgUrl) {
        // The bitmap is decoded and set directly, then loaded again through the image manager,
        // which also handles animated images.
        mSurfaceView.setVisibility(View.GONE);
        mIvQuestionImage.setVisibility(View.VISIBLE);

        String path = mFileUtils.getImagePath() + imgUrl;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The image height is a quarter of the screen height, so a 1920-pixel-tall display gives
        // 480 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels / 4);
        params.gravity = Gravity.CENTER;
        params.setMargins(40,10,40,10);
        mIvQuestionImage.setLayoutParams(params);
        mIvQuestionImage.setImageBitmap(bitmap);
        File file = new File(path);
        // The check requires ".gif" after position 0, so a name that is exactly ".gif" is loaded
        // as a still image.
        if(imgUrl.lastIndexOf(".gif") > 0){
            GlideImgManager.getInstance().loadGifImageView(getContext(),file,mIvQuestionImage);
        }else{
            GlideImgManager.getInstance().loadImageView(getContext(),file,mIvQuestionImage);
        }
    }

    /**
     * 循环播放本地题库中的视频
     *
     * @param url 视频文件名
     */
    public void playUrl(String url) {
        // The file name is resolved against the question bank directory. prepare() is synchronous
        // and blocks the calling thread until the file is ready. Any failure is printed and
        // playback simply does not start.
        try {
            if (mMediaPlayer != null) {
                // Resetting lets the same player take a new data source if playUrl is called
                // again.
                mMediaPlayer.reset();
            }
            String path = mFileUtils.getImagePath() + url;
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setLooping(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //用户选择A、B、C、D选项
    private void selectAnswer(LinearLayout option, ImageView iconOPtion, TextView tvOPtion, int chosedAnswer) {
        // Dispatches on the question type; any other type ignores the tap.
        switch (mQuestionBean.type) {
            case QUESTION_TYPE_JUDGE:
            case QUESTION_TYPE_SINGLE://单选题和判断题
                singleOrJudgeQuestion(option, iconOPtion, tvOPtion, chosedAnswer);
                break;
            case QUESTION_TYPE_MULTIPLE:
                multipleQuestion(option, chosedAnswer);
                break;
        }

    }

    /**      选择多选题用户的选择答案
     * @param option     选择的选项
     * @param chosedAnswer 用户选择的A、B、C、D
     */
    private void multipleQuestion(LinearLayout option, int chosedAnswer) {
        // A tap toggles the option. Deselecting removes every matching entry and restores the
        // plain letter icon; selecting appends the number and shows the highlighted icon.
        if (option.isSelected()) {
            option.setSelected(false);
            for (int i = 0; i < mSelectedAnswerList.size(); i++) {
                if (mSelectedAnswerList.get(i) == chosedAnswer) {
                    mSelectedAnswerList.remove(i);
                    if (chosedAnswer == 1) {
                        mIvOptionA.setImageResource(R.mipmap.btn_a);
                    } else if (chosedAnswer == 2) {
                        mIvOptionB.setImageResource(R.mipmap.btn_b);
                    } else if (chosedAnswer == 3) {
                        mIvOptionC.setImageResource(R.mipmap.btn_c);
                    } else if (chosedAnswer == 4) {
                        mIvOptionD.setImageResource(R.mipmap.btn_d);
                    }
                }
            }
        } else {
            option.setSelected(true);
            mSelectedAnswerList.add(chosedAnswer);
            if (chosedAnswer == 1) {
                mIvOptionA.setImageResource(R.mipmap.icon_exam_selected_a);
            } else if (chosedAnswer == 2) {
                mIvOptionB.setImageResource(R.mipmap.icon_exam_selected_b);
            } else if (chosedAnswer == 3) {
                mIvOptionC.setImageResource(R.mipmap.icon_exam_selected_c);
            } else if (chosedAnswer == 4) {
                mIvOptionD.setImageResource(R.mipmap.icon_exam_selected_d);
            }
        }

        // Confirming needs at least two picks: choosing A and C enables the button, and
        // deselecting C disables it again.
        if (mSelectedAnswerList.size() >= 2) {
            mBtnSure.setEnabled(true);
        } else {
            mBtnSure.setEnabled(false);
        }
    }

    /**       用户点击单选或判断题后
     * @param option     选择的选项
     * @param iconOPtion 选项图标
     * @param tvOPtion   选项文字
     * @param chosedAnswer 用户选择的A、B、C、D
     */
    private void singleOrJudgeQuestion(LinearLayout option, ImageView iconOPtion, TextView tvOPtion, int chosedAnswer) {
        // Options are locked first so a second tap cannot grade the question twice.
        option.setSelected(true);
        forbidClickView();
        mSelectedAnswerList.add(chosedAnswer);
        mQuestionBean.isWrited = true;
        // The answer is the single tapped number as text, so tapping C gives "3".
        mSelectedAnser = mSelectedAnswerList.get(0) + "";
        if (mSelectedAnser.equals(mQuestionBean.answerTrue)) {
            iconOPtion.setImageResource(R.mipmap.icon_answer_currect);
        } else {
            iconOPtion.setImageResource(R.mipmap.icon_answer_wrong);
        }
        // Counters and the log are updated before setNextQuestion, because judgeResult reads those
        // counters. setRightAnswer then ticks the correct option whatever was picked.
        saveSelectedAnswer();
        setRightAnswer();
        mRlBestExplain.setVisibility(View.VISIBLE);

        setNextQuestion();
    }


    /**
     * 判断是否结束，还是跳到下一个，并且有响应的提示框
     */
    private void setNextQuestion() {
        // In exam model 4 the question is only explained. Otherwise the subject limits are checked
        // (subjects other than 0 and 3 skip this), a wrong answer is added to the error book, and
        // the pager moves on.
        if (mExamModel == 4) {
            mRlBestExplain.setVisibility(View.VISIBLE);
        } else {
            //科目一
            if (mSubjectType == 0) {
                judgeResult(100, 10);
            } else if (mSubjectType == 3) {       //科目四
                judgeResult(50, 5);
            }
            //如果选择的选项不是正确答案，就插入错题表
            if (!mSelectedAnser.equals(mQuestionBean.answerTrue)) {
                mActivity.aoutoInsterErrorBook();
            }
            mActivity.moveToNext();
        }
        // Runs in every exam model: in practice type 2, a correct answer removes the question from
        // the error book.
        if(mPracticeType == 2) {
            if (mSelectedAnser.equals(mQuestionBean.answerTrue)) {
                mActivity.deleteErrorQuestion();
            }
        }
    }

    // 判断结果 如果科目一 错误数 > 10 或者 科目四错误数 > 5 直接交卷， leftNumber 剩余题的个数
    private void judgeResult(int totalNumber, int failCount) {
        // The checks run in order. Too many errors submits the score at once. Having answered
        // every question asks to submit with 0 left. Reaching the last index with gaps passes the
        // number left; for example, subject 0 with 60 right and 8 wrong at index 100 gives 32.
        if (mActivity.mErrorNumber > failCount) {
            mActivity.submitScore();
        } else if (mActivity.mRightNumber + mActivity.mErrorNumber >= totalNumber) {
            mActivity.submitQuestionTip(0);             //传0 直接交卷
        } else if (mActivity.mHaveFinishedIndex == totalNumber) {  //已到最后一题
            int leftNumber = totalNumber - mActivity.mErrorNumber - mActivity.mRightNumber;
            mActivity.submitQuestionTip(leftNumber);
        }
    }




    /**
     * 将答案存储起来 如果选择的是正确的答案，那么右边的正确数自加，否则错误数自加。
     */
    private void saveSelectedAnswer() {
        // The exact string comparison here is the only grading. It sets isWriteTrue and
        // choseAnster on the shared bean, which recoverView later reads.
        if (mSelectedAnser.equals(mQuestionBean.answerTrue)) {
            mQuestionBean.isWriteTrue = true;
            mActivity.mRightNumber++;
            mActivity.tvPracticeExamCorrectNum.setText(mActivity.mRightNumber + "");
        } else {
            mQuestionBean.isWriteTrue = false;
            mActivity.mErrorNumber++;
            mActivity.tvPracticeExamErrorNum.setText(mActivity.mErrorNumber + "");
        }
        mQuestionBean.choseAnster = mSelectedAnser;
        saveQuestionLog();

    }

    /**
     * 将答题记录追加写入SD卡日志文件
     */
    private void saveQuestionLog() {
        // Each record has five fields separated by semicolons, followed by CRLF and then a '|'
        // character. The file is opened in append mode, so records pile up across sessions.
        int isTrue = mQuestionBean.isWriteTrue?1:0;
        // 日志格式 强制  用;隔开
        // 问题ID;选择的答案;科目;章节ID;选择的答案是否正确   1为正确，0为不正确
        String question = mQuestionBean.id + ";"
                + mSelectedAnser + ";"
                + mQuestionBean.kemu + ";"
                + mQuestionBean.chapterid + ";"
                + isTrue ;
        try {
            String status = Environment.getExternalStorageState();
            // 判断是否有SD卡
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                String SDPATH = Environment.getExternalStorageDirectory() + "/questionLog/";
                File dir = new File(SDPATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String logName = "questionLog.log";
                FileOutputStream fout = new FileOutputStream(SDPATH + logName, true);
                OutputStreamWriter writer = new OutputStreamWriter(fout);
                writer.write(question);
                writer.write("\r\n");
                writer.write("|");
                writer.flush();
                writer.close();
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 如果选择错误，错误的那个画个小叉号
    private void setErrorState(LinearLayout optionLayout, ImageView iconOption, TextView tvOPtion) {
        // Callers pass a null layout to mark an option with an icon without showing it as
        // selected.
        if (optionLayout != null) {
            optionLayout.setSelected(true);
        }
        iconOption.setImageResource(R.mipmap.icon_answer_wrong);
    }

    // 如果选择正确，正确的那个画上对号
    private void setRightState(LinearLayout optionLayout, ImageView iconOption, TextView tvOPtion) {
        if (optionLayout != null) {
            optionLayout.setSelected(true);
        }
        iconOption.setImageResource(R.mipmap.icon_answer_currect);
    }


    // 选完之后再点的时候用本地数据画出正确答案
    private void setRightAnswer() {
        // Ticks every digit in answerTrue, icons only; whether an option looks selected is left to
        // the caller.
        if (mQuestionBean.answerTrue.contains(AN1)) {
            setRightState(null, mIvOptionA, mTvOptionA);
        }
        if (mQuestionBean.answerTrue.contains(AN2)) {
            setRightState(null, mIvOptionB, mTvOptionB);
        }
        if (mQuestionBean.answerTrue.contains(AN3)) {
            setRightState(null, mIvOptionC, mTvOptionC);
        }
        if (mQuestionBean.answerTrue.contains(AN4)) {
            setRightState(null, mIvOptionD, mTvOptionD);
        }

    }


    /**
     * 选中答案后禁用所有的View
     */
    private void forbidClickView() {
        // Both the option rows and their icons are disabled; the confirm button is hidden
        // separately.
        mOptionA.setEnabled(false);
        mOptionB.setEnabled(false);
        mOptionC.setEnabled(false);
        mOptionD.setEnabled(false);
        mIvOptionA.setEnabled(false);
        mIvOptionB.setEnabled(false);
        mIvOptionC.setEnabled(false);
        mIvOptionD.setEnabled(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
    }

    /**
     * Does nothing if there is no player, so both surfaceDestroyed and onDestroy can call it.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     *  画多选题的答案 选择的和正确答案对比，看看是错的多选 还是有漏掉的 shaoxuan
     */
    private void setMultipleRightAnswer() {
        // Correct options are ticked first, then extras are overwritten with a cross and missed
        // ones get the unselected icon. For answer "124" and picks "13": A is ticked, C is
        // crossed, and B and D are shown as missed.
        Map<String, List<String>> answerResultMap = compareAnswer(mQuestionBean.answerTrue, mSelectedAnser);
        List<String> shaoxuan = answerResultMap.get("shaoxuan");        //少选
        List<String> duoxuan = answerResultMap.get("duoxuan");          //多选
        setRightAnswer();                                               //设置正确答案
        for (String answer : duoxuan) {
            switch (answer) {
                case AN1:
                    setErrorState(null, mIvOptionA, mTvOptionA);
                    break;
                case AN2:
                    setErrorState(null, mIvOptionB, mTvOptionB);
                    break;
                case AN3:
                    setErrorState(null, mIvOptionC, mTvOptionC);
                    break;
                case AN4:
                    setErrorState(null, mIvOptionD, mTvOptionD);
                    break;
            }
        }
        for (String answer : shaoxuan) {
            switch (answer) {
                case AN1:
                    mIvOptionA.setImageResource(R.mipmap.icon_mutiple_unselected_a);
                    break;
                case AN2:
                    mIvOptionB.setImageResource(R.mipmap.icon_mutiple_unselected_b);
                    break;
                case AN3:
                    mIvOptionC.setImageResource(R.mipmap.icon_mutiple_unselected_c);
                    break;
                case AN4:
                    mIvOptionD.setImageResource(R.mipmap.icon_mutiple_unselected_d);
                    break;
            }
        }
    }

    /**
     * Checks each character of one string against the other, in both directions. With an empty
     * selection, every correct digit lands in "shaoxuan". A repeated digit is listed once per
     * repeat. The keys must match what setMultipleRightAnswer reads back.
     */
    private Map<String, List<String>> compareAnswer(String answerTrue, String selectedAnser) {
        Map<String, List<String>> map = new HashMap<>();
        List<String> shaoxuan = new ArrayList<>();
        List<String> duoxuan = new ArrayList<>();
        char[] ansters = answerTrue.toCharArray();
        char[] selectedAnsers = selectedAnser.toCharArray();
        for (char s : ansters) {   //如果正确答案里面的数字在，用户选择的数字里面没有，就记入shaoxuan
            if (!selectedAnser.contains(s + "")) {
                shaoxuan.add(s + "");
            }
        }
        for (char a : selectedAnsers) {   //如果用户选择的数字里面如果没有在正确答案里面找到，就记入duoxuan
            if (!answerTrue.contains(a + "")) {
                duoxuan.add(a + "");
            }
        }
        map.put("shaoxuan", shaoxuan);
        map.put("duoxuan", duoxuan);
        return map;
    }


    @OnClick({R.id.ll_option_a, R.id.ll_option_b, R.id.ll_option_c, R.id.ll_option_d, R.id.btn_question_exam_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_option_a:
                selectAnswer(mOptionA, mIvOptionA, mTvOptionA, 1);
                break;
            case R.id.ll_option_b:
                selectAnswer(mOptionB, mIvOptionB, mTvOptionB, 2);
                break;
            case R.id.ll_option_c:
                selectAnswer(mOptionC, mIvOptionC, mTvOptionC, 3);
                break;
            case R.id.ll_option_d:
                selectAnswer(mOptionD, mIvOptionD, mTvOptionD, 4);
                break;
            case R.id.btn_question_exam_sure:
                // Sorting gives the same string no matter the tap order: taps D then A become [1,
                // 4] and then "14".
                Collections.sort(mSelectedAnswerList);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelectedAnswerList.size(); i++) {
                    stringBuilder.append(mSelectedAnswerList.get(i));
                }
                mSelectedAnser = stringBuilder.toString();
                // Grading and drawing come before locking the options and moving on, so the
                // counters are current when setNextQuestion checks the limits.
                setMultipleRightAnswer();
                mRlBestExplain.setVisibility(View.VISIBLE);
                mBtnSure.setVisibility(View.GONE);
                mQuestionBean.isWrited = true;
                saveSelectedAnswer();
                forbidClickView();
                setNextQuestion();
                break;
        }
    }
}
