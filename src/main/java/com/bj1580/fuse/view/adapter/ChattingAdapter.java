/*
 * Backs a chat ListView with two row layouts, one for messages sent by the current user and one
 * for received messages. The constructor reads the current user's id from the first stored user
 * record, and getItemViewType compares it with each message's id to pick the layout. getView
 * inflates a layout only when no recycled view is offered. It caches the head, time and content
 * views in a holder kept as the view's tag, then fills them from the message.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ChatMsgBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.sylatia.utils.FeedDataUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.List;

public class ChattingAdapter extends BaseAdapter {

    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    private Context mContext;
    private List<ChatMsgBean> mDatas;
    private Long myUserId;

    public ChattingAdapter(Context mContext, List<ChatMsgBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        // Needs at least one stored user record: loadAll().get(0) throws on an empty table, so the
        // adapter cannot be built before the user info is saved.
        myUserId = ((UserBasicInfoBean) DaoManager.getInstance().getmDaoSession(this.mContext).getUserBasicInfoBeanDao()
                .loadAll().get(0)).getId();
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the ListView never asks for a position.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ChatMsgBean getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so they change when messages are inserted or removed.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2; //表示有两种类型的布局,方便缓存view
    }

    @Override
    public int getItemViewType(int position) {
        // Both ids are compared as strings with TextUtils.equals; a message whose getId equals the
        // stored user id is drawn as sent, and any other as received.
        if (TextUtils.equals(myUserId.toString(), mDatas.get(position).getId().toString())) {
            return TYPE_SEND;
        }
        else {
            return TYPE_RECEIVE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ChatMsgBean chatMsgBean = mDatas.get(position);
        // ListView hands back only convertViews created for the same view type, so the tag cast in
        // each branch matches the holder stored when that layout was inflated.
        switch (getItemViewType(position)) {
            case TYPE_SEND:
                SendViewHolder sendVH;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_send, null);
                    sendVH = new SendViewHolder();

                    sendVH.sHead =  convertView.findViewById(R.id.head);
                    sendVH.sTime =  convertView.findViewById(R.id.time);
                    sendVH.sMsg =  convertView.findViewById(R.id.content);

                    convertView.setTag(sendVH);
                }
                else {
                    sendVH = (SendViewHolder) convertView.getTag();
                }
                sendVH.sMsg.setText(chatMsgBean.getContent());
                sendVH.sTime.setText(FeedDataUtil.feedCreatTime(chatMsgBean.getCreatedAt()));
                // The sent row's head image comes from the message's own logo and sex, the same
                // fields the received branch uses.
                GlideImgManager.getInstance().loadHeadImageView(mContext, chatMsgBean.getLogo(), sendVH.sHead, chatMsgBean.getSex());
                break;

            case TYPE_RECEIVE:
                ReceiveViewHolder receiveVH;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_receive, null);

                    receiveVH = new ReceiveViewHolder();
                    receiveVH.rHead =  convertView.findViewById(R.id.head);
                    receiveVH.rTime =  convertView.findViewById(R.id.time);
                    receiveVH.rMsg =  convertView.findViewById(R.id.content);
                    convertView.setTag(receiveVH);
                }
                else {
                    receiveVH = (ReceiveViewHolder) convertView.getTag();
                }

                receiveVH.rMsg.setText(chatMsgBean.getContent());
                receiveVH.rTime.setText(FeedDataUtil.feedCreatTime(chatMsgBean.getCreatedAt()));
                // The head image is loaded from the logo, or the default head is shown when there is none.
                GlideImgManager.getInstance().loadHeadImageView(mContext, chatMsgBean.getLogo(), receiveVH.rHead, chatMsgBean.getSex());
                break;
        }

        return convertView;
    }

    /**
     * The holders only cache the found views, so findViewById runs once per inflated row; as
     * private inner classes they keep a reference to the adapter.
     */
    private class SendViewHolder {
        CircleImageView sHead;
        TextView sTime, sMsg;
    }

    private class ReceiveViewHolder {
        CircleImageView rHead;
        TextView rTime, rMsg;
    }

}
