/*
 * Drives the community screens end to end: each test logs in a phone number, opens the community
 * home through its ARouter path, and reaches posting, detail, search, topic, user and friend
 * screens by clicking views and launching whatever activity the click started. The helpers read
 * what a screen shows straight from adapter data: shown finds a tab's feed-list fragment inside
 * the home fragment, data unwraps an IRecyclerView or plain RecyclerView adapter, and tap lays a
 * list out so its rows exist before one is clicked. call sends a request the way the app's models
 * do and returns only once its callback answers, so a test can set up or check server state
 * without a screen. Posts are compared by their ids and positions in the lists.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.AddFriendMsgActivity;
import com.bj1580.fuse.view.activity.CommunityFeedDetailActivity;
import com.bj1580.fuse.view.activity.CommunityHomeActivity;
import com.bj1580.fuse.view.activity.CommunityInsertTopicActivity;
import com.bj1580.fuse.view.activity.CommunityPostFeedActivity;
import com.bj1580.fuse.view.activity.CommunitySearchActivity;
import com.bj1580.fuse.view.activity.CommunityTopicsListActivity;
import com.bj1580.fuse.view.activity.CommunityUserCenterActivity;
import com.bj1580.fuse.view.fragment.CommunityFeedListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community jobs, each started where a user starts it: the community home (/activity/community_home). */
public class CommunityTest extends AppTest {

    /** One call as the models make it; answers the data, or the failure message. */
    static <T> Object call(String path, Map<String, Object> body) {
        // A one-slot array lets the anonymous callback store its answer while got stays
        // effectively final; the await below ends once the slot is filled.
        Object[] got = new Object[1];
        HttpUtils.getInstance().getCall(path, GsonUtil.Map2Json(body), new EcarCallBack<BaseBean, T>() {
            @Override
            protected void onSucess(T data) {
                // A success with a null body is stored as an empty string, so the wait still ends;
                // otherwise the data itself is returned.
                got[0] = data == null ? "" : data;
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                // A failure with code 401 leaves the slot empty, so the wait goes on; any other
                // failure is answered as the text "failed: " plus the message, which a caller can
                // tell from data only by its type or that prefix.
                if (code != 401) got[0] = "failed: " + msg;
            }
        });
        await(() -> got[0] != null);
        return got[0];
    }

    static CommunityHomeActivity openHome() {
        // The route is followed as the app follows it, and the intent it started is then launched
        // as the activity the tests hold.
        ARouter.getInstance().build("/activity/community_home").navigation();
        return launch(CommunityHomeActivity.class, nextStarted());
    }

    /** A student bound to a school starts in its circle: switches to all circles and waits for their posts. */
    static void allCircles(CommunityHomeActivity home) throws Exception {
        // Clicks are enabled before the circle button is pressed; the wait ends when post 1103,
        // which the school circle does not show, appears in the new list.
        enableClicks();
        home.findViewById(R.id.right_image_button2).performClick();
        await(() -> ids(shown(home, 0)).contains(1103));
    }

    static <T extends Activity> T openNext(Class<T> cls) {
        return launch(cls, nextStarted());
    }

    /** The posts shown by the home's list page 0 new, 1 hot, 2 elite. */
    static List<ContentBean> shown(FragmentActivity home, int page) {
        // The home's first fragment holds the tab fragments as children; each
        // CommunityFeedListFragment carries its tab in the feedTypekey argument, and the one equal
        // to page is picked.
        Fragment homeFragment = home.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : homeFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof CommunityFeedListFragment && f.getArguments().getInt("feedTypekey") == page) {
                return data(f.getView().findViewById(R.id.id_stickynavlayout_innerscrollview));
            }
        }
        // When that tab's fragment is not created yet, an empty list is answered instead of
        // failing, so await conditions can keep trying.
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // An IRecyclerView wraps the adapter it was given, so the data is read from its inner
        // adapter via getIAdapter; a plain RecyclerView's adapter is used as is. Either must be a
        // BaseQuickAdapter or the cast fails.
        RecyclerView.Adapter a = list instanceof IRecyclerView ? ((IRecyclerView) list).getIAdapter() : list.getAdapter();
        return ((BaseQuickAdapter<T, ?>) a).getData();
    }

    /** Taps the row that shows item index of the list's data. */
    static void tap(RecyclerView list, int index) {
        // Without a measure and layout pass no view holders are bound, and
        // findViewHolderForLayoutPosition has nothing to return.
        layout(list);
        // An IRecyclerView has two positions ahead of its data rows, so data index 3 sits at
        // layout position 5; a plain list uses the index unchanged.
        list.findViewHolderForLayoutPosition(index + (list instanceof IRecyclerView ? 2 : 0)).itemView.performClick();
    }

    /** Lays the list out as the screen would, so its rows are bound. */
    static void layout(View list) {
        // 1080 wide and 20000 high, both EXACTLY, so every row of the short lists in these tests
        // is bound at once rather than just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    static List<Integer> ids(List<ContentBean> posts) {
        // Ids keep list order, so tests check ordering with indexOf and lastIndexOf.
        List<Integer> out = new ArrayList<>();
        for (ContentBean p : posts) out.add(p.getId());
        return out;
    }

    static int indexOf(List<ContentBean> posts, String content) {
        // Exact match on content, first hit wins; -1 when no post's content equals the text.
        for (int i = 0; i < posts.size(); i++) if (content.equals(posts.get(i).getContent())) return i;
        return -1;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View dialogView(int id) {
        // Only the most recently shown dialog is searched; views of earlier dialogs are not found.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    @Test
    public void homeShowsNewHotAndEliteListsWithTopPostsFirst() {
        logIn("13900139000");
        CommunityHomeActivity home = openHome();
        // All three tabs load on their own, so the checks start only when each has data.
        await(() -> !shown(home, 0).isEmpty() && !shown(home, 1).isEmpty() && !shown(home, 2).isEmpty());
        List<Integer> newest = ids(shown(home, 0)), hot = ids(shown(home, 1)), elite = ids(shown(home, 2));
        // new and elite: the top post first, then newest first
        assertEquals(1101, (int) newest.get(0));
        // The top post is shown twice in the new list: pinned at position 0 and again at its place
        // by time, so lastIndexOf finds that second copy below 1103.
        assertTrue(newest.indexOf(1105) < newest.indexOf(1103) && newest.indexOf(1103) < newest.lastIndexOf(1101));
        assertEquals(1101, (int) elite.get(0));
        assertTrue(elite.containsAll(java.util.Arrays.asList(1104, 1102)) && !elite.contains(1103));
        // hot: most liked first
        assertTrue(hot.indexOf(1104) < hot.indexOf(1101) && hot.indexOf(1101) < hot.indexOf(1105));
        // head row of the super men
        assertFalse(data(home.findViewById(R.id.head_recycler)).isEmpty());
    }

    @Test
    public void boundStudentSwitchesToTheSchoolCircleOfItsSchoolsPosts() throws Exception {
        logIn("13800138000");
        CommunityHomeActivity home = openHome();
        // For this student, who is bound to a school, the circle button is visible and the home
        // starts in the school's circle.
        assertEquals(View.VISIBLE, home.findViewById(R.id.right_image_button2).getVisibility());
        // The school circle's title must be on screen before its posts are checked.
        LessonsTest.shown(home, "北京顺达驾校考友圈");
        // the school circle: only the post of 北京顺达驾校's student
        await(() -> ids(shown(home, 0)).equals(Collections.singletonList(1102)));
        // Switches to all circles, then the same button is pressed again to come back.
        allCircles(home);
        enableClicks();
        // The second press returns to the school circle, and the list holds the single post 1102
        // again.
        home.findViewById(R.id.right_image_button2).performClick();
        await(() -> ids(shown(home, 0)).equals(Collections.singletonList(1102)));
    }

    @Test
    public void postWithTopicAndPhotoComesFirstInNewList() throws Exception {
        logIn("13800138000");
        CommunityHomeActivity home = openHome();
        allCircles(home);
        enableClicks();
        // The post button on the home opens the editor.
        home.findViewById(R.id.iv_feed_post).performClick();
        CommunityPostFeedActivity post = openNext(CommunityPostFeedActivity.class);

        post.findViewById(R.id.iv_insert_topic).performClick();
        // The topic picker is started for a result, so its intent is kept and passed to
        // receiveResult below to match the request.
        Intent pick = shadowOf(post).getNextStartedActivityForResult().intent;
        CommunityInsertTopicActivity topics = launch(CommunityInsertTopicActivity.class, pick);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view_topic_select);
        // Six topics are offered; the last, index 5, is the one later found in the text as 驾校吐槽.
        await(() -> data(topicList).size() == 6);
        tap(topicList, 5);
        // Picking a topic finishes the picker; its result code and intent are handed back to the
        // post screen with receiveResult.
        assertTrue(topics.isFinishing());
        shadowOf(post).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());

        // An 8 by 8 PNG is written to the cache dir, so the path handed back as the picked photo
        // names a real image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The image button opens a dialog whose check button starts the photo picker for a result;
        // that result is answered with one path under select_result.
        post.findViewById(R.id.iv_add_image).performClick();
        dialogView(R.id.button_check).performClick();
        Intent select = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The editor's image list is laid out so its rows bind, and a second of delayed
        // main-looper work runs before the text is edited.
        layout(post.findViewById(R.id.recycler_post_feed));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        EditText text = post.findViewById(R.id.et_edit_feed);
        text.append("学校食堂不错");
        text.getText().insert(0, "好"); // typed before the topic
        // Inserting at 0 puts 好 ahead of the topic already placed in the text, so the content
        // holds the topic as well as 好 and 学校食堂不错.
        String content = text.getText().toString();
        assertTrue(content, content.contains("驾校吐槽"));
        post.findViewById(R.id.btn_post_feed).performClick();
        // The editor finishes once the post has been sent.
        await(post::isFinishing);

        // the topic goes apart from the text
        await(() -> indexOf(shown(home, 0), "好学校食堂不错") == 1);
        ContentBean mine = shown(home, 0).get(1);
        assertTrue(mine.getTopics(), mine.getTopics().contains("驾校吐槽"));
        // The local photo path came back as an http address.
        assertTrue(mine.getPhotos(), mine.getPhotos().startsWith("http"));
    }

    @Test
    public void openPostLikeCollectReplyThenDeleteOwnPost() throws Exception {
        logIn("13800138000");
        // A post of the logged-in user is written straight to the server through call, giving an
        // own post to delete later; the answer is not checked.
        Map<String, Object> body = new HashMap<>();
        body.put("columnId", "SUBJECT_SIX");
        body.put("content", "删掉我");
        call("/bbs/writePost", body);
        CommunityHomeActivity home = openHome();
        allCircles(home);
        // Greater than 0, since position 0 holds the pinned post.
        await(() -> indexOf(shown(home, 0), "删掉我") > 0);
        RecyclerView list = home.findViewById(R.id.id_stickynavlayout_innerscrollview);

        // The row of post 1103 is found by its id in the shown data, not by a fixed position.
        tap(list, ids(shown(home, 0)).indexOf(1103));
        CommunityFeedDetailActivity detail = openNext(CommunityFeedDetailActivity.class);
        TextView like = detail.findViewById(R.id.tv_feed_detail_like);
        // The like count starts at 8; one tap raises it to 9 on the same screen.
        await(() -> "8".equals(like.getText().toString()));
        like.performClick();
        await(() -> "点赞成功".equals(toast()));
        assertEquals("9", like.getText().toString());
        detail.findViewById(R.id.tv_feed_detail_collection).performClick();
        await(() -> "收藏成功".equals(toast()));
        // The reply box is a dialog, so its field and send button are found through dialogView.
        detail.findViewById(R.id.ll_feed_detail_comment).performClick();
        ((EditText) dialogView(R.id.et_feed_detail_comment)).setText("写得好");
        dialogView(R.id.btn_feed_detail_commit).performClick();
        await(() -> "回复成功".equals(toast()));
        RecyclerView comments = detail.findViewById(R.id.recycler_view_feed_detail);
        // Besides the toast, the reply must show in the detail's own comment list.
        await(() -> indexOf(data(comments), "写得好") >= 0);
        // Finishing the detail goes back to the home, whose list is read again below.
        detail.finish();

        int own = indexOf(shown(home, 0), "删掉我");
        tap(list, own);
        CommunityFeedDetailActivity mineDetail = openNext(CommunityFeedDetailActivity.class);
        // The detail has loaded once the author name shows, here the logged-in user's own name.
        await(() -> "小明学车".equals(((TextView) mineDetail.findViewById(R.id.tv_feed_detail_name)).getText().toString()));
        mineDetail.findViewById(R.id.right_image_button1).performClick();
        // The more dialog offers delete for the user's own post.
        View delete = dialogView(R.id.tv_feed_detail_more_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        await(() -> "删除成功".equals(toast()));
        // After deleting, the home list drops the post without being reopened.
        await(() -> indexOf(shown(home, 0), "删掉我") < 0);
    }

    static CommunitySearchActivity openSearch(CommunityHomeActivity home) {
        // The home's search button starts the search screen.
        home.findViewById(R.id.right_image_button1).performClick();
        return openNext(CommunitySearchActivity.class);
    }

    static List<String> texts(List<CommunitySearchMultiItem> items, int type) {
        List<String> out = new ArrayList<>();
        // Keeps the content of items whose item type equals type, in list order.
        for (CommunitySearchMultiItem i : items) if (i.getItemType() == type) out.add(i.getContent());
        return out;
    }

    static void search(CommunitySearchActivity screen, String word) {
        ((EditText) screen.findViewById(R.id.et_community_search)).setText(word);
        screen.findViewById(R.id.btn_community_sure).performClick();
    }

    @Test
    public void searchByKeywordThenEmptyKeywordShowsHistoryAndHotTopics() {
        logIn("13900139000");
        CommunitySearchActivity screen = openSearch(openHome());
        RecyclerView list = screen.findViewById(R.id.recycler_view_community_search);
        // Before any search, the type 3 items include 科目一 and this user has no type 1 items.
        await(() -> texts(data(list), 3).contains("科目一"));
        assertTrue(texts(data(list), 1).isEmpty());
        search(screen, "科目");
        // The keyword 科目 gives four type 5 items, 科目一 first.
        await(() -> texts(data(list), 5).size() == 4);
        assertEquals("科目一", texts(data(list), 5).get(0));
        // an empty keyword searches nothing: the page of history and hot topics comes back
        search(screen, "");
        // The keyword searched before now appears among the type 1 items, and type 3 items are
        // back.
        await(() -> texts(data(list), 1).contains("科目"));
        assertFalse(texts(data(list), 3).isEmpty());
    }

    @Test
    public void keywordWithoutResultSaysSoAndRecommendsHotTopics() {
        logIn("13900139000");
        CommunitySearchActivity screen = openSearch(openHome());
        RecyclerView list = screen.findViewById(R.id.recycler_view_community_search);
        search(screen, "火星");
        // 火星 matches nothing: a type 7 item carries the notice, and type 5 items are still filled.
        await(() -> texts(data(list), 7).contains("抱歉，未搜到相关结果。"));
        assertFalse(texts(data(list), 5).isEmpty());
    }

    @Test
    public void topicFromSearchListsItsPosts() {
        logIn("13900139000");
        CommunitySearchActivity screen = openSearch(openHome());
        RecyclerView list = screen.findViewById(R.id.recycler_view_community_search);
        search(screen, "科目二");
        await(() -> texts(data(list), 5).contains("科目二"));
        // Row 1 of the results is tapped, which opens the topic's post list.
        tap(list, 1);
        CommunityTopicsListActivity topic = openNext(CommunityTopicsListActivity.class);
        RecyclerView posts = topic.findViewById(R.id.state_layout);
        await(() -> ids(data(posts)).contains(1101));
        // Every listed post has exactly 科目二 as its topics.
        for (Object p : data(posts)) assertEquals("科目二", ((ContentBean) p).getTopics());
    }

    static CommunityUserCenterActivity openUserPageFromPost(int postId) {
        CommunityHomeActivity home = openHome();
        await(() -> ids(shown(home, 0)).contains(postId));
        // lastIndexOf skips a pinned copy at the top and taps the post at its place by time; the
        // detail is read once the author name shows, then the avatar opens that author's page.
        tap(home.findViewById(R.id.id_stickynavlayout_innerscrollview), ids(shown(home, 0)).lastIndexOf(postId));
        CommunityFeedDetailActivity detail = openNext(CommunityFeedDetailActivity.class);
        await(() -> ((TextView) detail.findViewById(R.id.tv_feed_detail_name)).getText().length() > 0);
        detail.findViewById(R.id.iv_feed_detail_head).performClick();
        return openNext(CommunityUserCenterActivity.class);
    }

    @Test
    public void userPageShowsNameAndTheirPosts() {
        logIn("13900139000");
        CommunityUserCenterActivity page = openUserPageFromPost(1104);
        RecyclerView posts = page.findViewById(R.id.state_layout);
        // The page lists exactly the two posts of that author, 1101 and 1104.
        await(() -> ids(data(posts)).containsAll(java.util.Arrays.asList(1101, 1104)));
        assertEquals("老司机张伟", ((TextView) page.findViewById(R.id.tv_user_center_name)).getText().toString());
        assertEquals(2, data(posts).size());
    }

    @Test
    public void friendRequestFromUserPageIsSent() {
        logIn("13900139000");
        CommunityUserCenterActivity page = openUserPageFromPost(1101);
        // the button shows before the user's info is in; the name comes with it
        await(() -> ((TextView) page.findViewById(R.id.tv_user_center_name)).getText().length() > 0);
        // The add-friend button shows for another user's page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_user_center_add_friend).getVisibility());
        page.findViewById(R.id.iv_user_center_add_friend).performClick();
        AddFriendMsgActivity add = openNext(AddFriendMsgActivity.class);
        ((EditText) add.findViewById(R.id.et_add_friend_msg)).setText("一起练车");
        add.findViewById(R.id.btSend).performClick();
        await(add::isFinishing);
        // Sending the message finishes the screen with a confirmation toast.
        assertEquals("验证消息已发送，等待对方确认", toast());
        Map<String, Object> body = new HashMap<>();
        body.put("friendId", 3);
        // The server side is checked too: chat info for friend 3 has status 1.0, a double as JSON
        // numbers are when Gson reads them into a Map.
        assertEquals(1.0, ((Map<?, ?>) call("/crm/friend/getChatInfo", body)).get("status"));
    }

    @Test
    public void emptyPostIsNotSent() {
        logIn("13800138000");
        CommunityHomeActivity home = openHome();
        home.findViewById(R.id.iv_feed_post).performClick();
        CommunityPostFeedActivity post = openNext(CommunityPostFeedActivity.class);
        // Sending with no text shows the empty-post toast and keeps the editor open.
        post.findViewById(R.id.btn_post_feed).performClick();
        assertEquals("发布消息不能为空", toast());
        assertFalse(post.isFinishing());
    }
}
