/*
 * Result callbacks: setting the head background from a URL, two ints and a resource id, plus the
 * score-upload outcome.
 */
package com.bj1580.fuse.view.inter;

public interface IPracticeExamResultView extends IMvpView {
    void setHeadBackground(String url, int px, int py, int resId);

    void upLoadScoreSucceed(Boolean result);

    void upLoadScoreFailed();
}
