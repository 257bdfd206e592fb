/*
 * Binds each notice-center entry (order messages, announcements, system notifications, friend
 * requests and forum messages) into a list row. The notice type picks the heading, the icon, which
 * bean field fills the content line, and whether the accept/refuse panel appears. For friend
 * requests the two buttons call handleFriends, which shows a progress dialog and sends the
 * decision through NoticeCenterChildPresenter. On success it marks the bean read, sets its status
 * to agreed or refused and redraws; readNotice then reports the read state and may hide the host
 * activity's system red dot. The adapter must live in a NoticeCenterHomeActivity, because
 * readNotice casts mContext to that class.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.presenter.NoticeCenterChildPresenter;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.List;

import retrofit2.Call;

public class NoticeCenterAdapter extends BaseQuickAdapter<NotificationReceiverListBean, BaseViewHolder> {

    // 待处理
    private final int WAITING_DEAL_WITH = 1;
    // 我同意的
    private final int HAVE_AGREE = 2;
    // 我拒绝的
    private final int HAVE_REFUSE = 3;

    /**
     * Id of the notice most recently passed to handleFriends; each button press overwrites it, and
     * readNotice receives it when that request succeeds.
     */
    private Long messageId;
    /**
     * Holds the red-dot view of whichever row was bound last; convert reassigns it on every bind
     * before setting its visibility.
     */
    private ImageView ivRedPoint;
    private NoticeCenterChildPresenter presenter;

    public NoticeCenterAdapter(@LayoutRes int layoutResId, @Nullable List<NotificationReceiverListBean> data) {
        super(layoutResId, data);
        presenter = new NoticeCenterChildPresenter();
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotificationReceiverListBean item) {
        // 设置创建时间
        helper.setText(R.id.tv_notice_center_item_time, DateUtil.timestampStr6(item.getCreatedAt()));

        // 设置是否已读
        ivRedPoint = helper.getView(R.id.iv_notice_center_item_red_point);
        // A read flag of "0" means unread and shows the dot; any other value, including null,
        // hides it.
        if (String.valueOf(0).equals(item.getReadFlag())) {
            ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            ivRedPoint.setVisibility(View.INVISIBLE); //已读
        }
        // 设置通知类型图标和标题
        setNoticeImageByNoticeType(helper, item);

        final Button btnAgree = helper.getView(R.id.btn_notice_center_item_agree);
        Button btnRefuse = helper.getView(R.id.btn_notice_center_item_refuse);

        // Agree sends WAITING_DEAL_WITH, whose value 1 is the agree flag that handleFriends tests;
        // refuse sends 0.
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFriends(item,WAITING_DEAL_WITH);
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFriends(item,0);
            }
        });
    }

    /**
     * 处理好友请求
     * @param handleFlag 标记：1同意，0拒绝
     */
    private void handleFriends(final NotificationReceiverListBean item, final int handleFlag) {
        String skipId = item.getSkipId();
        messageId = item.getId();
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        DialogManager.getInstance().showProgressBarDialog(mContext);
        presenter.handleFriends(skipId, messageId, handleFlag, new GetDatasResponseCallBack() {
            @Override public void successed(Object entity) {
                DialogManager.getInstance().dismissDialog();
                // The bean is updated locally without waiting for readNotice, so the next
                // notifyDataSetChanged already shows the row as read with its new status.
                readNotice(messageId);
                item.setReadFlag(String.valueOf(1));

                // Any flag other than 1 is recorded as refused. For example, the refuse button's 0
                // gives HAVE_REFUSE, so setFriendStateByStatus hides both buttons and shows the
                // refused label.
                if (handleFlag == 1){
                    item.setStatus(HAVE_AGREE);
                }else {
                    item.setStatus(HAVE_REFUSE);
                }
                notifyDataSetChanged();
                ToastUtil.showToast(mContext, "发送成功");
            }

            @Override public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
                DialogManager.getInstance().dismissDialog();
                ToastUtil.showToast(mContext, errorMsg);
            }
        });
    }

    /**
     * 处理好友请求后，同时设置为已读 0未读，1已读
     */
    private void readNotice(Long messageId) {
        // Reports the notice as read under the "FRIEND" category. The failure callback does
        // nothing, so the local read flag set in handleFriends stays as it is.
        presenter.readNotice(String.valueOf(messageId), "FRIEND",new GetDatasResponseCallBack() {
            @Override public void successed(Object entity) {
                notifyDataSetChanged();//已读

                // 如果其他通知也没读，那么系统通知的红点要继续显示
                NoticeCenterHomeActivity activity = (NoticeCenterHomeActivity) mContext;
                // The count is read without being decremented here, so 1 minus this notice leaves
                // 0 and hides the system dot. A count of 3 leaves 2, and the dot stays visible.
                boolean otherNoReadNotice = (activity.mNoticeCount.getNotification() - 1) > 0;
                if (!otherNoReadNotice) {
                    activity.mIvSystemRedPoint.setVisibility(View.INVISIBLE);
                }
            }

            @Override public void failed(Call call, Throwable t, int errorCode, String errorMsg) {
            }
        });
    }


    /**
     * 根据状态设置同意、拒绝按钮及"已是好友"、"已拒绝"字样
     */
    private void setFriendStateByStatus(int status,BaseViewHolder holder) {
        // Called only for FRIEND notices. Status 1 shows both buttons and hides the label; status
        // 2 or 3 hides the buttons and shows the matching label in their place.
        switch (status) {
            case WAITING_DEAL_WITH:
                holder.setVisible(R.id.btn_notice_center_item_agree,true)
                        .setVisible(R.id.btn_notice_center_item_refuse,true)
                        .setVisible(R.id.tv_notice_center_item_friend_state,false);
                break;
            case HAVE_AGREE:
                holder.setVisible(R.id.btn_notice_center_item_agree,false)
                        .setVisible(R.id.btn_notice_center_item_refuse,false)
                        .setVisible(R.id.tv_notice_center_item_friend_state,true);
                holder.setText(R.id.tv_notice_center_item_friend_state,"已是好友");
                break;
            case HAVE_REFUSE:
                holder.setVisible(R.id.btn_notice_center_item_agree,false)
                        .setVisible(R.id.btn_notice_center_item_refuse,false)
                        .setVisible(R.id.tv_notice_center_item_friend_state,true);
                holder.setText(R.id.tv_notice_center_item_friend_state,"已拒绝");
                break;
        }
    }

    /**
     * 根据通知类型设置图标、标题和内容
     *
     * @param helper view的容器
     */
    private void setNoticeImageByNoticeType(BaseViewHolder helper, NotificationReceiverListBean bean) {
        // The String switch below needs a non-null type, otherwise it throws NullPointerException.
        String type = bean.getType();
        ImageView ivNoticeType = helper.getView(R.id.iv_notice_center_item_type);
        TextView tvNoticeTitle = helper.getView(R.id.tv_notice_center_item_title);

        //系统公告、通知不显示同意和拒绝按钮，只有好友请求显示
        FrameLayout flFriendVerify = helper.getView(R.id.fl_friend_verify);
        // Only FRIEND shows the verify panel. COURSE_ORDER, FRIEND and COMMUNITY put the bean
        // title in the content line, the two system types use the bean content, and COMMUNITY
        // takes its heading from getMsgType.
        switch (type) {
            case "COURSE_ORDER":
                tvNoticeTitle.setText("订单消息");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_order);
                flFriendVerify.setVisibility(View.GONE);
                helper.setText(R.id.tv_notice_center_item_content, bean.getTitle());
                break;
            case "ANNOUNCEMENT":
                tvNoticeTitle.setText("系统公告");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                flFriendVerify.setVisibility(View.GONE);
                helper.setText(R.id.tv_notice_center_item_content, bean.getContent());
                break;
            case "NOTIFICATION":
                tvNoticeTitle.setText("系统通知");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                flFriendVerify.setVisibility(View.GONE);
                helper.setText(R.id.tv_notice_center_item_content, bean.getContent());
                break;
            case "FRIEND"://好友请求
                tvNoticeTitle.setText("好友验证");
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_system);
                flFriendVerify.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_notice_center_item_content, bean.getTitle());
                setFriendStateByStatus(bean.getStatus(),helper);
                break;
            case "COMMUNITY": //论坛消息
                tvNoticeTitle.setText(bean.getMsgType());
                ivNoticeType.setImageResource(R.mipmap.ic_notice_item_forum);
                flFriendVerify.setVisibility(View.GONE);
                helper.setText(R.id.tv_notice_center_item_content, bean.getTitle());
                break;
        }
    }
}
