/*
 * Shows the chapters for chapter practice (type 1) or for the user's wrong questions (type 2), and
 * opens the practice screen for the chosen chapter. The subject and practice types arrive as a
 * sticky EventBus event, delivered when initView registers, so they are set before the title and
 * analytics code are picked. Each onResume asks the presenter for the chapter list, which comes
 * back through getDataSucceed. Tapping a chapter may first offer to resume saved progress. It then
 * starts the practice screen and hands over its settings through another sticky event.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ChapterBean;
import com.bj1580.fuse.bean.PracticeEventBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.dao.db.QuestionSqlManager;
import com.bj1580.fuse.presenter.ChapterPracticePresenter;
import com.bj1580.fuse.view.adapter.ChapterPracticeAdapter;
import com.bj1580.fuse.view.inter.IChapterPracticeView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 章节练习/我的错题
 */
public class ChapterPracticeActivity extends BaseActivity<ChapterPracticePresenter, IChapterPracticeView> implements
        IChapterPracticeView {
    @BindView(R.id.chapter_practice_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.chapter_practice_recycler_view)
    RecyclerView mRecyclerView;

    private ChapterPracticeAdapter mAdapter;
    private QuestionSqlManager mQuestionSqlManager;
    private TypedArray mTypedArray;
    /**
     * Driving licence type sent with every data request; it stays "C" when no user info is stored.
     */
    private String mDrivingType = "C";
    //考试题的类型
    private int mSubjectType;
    /**
     * Set only by the sticky event: 1 means chapter practice and 2 means wrong questions, and any
     * other value leaves the title and analytics code unset.
     */
    private int mPacticeType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 注册Eventbus
        EventBus.getDefault().register(this);
        // The analytics code depends on both the practice type and whether the subject type is 0.
        switch (mPacticeType) {
            case 1: // 章节练习
                if(mSubjectType==0) {
                    mobclickAgentCode = "ST334";
                }else {
                    mobclickAgentCode = "ST364";
                }
                mToolBar.setTitle(getResources().getString(R.string.chapter_practice));
                break;
            case 2: // 我的错题
                if(mSubjectType==0) {
                    mobclickAgentCode = "ST332";
                } else {
                    mobclickAgentCode = "ST362";
                }
                mToolBar.setTitle(getResources().getString(R.string.my_error_question));
                break;
        }

        //1、初始化驾照类型
        UserBasicInfoBean bean = DaoManager.getInstance().getUserBasicInfoBean();
        if (null != bean) {
            mDrivingType = bean.getDrivingPermitted();
        }

        //2、初始化布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        //3、初始化适配器
        mTypedArray = getResources().obtainTypedArray(R.array.chapter_practice);
        // The adapter starts empty; the real chapters arrive later through getDataSucceed.
        List<ChapterBean> list = new ArrayList<>();
        mAdapter = new ChapterPracticeAdapter(R.layout.item_chapter_practice, list, mTypedArray);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //1、初始化SQL表
        mQuestionSqlManager = new QuestionSqlManager(mActivity);
        // The loading view shown here is hidden again in getDataSucceed.
        showLoading();
        // 2、请求数据
        presenter.getData(mQuestionSqlManager, mSubjectType, mDrivingType, mPacticeType);
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final ChapterBean mChapterBean = (ChapterBean) adapter.getItem(position + 2);
                // Stored progress for this chapter, keyed by the chapter id as a string; 0 when
                // nothing is saved.
                int index = PreferenceManager.getInt(mActivity, String.valueOf(mChapterBean.id), 0);
                // Only chapter practice offers to resume; wrong-question mode, and chapters with
                // no saved index, start at question 1.
                if (mPacticeType == 1 && index > 0) {
                    final int haveFinishedIndex = index;

                    // 如果发现相应的章节有缓存的信息，则弹出选择框
                    NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
                    builder.setLeftButtonText("否");
                    builder.setLeftButtonTextColor(R.color.main_color);
                    builder.setRightButtonText("是");
                    builder.setRightButtonTextColor(R.color.main_color);
                    builder.setTitleText("开始做题");
                    builder.setTitleTextColor(R.color.main_color);
                    builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
                    builder.setContentText(String.format(getResources().getString(R.string.chapter_practice_tip), index));
                    // The left button ("否") starts over at question 1 and the right button ("是")
                    // resumes at the saved index. Example: a saved index of 12 is shown in the tip
                    // and is passed on as 12 if the user picks "是".
                    DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {

                        @Override
                        public void clickLeftButton(View view, BaseDialog dialog) {
                            DialogManager.getInstance().dismissDialog();
                            goToPracticeExamActivity(mChapterBean, 1);
                        }

                        @Override
                        public void clickRightButton(View view, BaseDialog dialog) {
                            DialogManager.getInstance().dismissDialog();
                            goToPracticeExamActivity(mChapterBean, haveFinishedIndex);
                        }
                    });
                } else {
                    goToPracticeExamActivity(mChapterBean, 1);
                }
            }
        });
    }

    /**
     * 跳转到练习页面
     */
    private void goToPracticeExamActivity(ChapterBean mChapterBean, int index) {
        //1、跳转到下一个页面
        startActivity(new Intent(mActivity, PracticeExamActivity.class));

        //2、发送通知
        PracticeEventBean bean = new PracticeEventBean();
        bean.setChapterId(mChapterBean.id);
        bean.setSubjectType(mSubjectType);
        bean.setPracticeType(mPacticeType);
        bean.setExamModel(4);
        bean.setHaveFinishedIndex(index); // 需要做完题目的标号
        // The practice screen is started first and registers later; the event is sticky so that
        // screen still receives it.
        EventBus.getDefault().postSticky(bean);
    }

    /**
     * 接收上一个界面发送的数据
     * @param bean 上个页面传递过来的数据
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void practiceEventBean(PracticeEventBean bean) {
        // A null event leaves both types at 0, so initView then sets neither a title nor an
        // analytics code.
        if (null == bean) return;
        mSubjectType = bean.getSubjectType();
        mPacticeType = bean.getPracticeType();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Recycled only once the activity is destroyed, since the adapter may read it for as long
        // as the list is shown.
        mTypedArray.recycle();
    }

    @Override
    public void getDataSucceed(List<ChapterBean> list) {
        hideLoading();
        // Null and empty lists both lead to the empty view, with a message chosen by the practice
        // type.
        if(null != list && list.size() != 0) {
            mAdapter.setNewData(list);
        } else {
            View emptyViewNoData = getEmptyViewNoData(0, mPacticeType == 1 ? "没有数据" : "没有错题");
            mAdapter.setEmptyView(emptyViewNoData);
        }
    }
}
