/*
 * Handles callbacks from the push SDK, and most of them only log. When a notification arrives, its
 * msg extra is parsed as JSON and, depending on its type, an order id is posted on the default
 * EventBus for in-app listeners. When the user opens a notification, the msg JSON inside the extra
 * string is copied into a NotificationReceiverListBean. setMsgNotification then routes it through
 * ARouter to the notice centre, a web view or the scheme filter, or through jumpToOrderDetail to
 * an order detail screen chosen by orderType. A parse failure is caught and logged, and then
 * nothing is posted or opened.
 */
package com.bj1580.fuse.global;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.sylatia.utils.log.L;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageReceiver extends MessageReceiver {
    public final static String REC_TAG="MyMessageReceiver";

    /**
     * Messages that arrive here are only logged; nothing is posted or opened.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        L.t(REC_TAG).i("onMessage: " + cPushMessage);
    }
    @Override
    public void onNotification(Context context, String title, String summary,
                               Map<String, String> extraMap) {
        // A null map skips parsing and goes to the else log, and the summary log at the end runs
        // in either case.
        if (extraMap != null) {
            for (Map.Entry<String, String> st : extraMap.entrySet()) {
                L.t(REC_TAG).i("@Get diy param : Key=" + st.getKey() + " , Value="
                        + st.getValue());
            }
            try {
                // The msg extra is JSON text. When it is absent, an empty object takes its place,
                // so type reads as 0. Malformed text throws and ends in the catch.
                JSONObject jsonObject = new JSONObject(extraMap.get("msg") != null ? extraMap.get("msg") : "{}");
                int type = jsonObject.optInt("type");
                // Type 9 posts the id as an Integer on the default EventBus, which delivers events
                // by class, so only subscribers that take an Integer receive it. For msg
                // {"type":9,"id":42} they get 42, and a missing id gives 0.
                if (type==9){
                    Integer orderId = jsonObject.optInt("id");
                    EventBus.getDefault().post(orderId);
                }else if (type==NoticeType.COURSE_ORDER){
                    long orderId = jsonObject.optLong("orderId");
                    BaseOrderDetail baseOrderDetail=new BaseOrderDetail();
                    baseOrderDetail.setOrderId(orderId);
                    EventBus.getDefault().post(baseOrderDetail);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                L.t(REC_TAG).i("onNotification: "+e.getMessage());
            }
        } else {
            L.t(REC_TAG).i("@收到通知 && 自定义消息为空");
        }
        L.t(REC_TAG).i("收到一条推送通知 ： " + title + "  ------" + summary +"-----"
                + (extraMap != null ? extraMap.get("msg") : null));
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title,
                                               String summary, Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
        L.t(REC_TAG).i("onNotificationReceivedInApp ："
                + "  : " + title + " : " + summary + "  " + extraMap + " : "
                + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 功能：应用处理通知被删除的回调
     *
     * @param context   应用上下文
     * @param messageId 通知删除的messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        L.t(REC_TAG).i("onNotificationRemoved ：" + messageId);

    }

    /**
     * 功能：应用处理没有跳转动作的通知点击事件的回调
     *
     * @param context context
     * @param title   通知标题
     * @param summary 通知摘要
     * @param extra   App服务器传递的Extra，注意不是键值对
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title,
                                                     String summary, String extra) {
        L.t(REC_TAG).i("onNotificationClickedWithNoAction ："
                + "  : " + title + " : " + summary + " : " + extra);

    }
    @Override
    public void onNotificationOpened(final Context context, String title,
                                     String summary, String extra) {
        L.t(REC_TAG).i("onNotificationOpened ："
                + "  : " + title + " : " + summary + " : " + extra);
        try {
            NotificationReceiverListBean notificationReceiverListBean=new NotificationReceiverListBean();
            // A null extra becomes an empty object, and getString then throws because msg is
            // missing. The catch logs the error and nothing opens, since getString, unlike
            // optString, never supplies a default.
            JSONObject json = new JSONObject(extra != null ? extra : "{}");
            //获取推送消息自定义内容
            String extraMap = json.getString("msg");
            L.i(REC_TAG,"onNotificationOpened: "+extraMap);
            // The msg value is parsed a second time as an object of its own, so the payload is
            // JSON nested inside the extra.
            JSONObject jsonObject = new JSONObject(extraMap);
            // Every field is read with an opt method, so a missing key gives 0, 0L or an empty
            // string instead of an error. For example, msg {"url":"x"} leaves type at 0, orderId
            // at 0 and orderType empty.
            int noType = jsonObject.optInt("type");
            long id = jsonObject.optLong("id");
            String notifyTitle = jsonObject.optString("title");
            String notifyUrl = jsonObject.optString("url");
            long orderId = jsonObject.optLong("orderId");
            String orderType = jsonObject.optString("orderType");
            notificationReceiverListBean.setTitle(notifyTitle);
            notificationReceiverListBean.setNoType(noType);
            notificationReceiverListBean.setId(id);
            notificationReceiverListBean.setUrl(notifyUrl);
            notificationReceiverListBean.setOrderId(orderId);
            notificationReceiverListBean.setOrderType(orderType);
            L.i(REC_TAG,"onNotification:  ------ "+noType+" --- "+notificationReceiverListBean.getTitle());
            setMsgNotification(context,notificationReceiverListBean);
        } catch (JSONException e) {
            e.printStackTrace();
            L.e(REC_TAG,"onNotificationOpened: "+e.getMessage());
        }

    }

    private void setMsgNotification(Context context, NotificationReceiverListBean notificationReceiverListBean){
        Intent intent = new Intent(context, NoticeCenterHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A type that matches none of the cases opens nothing. ANNOUNCEMENT, NOTIFICATION and
        // COMMUNITY all open the same notice centre route and differ only in the type extra.
        switch (notificationReceiverListBean.getNoType()){
            case NoticeType.ANNOUNCEMENT:
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME)
                        .withInt("type",NoticeType.ANNOUNCEMENT)
                        .navigation();
                break;
            case NoticeType.NOTIFICATION:
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME)
                        .withInt("type",NoticeType.NOTIFICATION)
                        .navigation();
                break;
            case NoticeType.COURSE_ORDER:
                jumpToOrderDetail(notificationReceiverListBean);
                break;
            case NoticeType.URL:
                // The url travels under webviewurl, which is the same text as Const.WEBVIEW_URL,
                // and the title travels under viewTitle.
                ARouter.getInstance().build(Const.ACTIVITY_MY_WEBVIEW)
                        .withString("webviewurl",notificationReceiverListBean.getUrl())
                        .withString("viewTitle",notificationReceiverListBean.getTitle())
                        .navigation();
                break;
            case NoticeType.JUMP:
                // The raw url goes to the scheme filter route under the key url.
                ARouter.getInstance().build(Const.ACTIVITY_SCHEME_FILTER)
                        .withString("url",notificationReceiverListBean.getUrl())
                        .navigation();
                break;
            case NoticeType.COMMUNITY:
                ARouter.getInstance().build(Const.ACTIVITY_NOTICE_CENTER_HOME)
                        .withInt("type",NoticeType.COMMUNITY)
                        .navigation();
                break;
        }
    }

    private void jumpToOrderDetail(NotificationReceiverListBean notificationReceiverListBean){
        String orderType = notificationReceiverListBean.getOrderType();
        Long orderId = notificationReceiverListBean.getOrderId();
        // orderType comes from optString, so a missing value is an empty string, which matches no
        // case and opens nothing.
        switch (orderType){
            case "INSURANCE":
                // The insurance and video detail routes read the order under id, while the course
                // route below reads orderId, so each key must match what its target screen reads.
                ARouter.getInstance().build(Const.ACTIVITY_WELL_CARD_ORDER_DETAIL)
                        .withLong("id",orderId)
                        .navigation();
                break;
            case "VIDEO":
                ARouter.getInstance().build(Const.ACTIVITY_VIDEO_ORDER_DETAIL)
                        .withLong("id",orderId)
                        .navigation();
                break;
            case "COURSE":
                ARouter.getInstance().build(Const.ACTIVITY_APPOINT_CAR_ORDER_DERAIL)
                        .withLong("orderId",orderId)
                        .navigation();
                break;
        }
    }
}
