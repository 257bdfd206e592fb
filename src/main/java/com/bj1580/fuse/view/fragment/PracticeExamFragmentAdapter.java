/*
 * Serves one page per question, building a fresh PracticeExamFragment for each position with the
 * same mode flags on every page. A null list gives zero pages.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bj1580.fuse.bean.QuestionBankBean;

import java.util.List;

public class PracticeExamFragmentAdapter extends FragmentStatePagerAdapter {
    private List<QuestionBankBean> mQuestionBankData;
    private int mSubjectTye;
    private int mExamModel;
    private boolean mIsZuoTi;
    private int mPracticeType;

    public PracticeExamFragmentAdapter(FragmentManager fragmentManager, List<QuestionBankBean> questionBankData,
                                       int examModel, int subjectType,
                                       boolean isZuoTi, int practiceType) {
        super(fragmentManager);
        mQuestionBankData = questionBankData;
        mExamModel = examModel;
        mSubjectTye = subjectType;
        mIsZuoTi = isZuoTi;
        mPracticeType = practiceType;
    }

    @Override
    public Fragment getItem(int i) {
        return PracticeExamFragment.newInstance(mQuestionBankData.get(i), mExamModel, mSubjectTye,mIsZuoTi,mPracticeType);
    }

    @Override
    public int getCount() {
        return mQuestionBankData == null? 0 : mQuestionBankData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes a data-set change rebuild every page, so each page is
        // redrawn from its question's current state.
        return POSITION_NONE;
    }
}
