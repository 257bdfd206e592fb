/*
 * Binds one practice-exam score row: the score with its number highlighted, the time taken, the
 * exam date, and a ranking phrase picked from the score band.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ScoreListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RankScoreAdapter extends BaseQuickAdapter<ScoreListBean, BaseViewHolder> {

    public RankScoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, ScoreListBean item) {
        // Hides the divider only for the row at layout position 2; every other row shows it.
        if (helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.view_divide, false);
        }
        else {
            helper.setVisible(R.id.view_divide, true);
        }

        int score = item.getScore(); //考试分数
        String year = DateUtil.timestampStr(item.getCreatedAt(), DateUtil.sf14); //考试时间（年份）
        // Compares the exam year with the current year, so this year's exams use timestampStr12
        // and older ones use timestampStr2.
        String date = new SimpleDateFormat("yyyy").format(new Date());
        //根据考试年份，决定返回格式类型
        String displayTime = date.equals(year) ? DateUtil.timestampStr12(item.getCreatedAt()) :
                DateUtil.timestampStr2(item.getCreatedAt());

        // The score digits inside "N分" are coloured with practice_exam_score, and 1.4f is also
        // passed to changeKeyWordColor.
        helper.setText(R.id.tv_score_item, StringUtils.changeKeyWordColor(
                mContext.getResources().getColor(R.color.practice_exam_score), new float[] { 1.4f },
                String.valueOf(score) + "分", String.valueOf(score)))
                .setText(R.id.tv_score_time, item.getCostTime()) //考试用时
                .setText(R.id.tv_score_exam_time, displayTime);

        TextView textView = helper.getView(R.id.tv_score_result_name);
        String result = "";
        // Scores of 100, 95–99, 90–94, 80–89 and 0–79 each get a phrase; a score below 0 or above
        // 100 leaves the text empty.
        if (score == 100) {
            result = "秋名山车神";
        }
        else if (95 <= score && score < 100) {
            result ="四平八稳";
        }
        else if (90 <= score && score < 95) {
            result ="惊险擦边";
        }
        else if (80 <= score && score < 90) {
            result = "马路杀手";
        }
        else if (score >= 0 && score < 80) {
            result = "无敌破坏王";
        }
        textView.setText(result);
    }
}
