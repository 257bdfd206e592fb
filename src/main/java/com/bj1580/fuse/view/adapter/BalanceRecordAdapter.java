/*
 * Binds balance change records: creation time, type description and amount, plus a status view
 * whose visibility depends on the data type set by the caller.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BalanceRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecord, BaseViewHolder> {

    // the status column is only shown for type 0
    private int dataType;

    /**
     * Takes effect only for rows bound afterwards; rows already on screen keep their old
     * visibility until they are rebound.
     */
    public void setBalanceRecordDataType(int type){
        this.dataType = type;
    }

    public BalanceRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceRecord item) {
        // Amounts containing a minus sign are drawn in the strong text colour and all others in
        // red; for example, "-20.00" is strong and "20.00" is red.
        helper.setText(R.id.tv_balance_cash_record_time, DateUtil.timestampStr(item.getCreatedAt(),DateUtil.sf4))
                .setText(R.id.tv_balance_cash_record_type, item.getTypeDescription())
                .setText(R.id.tv_balance_cash_money, item.getMoney())
                .setTextColor(R.id.tv_balance_cash_money, ContextCompat.getColor(mContext, item.getMoney().contains("-")?  R.color.text_strong:R.color.balance_red))
                .setVisible(R.id.tv_balance_cash_record_status,dataType == 0)
        ;
    }

}
