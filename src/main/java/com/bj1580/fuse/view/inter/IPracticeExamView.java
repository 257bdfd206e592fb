/*
 * Receives the question bank as a list, and advert banner data as a map in which each AdvertEnum
 * key leads to its list of AdvertBean entries.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.AdvertBean;
import com.bj1580.fuse.bean.AdvertEnum;
import com.bj1580.fuse.bean.QuestionBankBean;

import java.util.List;
import java.util.Map;

public interface IPracticeExamView extends IMvpView {

    void getQuestionBankSucceed(List<QuestionBankBean> result);

    void getAdvertBannerDataSucceed(Map<AdvertEnum, List<AdvertBean>> result);
}
