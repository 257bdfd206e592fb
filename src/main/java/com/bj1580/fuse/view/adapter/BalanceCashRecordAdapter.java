/*
 * Binds one cash withdrawal record per row: update time, a prefixed pay-type label, the amount and
 * a status line. A record whose status is AUDIT_UNPASS shows its audit reason in red; every other
 * status shows its description in the blue colour.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BalanceCashBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class BalanceCashRecordAdapter extends BaseQuickAdapter<BalanceCashBean, BaseViewHolder> {

    public BalanceCashRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceCashBean item) {
        // Colours are resolved on every bind. The status colour is set in both branches because a
        // recycled row would otherwise keep the previous row's colour.
        int textRed = ContextCompat.getColor(mContext, R.color.balance_red);
        int textWeak = ContextCompat.getColor(mContext, R.color.balance_blue);
        helper.setText(R.id.tv_balance_cash_record_time, DateUtil.timestampStr(item.getUpdatedAt(),DateUtil.sf4))
                .setText(R.id.tv_balance_cash_record_type, "提现申请到"+item.getPayType().description)
                .setText(R.id.tv_balance_cash_money, item.getPrice());
            if(item.getStatus() == BalanceCashBean.BalanceCashStuatus.AUDIT_UNPASS){
                helper.setTextColor(R.id.tv_balance_cash_record_status, textRed);
                helper.setText(R.id.tv_balance_cash_record_status,item.getAuditReason());
            }else{
                helper.setTextColor(R.id.tv_balance_cash_record_status, textWeak);
                helper.setText(R.id.tv_balance_cash_record_status,item.getStatus().description);
            }
    }

}
