/*
 * Tests chat between the logged-in user and a coach against the test server. conversations() hosts
 * the conversation list fragment, openCoachChat taps its first row and launches ChatActivity, and
 * messages() reads the chat lines back from the ListView's adapter. The tests send a message and
 * see it become the conversation's latest content, pull for older messages while offline and
 * online, deliver a pushed message through an EventBus post, and send a text that the server
 * refuses. The network state is switched through Robolectric's ConnectivityManager shadow and
 * restored before the next step.
 */
package com.bj1580.fuse;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ChatMsgBean;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.bean.NotificationChatBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.ChatActivity;
import com.bj1580.fuse.view.fragment.ConversationListFragment;
import com.sylatia.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Conversations and chat. The conversation list's host, the notice center, is another area's
 * screen: here it sits in a plain activity with the argument the host gives it.
 */
public class ChatTest extends AppTest {

    /**
     * Each call builds a new host activity and fragment, so a second call loads the conversations
     * from the server again. The fragment gets an empty NoticeCountBean under notice_count, and
     * commitNow ensures its view exists when the method returns.
     */
    static RecyclerView conversations() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationListFragment f = new ConversationListFragment();
        Bundle args = new Bundle();
        args.putSerializable("notice_count", new NoticeCountBean());
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView().findViewById(R.id.state_layout);
    }

    /**
     * Collects the content of ChatMsgBean items only, in adapter order, skipping any other items
     * the adapter holds, such as the pull-down header.
     */
    static List<String> messages(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof ChatMsgBean) out.add(((ChatMsgBean) a.getItem(i)).getContent());
        }
        return out;
    }

    /** Logs in and opens the conversations' first chat, the coach's, once its messages show. */
    private static ChatActivity openCoachChat() {
        logIn("13800138000");
        RecyclerView list = conversations();
        // The coach's conversation is expected as the first item once the list loads.
        await(() -> !CommunityTest.data(list).isEmpty());
        NotificationChatBean coach = (NotificationChatBean) CommunityTest.data(list).get(0);
        assertEquals("刘教练", coach.getNickName());
        CommunityTest.tap(list, 0);
        ChatActivity screen = launch(ChatActivity.class, nextStarted());
        // Waits for a message that is already in the chat, so the history has loaded before the
        // test acts.
        await(() -> messages(screen.findViewById(R.id.chat_listview)).contains("记得带身份证"));
        return screen;
    }

    @Test
    public void chatWithCoachFromConversationsAndTheMessageComesBack() {
        ChatActivity screen = openCoachChat();
        ListView lines = screen.findViewById(R.id.chat_listview);
        ((EditText) screen.findViewById(R.id.chat_et_input)).setText("收到，明天见");
        screen.findViewById(R.id.chat_bt_send).performClick();
        await(() -> messages(lines).contains("收到，明天见"));

        RecyclerView again = conversations();
        // A newly built list must show the sent text as the first conversation's latest content.
        await(() -> !CommunityTest.data(again).isEmpty()
                && "收到，明天见".equals(((NotificationChatBean) CommunityTest.data(again).get(0)).getContent()));
    }

    /** A pull-down on the list scrolled to its top, as a finger makes it. */
    private static void pull(ListView list) {
        list.setSelection(0);
        // Scrolls to the top and waits for a frame, since the pull only starts from the first
        // visible position.
        await(() -> SchoolsTest.frame() && list.getFirstVisiblePosition() == 0);
        // A drag from y 10 down to y 400, made of down, move and up events.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** The height of the pull-down header: 0 once the spinner has stopped. */
    private static int spinner(ListView list) {
        // The header at adapter position 0 is the pull-down spinner, and its layout height is how
        // far it is pulled open.
        return ((HeaderViewListAdapter) list.getAdapter()).getView(0, null, list).getLayoutParams().height;
    }

    @Test
    public void pullingOlderMessagesThenAPushAndAFailedSend() {
        // a finger on the screen puts it in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ChatActivity screen = openCoachChat();
        ListView lines = screen.findViewById(R.id.chat_listview);

        // offline, the pull-down's spinner stops
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(lines);
        // With no active network the pull stops without a request, so the height is already 0
        // right after it.
        assertEquals(0, spinner(lines));
        // Restores the network info saved above.
        shadowOf(cm).setActiveNetworkInfo(online);

        // online, the older page comes, then a pushed message goes below the others
        pull(lines);
        await(() -> spinner(lines) == 0);
        Map<String, Object> params = new HashMap<>();
        params.put("receiver", 11L);
        params.put("content", "路上堵车，晚十分钟");
        boolean[] saved = new boolean[1];
        // Stores a message on the server with the same call the app uses; the post of 11 that
        // follows makes the open chat fetch it and show it.
        HttpUtils.getInstance().getCall("/oa/chat/save", GsonUtil.Map2Json(params), new EcarCallBack<BaseBean, ChatMsgBean>() {
            @Override
            protected void onSucess(ChatMsgBean datas) {
                saved[0] = true;
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
            }
        });
        await(() -> saved[0]);
        EventBus.getDefault().post(11);
        await(() -> messages(lines).contains("路上堵车，晚十分钟"));
        List<String> shown = messages(lines);
        // The pushed message must be the last line shown.
        assertEquals("路上堵车，晚十分钟", shown.get(shown.size() - 1));

        // the server refuses a message over the limit: the text stays in the field
        String tooLong = String.join("", Collections.nCopies(301, "好"));
        EditText input = screen.findViewById(R.id.chat_et_input);
        input.setText(tooLong);
        screen.findViewById(R.id.chat_bt_send).performClick();
        await(() -> "抱歉,已超过字符上限".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the field still holds the full text.
        assertEquals(tooLong, input.getText().toString());
    }
}
