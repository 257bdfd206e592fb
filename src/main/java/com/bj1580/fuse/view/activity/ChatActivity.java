/*
 * Runs a one-to-one chat screen: it works out the other party from intent data, loads message
 * history from the server and sends new messages. History arrives in three ways, all sharing
 * mDatas and the isRefresh flag. The first page loads on start, older pages are prepended on
 * pull-down, and newer messages are appended by time when a matching EventBus notification arrives
 * while the screen is in front. A Handler shows the soft keyboard, retrying as needed, or hides
 * it. An emoji board toggles with the keyboard and inserts emoji at the cursor.
 */
package com.bj1580.fuse.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ChatMsgBean;
import com.bj1580.fuse.bean.CoachEntity;
import com.bj1580.fuse.bean.ConditionBean;
import com.bj1580.fuse.bean.MyCoachBean;
import com.bj1580.fuse.bean.OrderEntity;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.SearchFriendBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.adapter.ChattingAdapter;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.XListView;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.emoji.EmojiBean;
import com.sylatia.utils.emoji.EmojiBorad;
import com.sylatia.utils.emoji.ResFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 聊天界面
 */
@Route(path = "/activity/chat")
public class ChatActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.guagua_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.chat_listview)
    XListView chatListview;
    @BindView(R.id.chat_bt_send)
    Button chatBtSend;
	@BindView(R.id.chat_et_input)
    EditText chatEtInput;
    @BindView(R.id.btn_select_emoji)
    ImageView btnSelectEmoji;
    @BindView(R.id.select_layout)
    FrameLayout selectLayout;
    @BindView(R.id.emojiview)
    EmojiBorad emojiview;

    private InputMethodManager mInputMan;
    /**
     * Bound to the input field in onCreate and used to send delete key events from the emoji
     * board.
     */
    private BaseInputConnection mInputConnection = null;

    private List<ChatMsgBean> mDatas;
    @Autowired
    SearchFriendBean myfriendinnerbean;
    @Autowired
    MyCoachBean mCoachBean;
    private String name = "";
    /**
     * Stays null when no intent data names a receiver; every request passes it on as it is.
     */
    private Long receiverId;
    private ChattingAdapter mChattingAdapter;
    /**
     * Page of history last asked for: 0 is the first load, each pull-down adds one, and a failed
     * or offline pull-down takes the step back.
     */
    private int mPageNumber = 0;
    private int mPageSize = 10;
    private int totalTime = 0;  //输入法键盘弹出的总时间
    /**
     * Set once the first keyboard show completes and never reset in the shown code, so the focus
     * request below runs only once.
     */
    private boolean isFinish = false;
    /**
     * True while a pull-down request is pending; it tells the success callback to prepend the page
     * and not to scroll.
     */
    private boolean isRefresh = false;

    /* ----------------------------------------------------
     *
     *  初始化相关方法
     * */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            View obj = (View) msg.obj;
            if (msg.what == 0) {// 通过循环弹出输入法键盘
                // 弹出失败时每50毫秒重试一次，最多3秒
                if (!mInputMan.showSoftInput(obj, 0) && (totalTime < 3000)) {
                    // 继续循环调用
                    totalTime += 50;
                    // The original message is recycled after handleMessage returns, so a copy is
                    // scheduled. With 50 ms steps and the 3000 ms cap, showing is retried up to 60
                    // times.
                    Message msgSend = Message.obtain(msg);
                    mHandler.sendMessageDelayed(msgSend, 50);
                } else if (!isFinish) {
                    // Reached once showing succeeds or the 3 s budget runs out; the counter is
                    // reset for the next attempt.
                    totalTime = 0;
                    obj.requestFocus();
                    isFinish = true;
                }
            } else if (msg.what == 1) {
                mInputMan.hideSoftInputFromWindow(obj.getWindowToken(), 0);
            }
        }
    };


    /**
     * 接收通知
     *
     * @param chatWithFriendId 消息体所需参数[联系人id]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiverChatMsg(Integer chatWithFriendId) {
        // The Integer id is widened to a Long so that equals can match receiverId; events for
        // other chats are ignored.
        if (Long.valueOf(chatWithFriendId).equals(receiverId)) {
            // 清除通知栏
            PushServiceFactory.getCloudPushService().clearNotifications();
            // 更新列表
            long lastTime = mDatas.isEmpty() ? 0L : mDatas.get(mDatas.size() - 1).getCreatedAt(); // 拿到列表最后一条数据
            // Fetches by time while isRefresh is normally false, so new messages are appended and
            // the list scrolls to the end; an empty list asks from time 0.
            getChatDatas(receiverId, mPageSize, mPageNumber, lastTime, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so notifications arriving while the screen
        // is in the background are not delivered here.
        EventBus.getDefault().register(this); // 注册eventBus
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this); // 取消注册
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST5D2";
        // Fills myfriendinnerbean and mCoachBean from the intent extras.
        ARouter.getInstance().inject(this);
        guaguaToolBar.finish(this);
        chatListview.setPullRefreshEnable(true);
    }

    @Override
    protected void initData() {
        // mDatas is shared with the adapter, so later changes only need notifyDataSetChanged.
        mDatas = new ArrayList<>();
        mChattingAdapter = new ChattingAdapter(this, mDatas);

        // 设置适配器
        chatListview.setAdapter(mChattingAdapter);
        // The receiver comes from the first source present: a friend bean, then an order, then a
        // coach entity. If none is present, name stays empty and receiverId stays null.
        OrderEntity entity = (OrderEntity) getIntent().getExtras().getSerializable(AppointCarOrderDetailActivity.RECEIVER_ID);
        CoachEntity coachEntity = (CoachEntity) getIntent().getExtras().getSerializable("com.synedex.student.coachInfo");

        // 初始化页面信息
        if (myfriendinnerbean != null) {
            name = myfriendinnerbean.getNickName();
            receiverId = myfriendinnerbean.getId();
            if (VerifyUtil.isEmpty(name)) {
                name = myfriendinnerbean.getNickName();
            }
        } else if (entity != null) {
            name = entity.getCoachName();
            receiverId = new Long(entity.getCoachId());
        } else if (coachEntity != null) {
            receiverId = new Long(coachEntity.getCoachId());
            name = coachEntity.getCoachName();
        }
        guaguaToolBar.setTitle(name);
        // 开始获取数据
        getChatDatas(receiverId, mPageSize, 0, 0, false);
    }

    @Override
    public void setListener() {
        chatBtSend.setOnClickListener(this);
        btnSelectEmoji.setOnClickListener(this);

        // 设置下拉刷新、上拉加载更多监听器
        chatListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // The flag and the page step must be set before the request so that the callbacks
                // can prepend the page or roll the step back.
                isRefresh = true;
                mPageNumber++; // 页面+1，加载更早的记录
                getChatDatas(receiverId, mPageSize, mPageNumber, 0, false);
            }

            @Override
            public void onLoadMore() {
                // 没有加载更多
            }
        });

        // 添加表情选择监听器
        emojiview.setOnEmojiItemClickListener(new EmojiBorad.OnEmojiItemClickListener() {
            @Override
            public void onItemClick(final EmojiBean bean) {
                // The delete key goes through the input connection, so it acts like a hardware
                // delete key at the cursor.
                if ("delete".equals(bean.getEmoji())) { // 删除按钮
                    mInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }

                // 判断字符个数是否溢出
                int addCount = bean.isDouble ? 2 : 1;
                // The limit is checked before inserting. With 298 characters a double emoji gives
                // 300 and is refused, so the text stays below 300 characters.
                if (isCharsOverflow(addCount)) {
                    ToastUtil.showToast(ChatActivity.this, "抱歉,已超过字符上限");
                    return;
                }

                // 下面的做法是将表情图片设置到选中的光标位置
                int start = chatEtInput.getSelectionStart();
                int end = chatEtInput.getSelectionEnd();
                // A negative selection start means the field has no cursor, so the emoji goes at
                // the end.
                if (start < 0) {
                    chatEtInput.append(bean.getEmoji());
                } else {
                    // Min and max put the range in order because a selection can run backwards. A
                    // selected range is replaced by the emoji; an empty one just inserts it.
                    chatEtInput.getText().replace(Math.min(start, end),
                            Math.max(start, end), bean.getEmoji(),
                            0, bean.getEmoji().length());
                }
            }
        });

        // 设置输入框的点击事件，
        chatEtInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input closes the emoji board if it is open.
                hideEmojiBoard();
            }
        });

        chatEtInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                hideEmojiBoard();
                // Returning false leaves the long press unhandled, so the field's own long-press
                // handling still runs after the board is closed.
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses chatEtInput right after super.onCreate, so the view must already be bound by then.
        mInputConnection = new BaseInputConnection(chatEtInput, true);

        mInputMan = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        IntentFilter chatFilter = new IntentFilter();
        chatFilter.addAction("ecar.com.app.CHAT");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    /* ----------------------------------------------------
    *
    *  工具方法
    * */
    private boolean hideEmojiBoard() {
        // The button's selected state, not the board's visibility, decides whether the board
        // counts as open; the result tells whether anything was hidden.
        if (btnSelectEmoji.isSelected()) {
            emojiview.setVisibility(View.GONE);
            btnSelectEmoji.setSelected(false);
            return true;
        }
        return false;
    }


    private boolean isCharsOverflow(int addCount) {
        if (chatEtInput.getText().length() + addCount >= 300) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取聊天数据
     *
     * @param receiver    接收者的id
     * @param size        每页条数
     * @param page        页码
     * @param lastTime    最后一条消息的时间
     * @param byLastTime  为true时按时间获取，否则按页获取
     */
    private void getChatDatas(Long receiver, int size, int page, long lastTime, boolean byLastTime) {
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            // A pull-down that can't go out gives its page step back, as a failed one does.
            if (isRefresh) {
                mPageNumber--;
                isRefresh = false;
            }
            // The pull-down spinner is stopped on every outcome, this one included.
            chatListview.stopRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        ConditionBean conditionBean = new ConditionBean();
        conditionBean.setReceiver(receiver);
        // A time query sends lastTime and no pageable; a page query sends a pageable and leaves
        // lastTime unset.
        if (byLastTime) {
            conditionBean.setLastTime(lastTime);
        } else {
            Pageable pageable = new Pageable(size, page);
            params.put("pageable", pageable);
        }
        params.put("condition", conditionBean);
        EcarCallBack<BaseBean, List<ChatMsgBean>> ecarCallBack = new EcarCallBack<BaseBean, List<ChatMsgBean>>() {
            @Override
            protected void onSucess(List<ChatMsgBean> dataList) {
                // Returns early once the activity is finishing, which also skips stopRefresh and
                // leaves isRefresh unchanged.
                if (this == null || isFinishing()) {
                    return;
                }
                chatListview.stopRefresh();
                // Example: with 10 messages shown, a pull-down page of 10 goes in at index 0 so
                // the older messages sit above; every other load goes at the end.
                if (!isRefresh) {
                    mDatas.addAll(dataList);
                } else {
                    mDatas.addAll(0, dataList);
                }
                mChattingAdapter.notifyDataSetChanged();
                // Only loads that are not pull-downs jump to the last item; after a pull-down the
                // position is kept.
                if (!isRefresh) {
                    chatListview.setSelection(mDatas.size());
                }
                isRefresh = false;
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                ToastUtil.showToast(ChatActivity.this, msg);
                // Rolls back a pull-down's page step so that the next pull-down asks for the same
                // page again.
                if (isRefresh) {
                    mPageNumber--;
                    isRefresh = false;
                }
                chatListview.stopRefresh();
            }
        };
        // Both history modes use the same endpoint; the mode depends only on which keys params
        // carries.
        HttpUtils.getInstance().getCall("/oa/chat/history", GsonUtil.Map2Json(params), ecarCallBack);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_bt_send:
                String msgContent = chatEtInput.getText().toString(); // 消息内容
                sendContentToFriend(receiverId, msgContent);
                break;
            case R.id.btn_select_emoji:
                ResFinder.initContext(ChatActivity.this);
                if (emojiview.getVisibility() == View.VISIBLE) {// 隐藏表情
                    // 如果点击取消表情选择，则隐藏表情
                    emojiview.setVisibility(View.GONE);
                    btnSelectEmoji.setSelected(false);
                    // The button was just deselected, so showKeyboard goes on to request the
                    // keyboard.
                    showKeyboard();
                } else { // 出现表情界面
                    btnSelectEmoji.setSelected(true);
                    // 先隐藏键盘，再延迟显示表情界面
                    emojiview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emojiview.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                    hideInputMethod(emojiview);
                }
                break;
        }

    }


    /**
     * 显示键盘界面
     */
    private void showKeyboard() {

        selectLayout.setVisibility(View.GONE);

        if (!btnSelectEmoji.isSelected()) {
            showInputMethod(chatEtInput);
        }
    }

    /**
     * 显示输入法
     */
    public void showInputMethod(View view) {
        sendInputMethodMessage(0, view);
    }

    /**
     * 隐藏输入法
     */
    public void hideInputMethod(View view) {
        sendInputMethodMessage(1, view);
    }


    private void sendInputMethodMessage(int what, View view) {
        // what 0 asks the handler to show the keyboard with retries and what 1 asks it to hide it;
        // the view travels in obj.
        Message msg = mHandler.obtainMessage(what);
        msg.obj = view;
        mHandler.sendMessage(msg);
    }

    /**
     * 发送信息给好友
     *
     * @param receiver 接收者的id
     * @param content  发送的内容
     */
    private void sendContentToFriend(Long receiver, String content) {
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            // When offline the typed text stays in the field, since it is cleared only after this
            // check.
            showErrorView();
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("receiver", receiver);
        params.put("content", content);

        // The field is cleared before the reply arrives; on failure the text is put back.
        chatEtInput.setText("");    //设置输入框为空
        EcarCallBack<BaseBean, ChatMsgBean> callback = new EcarCallBack<BaseBean, ChatMsgBean>() {

            @Override
            protected void onSucess(ChatMsgBean entity) {
                hideLoading();
                // The saved message returned by the server is appended, and the list scrolls down
                // to it.
                mDatas.add(entity);
                mChattingAdapter.notifyDataSetChanged();
                chatListview.setSelection(mDatas.size());
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                hideLoading();
                chatEtInput.setText(content);
            }
        };
        HttpUtils.getInstance().getCall("/oa/chat/save", GsonUtil.Map2Json(params), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
