/*
 * Exercises the account tab's list screens against the test server. Each test logs in, opens a
 * screen through the ARouter route the tab uses, finds the fragment page that holds the list, and
 * polls the main looper until that list's adapter has rows. The counts and saved fields let
 * asynchronous callbacks hand results back to the polling loop. Steps run in a set order: the
 * order is saved before the orders screen opens, and the unread count is read before a notice is
 * opened, so the drop by exactly one can be checked.
 */
package com.bj1580.fuse;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.model.NoticeHomeModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.MyCollectionActivity;
import com.bj1580.fuse.view.activity.MyOrderActivity;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.fragment.MyOrderFragment;
import com.bj1580.fuse.view.fragment.NoticeCenterChildFragment;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.aspsine.irecyclerview.IRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Call;

import static com.bj1580.fuse.AccountMoneyTest.open;
import static com.bj1580.fuse.AccountMoneyTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area 10, lists: my orders by kind, the notice center, my collections (opened as the account tab opens them). */
public class AccountListsTest extends AppTest {

    /**
     * Last unread counts delivered by the NoticeHomeModel callback; unread() resets it to null so
     * await can tell a fresh answer from an old one.
     */
    private NoticeCountBean counts;
    /**
     * Set by the video-order save callback; the orders test waits on it before opening the list.
     */
    private boolean saved;

    /**
     * Returns the fragment of the given class whose arguments hold key equal to value, e.g. the
     * MyOrderFragment whose ORDER_STATE is ORDER_IN_PROGRESS. When nothing matches it fails with
     * an AssertionError naming the value.
     */
    private Fragment page(android.support.v4.app.FragmentActivity a, Class<?> cls, String key, int value) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getArguments().getInt(key) == value) return f;
        }
        throw new AssertionError("no page " + value);
    }

    /**
     * Turns the asynchronous count request into a blocking call: it clears counts, starts the
     * request and polls until the success callback fills counts. A failed request leaves counts
     * null, so await fails after its timeout.
     */
    private NoticeCountBean unread() {
        counts = null;
        NoticeHomeModel model = new NoticeHomeModel();
        model.setResponseCallBack(new GetDatasResponseCallBack<NoticeCountBean>() {
            @Override public void successed(NoticeCountBean result) { counts = result; }
            @Override public void failed(Call call, Throwable t, int code, String msg) { }
        });
        model.getUnReadNoticeCount();
        await(() -> counts != null);
        return counts;
    }

    @Test
    public void myOrdersListTheKindTheTabAsked() {
        logIn("13900139000");
        // a video order waiting for payment, made as the video screen makes it
        HttpUtils.getInstance().getCall("/oa/video/save", "{\"chapterId\":508}", new EcarCallBack<BaseBean, Object>() {
            @Override protected void onSucess(Object o) { saved = true; }
            @Override protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) { throw new AssertionError(msg); }
        });
        await(() -> saved);
        // orderType 1 selects the kind that the toolbar title is then expected to show.
        MyOrderActivity a = open(MyOrderActivity.class, ARouter.getInstance().build("/activity/my_order").withInt("orderType", 1));
        assertEquals("视频订单", ((GuaguaToolBar) a.findViewById(R.id.tool_bar_my_order)).getTvTitle().getText().toString());
        // The in-progress page, where the saved and unpaid order is expected to appear.
        View doing = page(a, MyOrderFragment.class, "ORDER_STATE", MyOrderFragment.ORDER_IN_PROGRESS).getView();
        await(() -> rows(doing, R.id.state_layout) > 0);
        assertTrue(((RecyclerView) doing.findViewById(R.id.state_layout)).getAdapter() != null);
    }

    @Test
    public void noticeCenterReadsASystemNotice() {
        logIn("13800138000");
        int before = unread().getNotification();
        NoticeCenterHomeActivity a = open(NoticeCenterHomeActivity.class, ARouter.getInstance().build("/activity/notice_center_home").withInt("type", 2));
        // Asserted after opening, so the test knows there is at least one unread notice for the
        // click to mark read.
        assertTrue(before > 0);
        await(() -> a.mIvSystemRedPoint.getVisibility() == View.VISIBLE);
        // Page whose notice_type argument is 2, the same type the screen was opened with.
        View list = page(a, NoticeCenterChildFragment.class, "notice_type", 2).getView();
        await(() -> rows(list, R.id.state_layout) > 0);
        // rows in order, skipping the list's header: the first one that is not a friend request
        IRecyclerView rv = list.findViewById(R.id.state_layout);
        // Lays the list out 1080 by 50000 px, so every row gets a child view and index k below
        // cannot point past the laid-out rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 50000); // every row on screen
        List<View> shown = new ArrayList<>();
        // Keeps only children that contain the item's red-point view, which drops the header, so
        // shown lines up index by index with the adapter data.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.iv_notice_center_item_red_point) != null) shown.add(rv.getChildAt(i));
        }
        List<NotificationReceiverListBean> data = ((BaseQuickAdapter) rv.getIAdapter()).getData();
        int k = 0;
        while ("FRIEND".equals(data.get(k).getType()) || !"0".equals(data.get(k).getReadFlag())) k++;
        // Friend requests carry an agree button; the chosen notice must not show it.
        assertFalse(shown.get(k).findViewById(R.id.btn_notice_center_item_agree).isShown());
        shown.get(k).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String content = ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
        // The dialog that the click opens must show that row's content.
        assertEquals(data.get(k).getContent(), content);
        // Reading the notice lowers the server's notification count by exactly one.
        await(() -> unread().getNotification() == before - 1);
    }

    @Test
    public void myCollectionsListArticles() {
        logIn("13800138000");
        MyCollectionActivity a = open(MyCollectionActivity.class, "/activity/my_collection");
        // Index 0 is the articles page and index 1 the posts page, in the order the fragment
        // manager holds them.
        View articles = a.getSupportFragmentManager().getFragments().get(0).getView();
        await(() -> rows(articles, R.id.state_layout) > 0);
        // the posts tab lists the posts the user commented on
        View posts = a.getSupportFragmentManager().getFragments().get(1).getView();
        await(() -> rows(posts, R.id.state_layout) > 0);
    }
}
