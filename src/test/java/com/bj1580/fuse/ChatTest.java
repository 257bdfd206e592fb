package com.bj1580.fuse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bj1580.fuse.bean.ChatMsgBean;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.bean.NotificationChatBean;
import com.bj1580.fuse.view.activity.ChatActivity;
import com.bj1580.fuse.view.fragment.ConversationListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Conversations and chat. The conversation list's host, the notice center, is another area's
 * screen: here it sits in a plain activity with the argument the host gives it.
 */
public class ChatTest extends AppTest {

    static RecyclerView conversations() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConversationListFragment f = new ConversationListFragment();
        Bundle args = new Bundle();
        args.putSerializable("notice_count", new NoticeCountBean());
        f.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView().findViewById(R.id.state_layout);
    }

    static List<String> messages(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof ChatMsgBean) out.add(((ChatMsgBean) a.getItem(i)).getContent());
        }
        return out;
    }

    @Test
    public void chatWithCoachFromConversationsAndTheMessageComesBack() {
        logIn("13800138000");
        RecyclerView list = conversations();
        await(() -> !CommunityTest.data(list).isEmpty());
        NotificationChatBean coach = (NotificationChatBean) CommunityTest.data(list).get(0);
        assertEquals("刘教练", coach.getNickName());
        CommunityTest.tap(list, 0);
        Intent chat = nextStarted();
        ChatActivity screen = launch(ChatActivity.class, chat);
        ListView lines = screen.findViewById(R.id.chat_listview);
        await(() -> messages(lines).contains("记得带身份证"));
        ((EditText) screen.findViewById(R.id.chat_et_input)).setText("收到，明天见");
        screen.findViewById(R.id.chat_bt_send).performClick();
        await(() -> messages(lines).contains("收到，明天见"));

        RecyclerView again = conversations();
        await(() -> !CommunityTest.data(again).isEmpty()
                && "收到，明天见".equals(((NotificationChatBean) CommunityTest.data(again).get(0)).getContent()));
    }
}
