/*
 * Binds one training record per row: date with start and end time, record id, lesson type, coach,
 * car, session length and valid hours, plus complaint and evaluate buttons. Button clicks are
 * registered with addOnClickListener, so they reach the adapter's child-click listener. After a
 * complaint or an evaluation, notifyDataByPeriodId sets the matching bean's flag, and that row's
 * button then shows its done text and is disabled.
 */
package com.bj1580.fuse.view.adapter;

import android.text.TextUtils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PeriodLogBean;
import com.bj1580.fuse.global.Const;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

//我的学时列表
public class PeriodLogAdapter extends BaseQuickAdapter<PeriodLogBean, BaseViewHolder> {

    public PeriodLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, PeriodLogBean item) {
        //起始时间
        String start = DateUtil.timestampStr(item.getStarttime(), DateUtil.sf18);
        //结束时间
        String end = DateUtil.timestampStr(item.getEndtime(), DateUtil.sf18);
        // The end time is appended only when it formats to a non-empty string, so a record without
        // one shows just the start.
        StringBuilder stringBuilder = new StringBuilder(item.getTrainingdate()).append(" ").append(start);
        if (!TextUtils.isEmpty(end)) {
            stringBuilder.append("-").append(end);
        }

        //有效学时
        String validTime = "-";
        // Valid time is shown only for review status 2; every other status shows "-".
        if (item.getReviewstatus() == 2) {
            validTime = convertToPeriodHour(item.getLastinstancetime());
        }

        helper.getView(R.id.btn_complaint).setEnabled(!item.getComplaint());
        helper.getView(R.id.btn_evaluate).setEnabled(!item.getEvaluation());

        helper.setText(R.id.tv_period_log_date, stringBuilder.toString())
                .setText(R.id.tv_period_id, item.getPeriodId()) //学时ID
                .setText(R.id.tv_period_type, convertToSubjcode(item.getSubjcode())) //类型
                .setText(R.id.tv_coach_name, item.getCoachName()) //教练名字
                .setText(R.id.tv_car_code, item.getCarName()) //约课车辆
                .setText(R.id.tv_period_long, convertToPeriodHour(item.getDuration())) //本次上课时长
                .setText(R.id.tv_period_valid_long, validTime) //有效学时
                .setText(R.id.btn_complaint, item.getComplaint() ? "已投诉" : "投诉") //投诉状态
                .setText(R.id.btn_evaluate, item.getEvaluation() ? "已评价" : "评价") //评价状态
                .addOnClickListener(R.id.btn_complaint).addOnClickListener(R.id.btn_evaluate);
    }

    //转换上课类型：1实操;2课堂教学;3模拟器教学;4远程教学
    private String convertToSubjcode(String subjcode) {
        // Codes outside 1–4 give an empty label, and a null code would throw NullPointerException
        // in this String switch.
        switch (subjcode) {
            case "1":
                return "实操";
            case "2":
                return "课堂教学";
            case "3":
                return "模拟器教学";
            case "4":
                return "远程教学";
            default:
                return "";
        }
    }

    //格式化学时与分钟：00学时00分钟
    private String convertToPeriodHour(int duration) {
        int period = 0, minute = 0;

        // Uses a fixed 45 minutes per period. For example, 100 minutes gives 2 periods and 10
        // minutes, "2学时10分钟"; zero or negative input gives "0学时00分钟".
        if (duration > 0) {
            period = duration / 45;
            minute = duration - (period * 45);
        }
        return String.format("%d学时%02d分钟", period, minute);
    }

    //根据学时id进行数据修改（投诉或评价）
    public void notifyDataByPeriodId(String periodId, int type) {
        // Changes only the first bean with a matching id and then redraws the list once; with no
        // match nothing happens. A type other than the two constants still triggers the redraw.
        for(PeriodLogBean bean : mData) {
            if (TextUtils.equals(bean.getPeriodId(), periodId)) {
                if (type == Const.TYPE_COMPLAINT) {
                    bean.setComplaint(true);
                }
                else if (type == Const.TYPE_EVALUATE) {
                    bean.setEvaluation(true);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }
}
