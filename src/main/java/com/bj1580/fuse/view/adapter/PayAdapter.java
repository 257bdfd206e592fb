/*
 * Lists payment methods with one check box per row, allowing a single choice. The choice is stored
 * as selectedPos, with -1 meaning none, and convert redraws every row from that value. Enabled
 * rows get a check listener that moves the selection and unchecks the previously checked box, plus
 * a row click that checks the box and notifies OnCustomItemClickListener. Disabled rows get a grey
 * background and no listeners. getCurrentSelectedItem reads mData at selectedPos, and
 * setSelectedItem moves the selection from code for valid, enabled positions.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

//支付方式展示列表
public class PayAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    //当前已选中支付方式控件
    private CheckBox currentCheckBox;

    //当前选中的支付方式
    private PayTypeBean currentPayType;

    private OnCustomItemClickListener onCustomItemClickListener;

    /**
     * Adapter position of the chosen method, or -1 when nothing is chosen; convert uses only this
     * value to decide which box is checked.
     */
    private int selectedPos = -1;

    public PayAdapter(@LayoutRes int layoutResId) {

        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, PayTypeBean item) {

        boolean enabled = item.getEnable() == YNEnum.YES;

        // Detach any listener left from a previous binding so the bind-time setChecked below does
        // not change the selection.
        helper.setOnCheckedChangeListener(R.id.cb_pay, null);

        int payIcon = 0;
        // Maps the pay type to its icon; YCD and OTHER share the same icon.
        switch (item.getPayType()) {
            case WX:
                payIcon = R.mipmap.icon_wx_pay;
                break;
            case ZFB:
                payIcon = R.mipmap.icon_zf_pay;
                break;
            case YE:
                payIcon = R.mipmap.icon_yue_pay;
                break;
            case YCD:
            case OTHER:
                payIcon = R.mipmap.icon_yh_pay;
                break;
        }
        helper.setImageDrawable(R.id.image_pay_icon, ContextCompat.getDrawable(mContext, payIcon))
                .setText(R.id.tv_pay_name, item.getPayTypeDescription())
                .setText(R.id.tv_pay_have, item.getHave())
                .setChecked(R.id.cb_pay, helper.getLayoutPosition() == selectedPos);

        helper.getView(R.id.cb_pay).setEnabled(item.getEnable() == YNEnum.YES);
        helper.itemView.setEnabled(enabled);
        helper.itemView.setBackgroundColor(
                ContextCompat.getColor(mContext, enabled ? R.color.white : R.color.bg_color_f2));

        // The bean's checked flag is rewritten from selectedPos on every bind, and a row bound as
        // checked becomes the tracked current box and bean.
        item.setChecked(helper.getLayoutPosition() == selectedPos);

        if (item.isChecked()) {
            currentPayType = item;
            currentCheckBox = helper.getView(R.id.cb_pay);
        }

        if (item.getEnable() == YNEnum.YES) {

            helper.setOnCheckedChangeListener(R.id.cb_pay, (buttonView, isChecked) -> {

                // Checking a different box moves selectedPos to this row, then unchecks the
                // previous box and bean. Re-checking the current box changes nothing; unchecking
                // it clears the selection.
                if (isChecked && buttonView != currentCheckBox) {
                    // Example: row 0 is selected and the user checks row 2. The current box, the
                    // current bean and selectedPos all move to row 2 before row 0 is unchecked.
                    // Row 0's listener then sees a box that is no longer currentCheckBox, so it
                    // leaves the new selection alone.
                    CheckBox previousCheckBox = currentCheckBox;
                    PayTypeBean previousPayType = currentPayType;
                    currentCheckBox = (CheckBox) buttonView;
                    currentPayType = item;
                    selectedPos = helper.getLayoutPosition();
                    if (previousCheckBox != null) {
                        previousCheckBox.setChecked(false);
                        previousPayType.setChecked(false);
                    }
                } else if (!isChecked && buttonView == currentCheckBox) {
                    item.setChecked(false);
                    currentCheckBox = null;
                    currentPayType = null;
                    selectedPos = -1;
                }
            });

            helper.itemView.setOnClickListener(v -> {
                ((CheckBox) helper.getView(R.id.cb_pay)).setChecked(true);
                item.setChecked(true);
                if (onCustomItemClickListener != null) {
                    onCustomItemClickListener.onItemClick(helper, item);
                }
            });
        }
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener onCustomItemClickListener) {
        this.onCustomItemClickListener = onCustomItemClickListener;
    }

    //获取当前已选中的支付方式
    public PayTypeBean getCurrentSelectedItem() {
        // Relies on mData still holding the row at selectedPos.
        if (selectedPos == -1) {
            return null;
        } return mData.get(selectedPos);
    }

    public void setSelectedItem(int position) {
        // Out-of-range positions, an empty list and disabled methods are ignored, and the current
        // selection stays as it is.
        if (position < 0 || position >= getItemCount() || getItemCount() <= 0) {
            return;
        }

        if (mData.get(position).getEnable() != YNEnum.YES) {
            return;
        }

        selectedPos = position;
        notifyDataSetChanged();
    }
}
