/*
 * Shows one training-hours summary per driving part: a pie chart, a status message and two
 * formatted totals. When a part has neither valid time nor make-up time, the chart and totals use
 * plain study time and remaining time. Otherwise they use valid time and make-up time, and the
 * make-up value is highlighted red only when some is still owed. Every minute count is formatted
 * by convert, which splits it by the bean's period length.
 */
package com.bj1580.fuse.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PeriodCountBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.widget.PieChartView;

public class PeriodCountAdapter extends BaseQuickAdapter<PeriodCountBean, BaseViewHolder> {

    public PeriodCountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, PeriodCountBean item) {
        helper.setText(R.id.tv_part, item.getPart().getName());
        PieChartView pcv = helper.getView(R.id.pcv);

        //尚无有效学时数据
        if (item.getValidNeedTime() == 0 && item.getValidTime() == 0) {

            //显示饼状图
            pcv.setData(item.getDuration(), item.getStudyTime());

            //有剩余学时
            if (item.getStudyNeedTime() != 0) {
                // A nonzero remaining study time means hours are still missing; zero means all
                // hours have been studied and are waiting to be reported.
                helper.setText(R.id.tv_des, "您未学完全部学时，请继续努力~")
                        .setTextColor(R.id.tv_des, ContextCompat.getColor(mContext, R.color.red_f4));
            }
            else {
                //已报学时
                helper.setText(R.id.tv_des, "学时已上报，请耐心等待~")
                        .setTextColor(R.id.tv_des, ContextCompat.getColor(mContext, R.color.red_f4));
            }

            //已学学时
            helper.setText(R.id.tv_green,
                    "已学学时：" + convert(item.getStudyTime(), item.getPeriod()))
                    .setText(R.id.tv_yellow,
                            "剩余学时：" + convert(item.getStudyNeedTime(), item.getPeriod())); //剩余学时
        }
        else {

            //显示饼状图
            pcv.setData(item.getDuration(), item.getValidTime());
            // needTime is built once so that each branch can colour just that substring inside
            // needText.
            String needTime = convert(item.getValidNeedTime(), item.getPeriod());
            String needText = "补学学时：" + needTime;
            SpannableString ss;

            if (item.getValidNeedTime() != 0) {  //有补学学时
                helper.setText(R.id.tv_des, "很遗憾，您暂时不能约考，继续努力哦~")
                        .setTextColor(R.id.tv_des, ContextCompat.getColor(mContext, R.color.red_f4));
                ss = StringUtils.changeKeyWordColor(
                        ContextCompat.getColor(mContext, R.color.red_f4), needText, needTime);
            }
            else if (item.getValidTime() >= item.getDuration()) {
                //已通过全部学时
                helper.setText(R.id.tv_des, "恭喜您，已通过全部学时，加油！")
                        .setTextColor(R.id.tv_des, ContextCompat.getColor(mContext, R.color.chart3));
                // Reached only when no make-up time is owed and valid time is at least the
                // required duration. For example, valid 600 of duration 600 shows the
                // congratulation text in the chart3 colour.
                ss = StringUtils.changeKeyWordColor(
                        ContextCompat.getColor(mContext, R.color.black38), needText, needTime);
            }
            else {
                //有待报学时
                helper.setText(R.id.tv_des, "学时已上报，请耐心等待~")
                        .setTextColor(R.id.tv_des, ContextCompat.getColor(mContext, R.color.red_f4));
                ss = StringUtils.changeKeyWordColor(
                        ContextCompat.getColor(mContext, R.color.black38), needText, needTime);
            }
            //有效学时
            helper.setText(R.id.tv_green,
                    "有效学时：" + convert(item.getValidTime(), item.getPeriod()))
                    .setText(R.id.tv_yellow, ss); //补学学时
        }

        // A check time of 0 hides the label, although the text is still formatted.
        helper.setText(R.id.tv_check_time,
                DateUtil.timestampStr(item.getCheckTime(), "yy-MM-dd HH:mm"))
                .setVisible(R.id.tv_check_time, item.getCheckTime() != 0); //为0时不显示
    }

    //格式化学时与分钟：00学时00分钟
    private String convert(int period, int duration) {
        // Splits minutes into periods and leftover minutes, with the second argument as the
        // minutes in one period. For example, convert(100, 45) gives 2 periods and 10 minutes,
        // "02学时10分钟". Zero minutes returns "0" without dividing; a nonzero first argument needs a
        // nonzero period length, or the division throws ArithmeticException.
        String periodTime = "0";
        if (period != 0) {
            int minute = period % duration;
            periodTime = String.format("%02d学时%02d分钟", period / duration, minute);
        }
        return periodTime;
    }
}
