/*
 * Lists coupons in a picker dialog where at most one can be checked. selectedPos is the source of
 * truth: convert sets each row's checkbox and the coupon's checked flag from it, while
 * currentCoupon and currentCheckBox point at the selected row so that a new check can clear the
 * old one directly. Callers read the choice with getCurrentSelectedItem and preset it with
 * setSelectedItem; tapping a row checks its box and then notifies the optional listener.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class CouponDialogAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    private OnCustomItemClickListener onCustomItemClickListener;

    /**
     * -1 means nothing is selected; otherwise it holds a layout position in the data list.
     */
    private int selectedPos = -1;

    private Coupon currentCoupon;
    private CheckBox currentCheckBox;

    public CouponDialogAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener onCustomItemClickListener) {
        this.onCustomItemClickListener = onCustomItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Coupon item) {
        helper
                .setText(R.id.tv_coupon_dialog_name, item.getName())
                .setText(R.id.tv_coupon_dialog_price, "¥" + item.getValueStr())
                .setText(R.id.tv_coupon_dialog_date, String.format(mContext.getString(R.string.expiry_date), DateUtil.timestampStr(Long.parseLong(item.getExpireAt()))))
                .setChecked(R.id.cb_coupon_dialog, helper.getLayoutPosition() == selectedPos);

        // Syncing the coupon's flag on every bind overwrites any stale flag left on an item from
        // an earlier selection.
        item.setChecked(helper.getLayoutPosition() == selectedPos);
        if (item.isChecked()) {
            currentCoupon = item;
            currentCheckBox = helper.getView(R.id.cb_coupon_dialog);
        }
        // Keeps the choice single: checking a box other than the current one unchecks the previous
        // box and its coupon, then moves the selection here. Unchecking the selected row clears it.
        helper.setOnCheckedChangeListener(R.id.cb_coupon_dialog, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    if (helper.getLayoutPosition() == selectedPos) {
                        item.setChecked(false);
                        currentCheckBox = null;
                        currentCoupon = null;
                        selectedPos = -1;
                    }
                    return;
                }
                if (buttonView != currentCheckBox) {
                    if (currentCheckBox != null) {
                        currentCoupon.setChecked(false);
                        currentCheckBox.setChecked(false);
                    }
                    // These fields are set only after the old box is unchecked, because that
                    // uncheck runs the old row's listener, which resets them; with row 2 selected
                    // and row 5 checked, selectedPos goes 2, then -1, then 5.
                    currentCheckBox = (CheckBox) buttonView;
                    currentCoupon = item;
                    selectedPos = helper.getLayoutPosition();
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckBox) (v.findViewById(R.id.cb_coupon_dialog))).setChecked(true);
                // Checking the box above already runs the change listener, so the selection has
                // moved before the listener below sees the item.
                item.setChecked(true);
                if (onCustomItemClickListener != null) {
                    onCustomItemClickListener.onItemClick(helper, item);
                }
            }
        });
    }

    public Coupon getCurrentSelectedItem() {
        if (selectedPos == -1) {
            return null;
        }
        // Reads the data list by position, so the list must still hold that position when this is
        // called.
        return mData.get(selectedPos);
    }

    public void setSelectedItem(int selectedPos) {
        // Out-of-range positions are ignored; the full refresh rebinds every row so convert syncs
        // all checkboxes to the new position.
        if (selectedPos >= 0 && selectedPos < getItemCount()) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
        }
    }
}
