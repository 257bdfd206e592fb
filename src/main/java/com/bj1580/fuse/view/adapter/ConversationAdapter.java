/*
 * Binds a chat-notification row from its bean: message text, a time formatted from the creation
 * timestamp, the sender's avatar and nickname, and an unread dot. The list can be passed at
 * construction, so rows can show before any later update.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.NotificationChatBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<NotificationChatBean, BaseViewHolder> {

    public ConversationAdapter(@LayoutRes int layoutResId,@Nullable List<NotificationChatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationChatBean item) {
        helper
                .setText(R.id.tv_notice_center_chat_item_content, item.getContent())
                .setText(R.id.tv_notice_center_chat_item_time, DateUtil.timestampStr7(Long.valueOf(item.getCreatedAt())));
        CircleImageView avatar = helper.getView(R.id.iv_notice_center_chat_item_head);
        TextView name = helper.getView(R.id.tv_notice_center_chat_item_name);
        ImageView redPoint = helper.getView(R.id.iv_notice_center_chat_item_red_point);
        GlideImgManager.getInstance().loadHeadImageView(mContext, item.getLogo(), avatar,item.getSex());
        name.setText(item.getNickName());
        // A read flag of 0 shows the dot; any other value hides it with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (item.getReadFlag() == 0) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.INVISIBLE);
        }
    }
}
