// Stand-in for the app's JSON server, which can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Community posts, comments, likes, collections and topics; friends and private chat. */
final class CommunityHandlers {
    private final Store s;

    CommunityHandlers(Store s) {
        this.s = s;
    }

    void register(Router r) {
        r.on("/bbs/newPosts", q -> feed(q, posts(q.str("columnId"), null), null));
        r.on("/bbs/topPosts", q -> feed(q, posts(q.str("columnId"), p -> J.l(p, "topFlag", 0) == 1), null));
        r.on("/bbs/recommendPosts", q -> feed(q, posts(q.str("columnId"), p -> J.l(p, "recommend", 0) == 1), null));
        r.on("/bbs/hotPosts", q -> feed(q, posts(q.str("columnId"), null),
                Comparator.comparingLong((JsonObject p) -> -(J.l(p, "support", 0) + 2 * comments(p).size()))));
        r.on("/bbs/getPostsByTopic", q -> feed(q, posts(q.str("columnId"), p -> hasTopic(p, J.s(q.cond(), "topics"))), null));
        r.on("/bbs/information", q -> feed(q, posts(null, p -> J.s(p, "userId").equals(J.s(q.cond(), "userId"))), null));
        r.on("/bbs/readMyRemarks", q -> feed(q, posts(null, p -> mark(q.uid(), "remarks", p) != null), null));
        r.on("/bbs/getIntelligentList", q -> J.o("content", superMen(q, posts(q.str("columnId"), p -> J.l(p, "perfect", 0) == 1))));
        r.on("/bbs/readPost", q -> postView(q.userOrNull(), post(q.lng("postId"))));
        r.on("/bbs/readComments", this::readComments);
        r.on("/bbs/supportPost", q -> toggle(q, "supports", "support", true));
        r.on("/bbs/cancelSupportPost", q -> toggle(q, "supports", "support", false));
        r.on("/bbs/remarkPost", q -> toggle(q, "remarks", "remark", true));
        r.on("/bbs/cancelRemark", q -> toggle(q, "remarks", "remark", false));
        r.on("/bbs/replyPost", this::reply);
        r.on("/bbs/removePost", this::removePost);
        r.on("/bbs/writePost", this::writePost);
        r.on("/bbs/getTopics", q -> s.configArray("topics"));
        r.on("/bbs/getHotTopics", q -> hotTopics(q.str("columnId")));
        r.on("/bbs/searchTopic", this::searchTopic);
        r.on("/crm/friend/getChatInfo", this::chatInfo);
        r.on("/crm/friend/isFriend", this::isFriend);
        r.on("/crm/friend/addFriend", this::addFriend);
        r.on("/crm/friend/handleFriend", this::handleFriend);
        r.on("/crm/friend/getFriendLs", this::friendList);
        r.on("/oa/chat/conversation", this::conversations);
        r.on("/oa/chat/history", this::history);
        r.on("/oa/chat/save", this::send);
        r.on("/oa/chat/readAll", q -> {
            for (JsonObject m : s.where("chats", "receiver", q.uid())) m.addProperty("readFlag", "YES");
            return null;
        });
    }

    private interface Filter {
        boolean keep(JsonObject post);
    }

    private List<JsonObject> posts(String columnId, Filter f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.t("posts")) {
            if (J.l(p, "delFlag", 0) != 0 || (columnId != null && !columnId.equals(J.s(p, "columnId")))) continue;
            if (f == null || f.keep(p)) out.add(p);
        }
        out.sort((a, b) -> Long.compare(J.l(b, "createdAt", 0), J.l(a, "createdAt", 0)));
        return out;
    }

    private static boolean hasTopic(JsonObject post, String topic) {
        if (topic == null) return false;
        for (String t : String.valueOf(J.s(post, "topics")).split(",")) if (t.trim().equals(topic.trim())) return true;
        return false;
    }

    private JsonObject post(Long id) {
        JsonObject p = s.get("posts", id, "帖子不存在");
        if (J.l(p, "delFlag", 0) != 0) throw ApiException.bad("帖子已删除");
        return p;
    }

    private List<JsonObject> comments(JsonObject post) {
        return s.where("comments", "postId", J.l(post, "id"));
    }

    private JsonObject mark(long uid, String table, JsonObject post) {
        for (JsonObject m : s.where(table, "postId", J.l(post, "id"))) if (J.l(m, "userId", 0) == uid) return m;
        return null;
    }

    /** OriginalPosterBean of a user (sex 1 male, 2 female, as Const.Sex); recommendFlag 1 for users with an exam score of 95 or more. */
    JsonObject poster(Long uid) {
        JsonObject u = s.find("users", "id", uid);
        if (u == null) return null;
        int flag = 0;
        for (JsonObject sc : s.where("scores", "uid", uid)) if (J.l(sc, "score", 0) >= 95) flag = 1;
        return J.o("id", uid, "userId", uid, "name", J.s(u, "nickName"), "nickName", J.s(u, "nickName"),
                "logo", J.s(u, "logo"), "sex", "FEMALE".equals(J.s(u, "sex")) ? 2 : 1, "contentTag", null, "recommendFlag", flag);
    }

    /** ContentBean / CommunityFeedDetailBean of a post; optionalFlag = liked by me, remarkFlag = collected by me. */
    private JsonObject postView(JsonObject me, JsonObject p) {
        JsonObject v = p.deepCopy();
        long uid = me == null ? -1 : J.l(me, "id", -1);
        v.addProperty("comment", comments(p).size());
        v.addProperty("optionalFlag", mark(uid, "supports", p) != null ? 1 : 0);
        v.addProperty("remarkFlag", mark(uid, "remarks", p) != null ? 1 : 0);
        v.addProperty("userDelFlag", uid == J.l(p, "userId", 0) ? 1 : 0);
        v.addProperty("replyFlag", 1);
        v.addProperty("updatedAt", J.l(p, "createdAt", 0));
        v.add("originalPoster", poster(J.l(p, "userId")));
        v.add("column", J.o("columnCode", J.s(p, "columnId")));
        v.addProperty("shareUrl", s.baseUrl + "/pages/ABOUT");
        return v;
    }

    private JsonArray views(Req q, List<JsonObject> posts) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) out.add(postView(q.userOrNull(), p));
        return out;
    }

    /** ExamSuperManBean rows: the posts with their author as optionalPoster, one per author. */
    private JsonArray superMen(Req q, List<JsonObject> posts) {
        JsonArray out = new JsonArray();
        List<Long> seen = new ArrayList<>();
        for (JsonElement e : views(q, posts)) {
            JsonObject v = e.getAsJsonObject();
            if (seen.contains(J.l(v, "userId"))) continue;
            seen.add(J.l(v, "userId"));
            v.add("optionalPoster", v.get("originalPoster"));
            out.add(v);
        }
        return out;
    }

    /** FeedListBean: a page of ContentBean; type 1 (my school's circle) keeps the posts of my school's students. */
    private Object feed(Req q, List<JsonObject> posts, Comparator<JsonObject> order) {
        if (J.l(q.body, "type", 2) == 1) {
            Long school = J.l(q.user(), "schoolId");
            posts.removeIf(p -> {
                JsonObject author = s.find("users", "id", J.l(p, "userId"));
                return school == null || author == null || !J.b(author, "auth") || !school.equals(J.l(author, "schoolId"));
            });
        }
        if (order != null) posts.sort(order);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : views(q, posts)) rows.add(e.getAsJsonObject());
        return J.page(rows, q.pageNumber(), q.pageSize());
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject v = J.pick(c, "id", "content", "createdAt");
        v.add("originalPoster", poster(J.l(c, "userId")));
        v.add("post", J.o("id", J.l(c, "postId")));
        JsonObject parent = s.find("comments", "id", J.l(c, "parentId"));
        if (parent != null) {
            JsonObject pv = J.pick(parent, "id", "content");
            pv.add("originalPoster", poster(J.l(parent, "userId")));
            v.add("parent", pv);
            v.addProperty("replayId", J.l(parent, "id"));
            v.addProperty("replayName", J.s(poster(J.l(parent, "userId")), "name"));
        }
        return v;
    }

    private Object readComments(Req q) {
        List<JsonObject> list = comments(post(J.l(q.cond(), "postId")));
        list.sort(Comparator.comparingLong(c -> J.l(c, "createdAt", 0)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list) rows.add(commentView(c));
        return J.page(rows, q.pageNumber(), q.pageSize());
    }

    /** Like / collect on or off; the post's counter follows. */
    private Object toggle(Req q, String table, String counter, boolean on) {
        long uid = q.uid();
        JsonObject p = post(q.lng("postId"));
        JsonObject m = mark(uid, table, p);
        if (on && m == null) {
            s.add(table, J.o("postId", J.l(p, "id"), "userId", uid));
            p.addProperty(counter, J.l(p, counter, 0) + 1);
            if ("supports".equals(table) && J.l(p, "userId", 0) != uid) {
                s.notice(J.l(p, "userId", 0), "COMMUNITY", J.s(poster(uid), "name") + "赞了您的帖子", J.s(p, "content"), "点赞", J.l(p, "id"));
            }
        } else if (!on && m != null) {
            s.t(table).remove(m);
            p.addProperty(counter, Math.max(0, J.l(p, counter, 0) - 1));
        }
        return on ? "操作成功" : "已取消";
    }

    private Object reply(Req q) {
        long uid = q.uid();
        JsonObject p = post(J.l(J.obj(q.body, "post"), "id"));
        String content = q.need("content", "评论内容不能为空");
        Long parentId = J.l(J.obj(q.body, "parent"), "id");
        JsonObject parent = parentId == null ? null : s.find("comments", "id", parentId);
        if (parentId != null && (parent == null || J.l(parent, "postId", 0) != J.l(p, "id", 0))) throw ApiException.bad("回复的评论不存在");
        JsonObject c = s.add("comments", J.o("postId", J.l(p, "id"), "parentId", parentId, "userId", uid,
                "content", content, "createdAt", Store.now()));
        long to = parent != null ? J.l(parent, "userId", 0) : J.l(p, "userId", 0);
        if (to != uid) s.notice(to, "COMMUNITY", J.s(poster(uid), "name") + "回复了您：" + content, content, "评论", J.l(p, "id"));
        return commentView(c);
    }

    private Object removePost(Req q) {
        long uid = q.uid();
        JsonObject p = post(q.lng("postId"));
        if (J.l(p, "userId", 0) != uid) throw ApiException.bad("只能删除自己的帖子");
        p.addProperty("delFlag", 1);
        return null;
    }

    private Object writePost(Req q) {
        long uid = q.uid();
        String content = q.need("content", "发布消息不能为空");
        String topics = q.str("topics");
        s.add("posts", J.o("columnId", q.need("columnId", "缺少栏目"), "userId", uid, "content", content, "topics", topics,
                "photos", q.str("photos"), "support", 0, "remark", 0, "share", 0, "trample", 0, "topFlag", 0,
                "recommend", 0, "perfect", 0, "notice", 0, "createdAt", Store.now(), "delFlag", 0));
        return null;
    }

    /** Topics by number of posts, most first. */
    private List<String> hotTopics(String columnId) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonElement t : s.configArray("topics")) count.put(t.getAsString(), 0);
        for (JsonObject p : posts(columnId, null)) {
            for (String t : String.valueOf(J.s(p, "topics")).split(",")) if (count.containsKey(t.trim())) count.merge(t.trim(), 1, Integer::sum);
        }
        List<String> out = new ArrayList<>(count.keySet());
        out.sort((a, b) -> count.get(b) - count.get(a));
        return out;
    }

    /** SearchResultBean {posterLs: users whose nickname has the word, topicLs: topics that have it}. */
    private Object searchTopic(Req q) {
        String word = q.need("keyWord", "请输入搜索内容");
        JsonArray posters = new JsonArray(), topics = new JsonArray();
        for (JsonObject u : s.t("users")) {
            if (J.s(u, "nickName") != null && J.s(u, "nickName").contains(word)) posters.add(poster(J.l(u, "id")));
        }
        for (String t : hotTopics(q.str("columnId"))) if (t.contains(word)) topics.add(t);
        return J.o("posterLs", posters, "topicLs", topics);
    }

    /** A user id from friendId; a coach id (as the lesson screens send) stands for the coach's account. */
    private long person(Long friendId) {
        if (friendId != null && s.find("users", "id", friendId) != null) return friendId;
        JsonObject coach = s.find("coaches", "id", friendId);
        if (coach == null || J.l(coach, "userId") == null) throw ApiException.bad("用户不存在");
        return J.l(coach, "userId");
    }

    private JsonObject link(long from, long to) {
        for (JsonObject f : s.where("friends", "userId", from)) if (J.l(f, "friendId", 0) == to) return f;
        return null;
    }

    /** -1 self, 0 none, 1 request waiting, 2 friends, 3 refused. */
    private int status(long me, long other) {
        if (me == other) return -1;
        JsonObject f = link(me, other);
        if (f == null) return 0;
        String st = J.s(f, "status");
        return "AGREE".equals(st) ? 2 : "REFUSE".equals(st) ? 3 : 1;
    }

    private Object chatInfo(Req q) {
        long me = q.uid();
        long other = person(q.lng("friendId"));
        JsonObject v = poster(other);
        v.addProperty("sex", J.s(s.find("users", "id", other), "sex"));
        v.addProperty("status", status(me, other));
        return v;
    }

    /** IsFriendBean {friendName, friendUid, friendFlag YES/NO}; role COACH takes a coach id. */
    private Object isFriend(Req q) {
        long me = q.uid();
        long other = person(q.lng("friendId"));
        JsonObject u = s.find("users", "id", other);
        return J.o("friendName", J.s(u, "nickName"), "friendUid", other, "friendFlag", status(me, other) == 2 ? "YES" : "NO");
    }

    /** Sends a friend request (a FRIEND notice to the other user); answers the FriendEntity list of the pair. */
    private Object addFriend(Req q) {
        JsonObject me = q.user();
        long uid = J.l(me, "id");
        long other = person(q.lng("friendId"));
        int st = status(uid, other);
        if (st == -1) throw ApiException.bad("不能添加自己为好友");
        if (st == 2) throw ApiException.bad("你们已经是好友了");
        String content = q.str("content") == null ? "" : q.str("content");
        JsonObject f = link(uid, other);
        if (f == null) f = s.add("friends", J.o("userId", uid, "friendId", other, "createdAt", Store.now()));
        f.addProperty("status", "WAITING");
        f.addProperty("content", content);
        JsonObject n = s.notice(other, "FRIEND", J.s(me, "nickName") + "请求添加您为好友：" + content, content, "好友验证", uid);
        n.addProperty("status", 1);
        JsonArray out = new JsonArray();
        out.add(J.o("status", 1, "user", poster(other)));
        return out;
    }

    /** Answers a friend request: handleFlag 1 agrees, 0 refuses. */
    private Object handleFriend(Req q) {
        long uid = q.uid();
        long from = person(q.lng("friendId"));
        JsonObject f = link(from, uid);
        if (f == null || !"WAITING".equals(J.s(f, "status"))) throw ApiException.bad("好友请求不存在或已处理");
        boolean agree = J.l(q.body, "handleFlag", 0) == 1;
        f.addProperty("status", agree ? "AGREE" : "REFUSE");
        if (agree) {
            JsonObject back = link(uid, from);
            if (back == null) back = s.add("friends", J.o("userId", uid, "friendId", from, "content", "", "createdAt", Store.now()));
            back.addProperty("status", "AGREE");
        }
        JsonObject n = s.find("notices", "id", q.lng("notificationId"));
        if (n != null && J.l(n, "userId", 0) == uid) {
            n.addProperty("status", agree ? 2 : 3);
            if (!AccountHandlers.readBy(n, uid)) n.getAsJsonArray("readBy").add(uid);
        }
        return new JsonArray();
    }

    private List<Long> friends(long uid) {
        List<Long> out = new ArrayList<>();
        for (JsonObject f : s.where("friends", "userId", uid)) if ("AGREE".equals(J.s(f, "status"))) out.add(J.l(f, "friendId"));
        return out;
    }

    private Object friendList(Req q) {
        JsonArray out = new JsonArray();
        for (long id : friends(q.uid())) {
            JsonObject v = poster(id);
            v.addProperty("sex", J.s(s.find("users", "id", id), "sex"));
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> messages(long a, long b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.t("chats")) {
            long from = J.l(m, "sender", 0), to = J.l(m, "receiver", 0);
            if ((from == a && to == b) || (from == b && to == a)) out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> J.l(m, "createdAt", 0)));
        return out;
    }

    static void readChat(Store s, long uid, Long from) {
        for (JsonObject m : s.where("chats", "receiver", uid)) {
            if (from != null && from.equals(J.l(m, "sender"))) m.addProperty("readFlag", "YES");
        }
    }

    /** NotificationChatBean per chat partner (id = partner's user id): last message, readFlag 0 when unread. */
    private Object conversations(Req q) {
        long uid = q.uid();
        List<Long> partners = new ArrayList<>();
        for (JsonObject m : s.t("chats")) {
            long from = J.l(m, "sender", 0), to = J.l(m, "receiver", 0);
            long other = from == uid ? to : to == uid ? from : -1;
            if (other >= 0 && !partners.contains(other)) partners.add(other);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (long other : partners) {
            List<JsonObject> msgs = messages(uid, other);
            JsonObject last = msgs.get(msgs.size() - 1);
            int unread = 0;
            for (JsonObject m : msgs) if (J.l(m, "receiver", 0) == uid && "NO".equals(J.s(m, "readFlag"))) unread++;
            JsonObject v = poster(other);
            v.addProperty("sex", J.s(s.find("users", "id", other), "sex"));
            v.addProperty("content", J.s(last, "content"));
            v.addProperty("createdAt", J.l(last, "createdAt"));
            v.addProperty("readFlag", unread > 0 ? 0 : 1);
            v.addProperty("unReadCount", unread);
            rows.add(v);
        }
        rows.sort((a, b) -> Long.compare(J.l(b, "createdAt", 0), J.l(a, "createdAt", 0)));
        return J.arr(rows);
    }

    /** ChatMsgBean: id = sender's user id (the app tells sides by it), msgId, logo, sex, nickName, content, createdAt. */
    private JsonObject message(JsonObject m) {
        JsonObject sender = poster(J.l(m, "sender"));
        JsonObject coach = s.find("coaches", "userId", J.l(m, "sender"));
        return J.o("id", J.l(m, "sender"), "msgId", J.l(m, "id"), "logo", J.s(sender, "logo"), "sex", J.s(sender, "sex"),
                "nickName", J.s(sender, "name"), "content", J.s(m, "content"), "createdAt", J.l(m, "createdAt"),
                "coachId", coach == null ? null : J.l(coach, "id"), "coachName", coach == null ? null : J.s(coach, "baseInfoName"));
    }

    /**
     * Messages with condition.receiver, oldest first: those after condition.lastTime, or else page
     * pageable.pageNumber counted back from the newest. Reading marks incoming ones read.
     */
    private Object history(Req q) {
        long uid = q.uid();
        long other = person(J.l(q.cond(), "receiver"));
        List<JsonObject> msgs = messages(uid, other);
        List<JsonObject> picked = new ArrayList<>();
        Long lastTime = J.l(q.cond(), "lastTime");
        if (lastTime != null) {
            for (JsonObject m : msgs) if (J.l(m, "createdAt", 0) > lastTime) picked.add(m);
        } else {
            int size = q.pageSize(), end = Math.max(0, msgs.size() - q.pageNumber() * size);
            picked = msgs.subList(Math.max(0, end - size), end);
        }
        readChat(s, uid, other);
        JsonArray out = new JsonArray();
        for (JsonObject m : picked) out.add(message(m));
        return out;
    }

    private Object send(Req q) {
        long uid = q.uid();
        long other = person(q.lng("receiver"));
        if (status(uid, other) != 2) throw ApiException.bad("对方还不是您的好友");
        String content = q.str("content") == null ? "" : q.str("content");
        if (content.length() > 300) throw ApiException.bad("抱歉,已超过字符上限");
        JsonObject m = s.add("chats", J.o("sender", uid, "receiver", other, "content", content, "readFlag", "NO", "createdAt", Store.now()));
        return message(m);
    }
}
