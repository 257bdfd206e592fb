/*
 * Receives a strategy URL, question-bank update info, a common-problem URL and video chapter
 * content. Only the question-bank request has a failure callback, which takes a string id and
 * message.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.QuestionBankUpdateBean;
import com.bj1580.fuse.bean.VideoChapterContent;

public interface ILearnCarChildView extends IMvpView {
    void getStrategyUrlSucceed(String result);

    void getQuestionBankUpdateInfoSucceed(QuestionBankUpdateBean result);

    void getCommonProblemUrlSucceed(String result);

    void getVideoDataSucceed(VideoChapterContent result);

    void getQuestionBankUpdateInfoFailed(String errorId, String errorMsg);
}
