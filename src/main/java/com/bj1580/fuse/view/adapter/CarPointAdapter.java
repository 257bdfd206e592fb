/*
 * Binds car point records with type, creation time and signed value; values containing a plus sign
 * are coloured red and all others use the strong text colour.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CarPointRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class CarPointAdapter extends BaseQuickAdapter<CarPointRecord,BaseViewHolder> {
    public CarPointAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPointRecord item) {
        helper.setText(R.id.tv_car_ponit_record_type,item.getTypeDescription())
                .setText(R.id.tv_car_ponit_record_time, DateUtil.timestampStr(item.getCreatedAt(),DateUtil.sf4))
                .setText(R.id.tv_car_ponit_record_value, item.getCarPoint());
        // The colour is set in both branches because a recycled row would otherwise keep the
        // previous value's colour; "+5" turns red and "-5" does not.
        if (item.getCarPoint().contains("+"))
            helper.setTextColor(R.id.tv_car_ponit_record_value,
                    ContextCompat.getColor(mContext,R.color.balance_red ));
        else
            helper.setTextColor(R.id.tv_car_ponit_record_value,
                    ContextCompat.getColor(mContext,R.color.text_strong ));
    }
}
