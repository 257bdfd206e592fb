/*
 * Backs a post detail screen. It reads the post, pages through its comments, toggles whether the
 * post is collected, deletes the post, and shows a bottom dialog for writing a comment or a reply.
 * Network calls go through HttpUtils with maps serialized by GsonUtil. Most calls report through a
 * callback passed in, but a submitted comment reports through the responseCallback field this
 * model reads from BaseModel. Two fields carry state between calls: the comment page number, which
 * both getCommentDatas overloads share, and the collected flag, which netRequest captures.
 */
package com.bj1580.fuse.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.commnity.CommunityFeedDetailBean;
import com.bj1580.fuse.bean.commnity.ConditionBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ICommunityFeedDetailModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class CommunityFeedDetailModel extends BaseModel implements ICommunityFeedDetailModel {

    /**
     * Fixed page size sent with every comment request.
     */
    private int mPageSize = 10;
    /**
     * Comment page number shared by both getCommentDatas overloads, so calling one and then the
     * other advances a single counter.
     */
    private int mPageNumber = 0;
    /**
     * True when the latest collection call sent a cancel; netRequest copies it at send time.
     */
    private boolean mRemarkFlags = false;

    /**
     * 获取详情数据
     *
     * @param id               id
     * @param responseCallBack 回调
     */
    public void getFeedDetail(String id, final ResponseCallback<CommunityFeedDetailBean> responseCallBack) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("postId", id);
        EcarCallBack<BaseBean, CommunityFeedDetailBean> callBack = new EcarCallBack<BaseBean, CommunityFeedDetailBean>() {
            @Override
            protected void onSucess(CommunityFeedDetailBean data) {
                // Success is reported as errorNo 0 with a null message; failure as a null bean
                // with the request's error number and message.
                responseCallBack.response(data, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/readPost", GsonUtil.Map2Json(stringObjectMap), callBack);

    }

    /**
     * 获取评论列表
     *
     * @param refresh          true下拉、false上啦
     * @param id               帖子id
     * @param responseCallBack 回调
     */
    @Override
    public void getCommentDatas(final boolean refresh, String id, final GetDatasResponseCallBack responseCallBack) {
        //条件查询
        ConditionBean conditionBean = new ConditionBean();
        // The id is joined to an empty string, so a null id becomes the text "null" rather than a
        // null field.
        conditionBean.setPostId("" + id);

        //分页及上拉下拉
        Pageable pageable = new Pageable();
        // A refresh restarts at page 0; a load-more asks for the next page. For example, after
        // pages 0 and 1 a load-more sends pageNumber 2.
        if (refresh) {
            //true下拉、false上啦
            mPageNumber = 0;
        } else {
            mPageNumber++;
        }
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("condition", conditionBean);
        stringObjectMap.put("pageable", pageable);
        EcarCallBack<BaseBean, FeedListBean> callBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean data) {
                List<ContentBean> content = data.getContent();
                responseCallBack.successed(content);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                // Only a load-more advanced the counter, so only a load-more rolls it back, and a
                // retry asks for the same page again.
                if (!refresh) {
                    mPageNumber--;
                }
                responseCallBack.failed(call, t, errorNo, strMsg);
            }
        };

        HttpUtils.getInstance().getCall("/bbs/readComments", GsonUtil.Map2Json(stringObjectMap), callBack);
    }

    /**
     * Sends the same request as the overload above, but reports through a ResponseCallback: the
     * comment list with errorNo 0 on success, or null with the error on failure.
     */
    public void getCommentDatas(final boolean refresh, String id, final ResponseCallback<List<ContentBean>> responseCallback) {
        //条件查询
        ConditionBean conditionBean = new ConditionBean();
        conditionBean.setPostId("" + id);

        //分页及上拉下拉
        Pageable pageable = new Pageable();
        if (refresh) {
            //true下拉、false上啦
            mPageNumber = 0;
        } else {
            mPageNumber++;
        }
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("condition", conditionBean);
        stringObjectMap.put("pageable", pageable);
        EcarCallBack<BaseBean, FeedListBean> callBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean data) {
                List<ContentBean> content = data.getContent();
                responseCallback.response(content, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                if (!refresh) {
                    mPageNumber--;
                }
                responseCallback.response(null, errorNo, strMsg);
            }
        };

        HttpUtils.getInstance().getCall("/bbs/readComments", GsonUtil.Map2Json(stringObjectMap), callBack);
    }

    /**
     * 收藏
     *
     * @param id         帖子id
     * @param isCollecte 帖子收藏状态
     */
    public void collection(int id, int isCollecte, ResponseCallback<Boolean> callback) {
        // 1 means the post is already collected, so a cancel is sent; 0 sends a collect. Any other
        // value sends nothing and never calls the callback.
        if (isCollecte == 1) {
            mRemarkFlags = true;
            //已收藏
            cancelCollectedFeed(id, callback);
        } else if (isCollecte == 0) {
            mRemarkFlags = false;
            collectedFeed(id, callback);
        }
    }

    private void cancelCollectedFeed(int feedId, ResponseCallback<Boolean> callback) {
        netRequest(feedId, "/bbs/cancelRemark", callback);
    }

    private void collectedFeed(int feedId, ResponseCallback<Boolean> callback) {
        netRequest(feedId, "/bbs/remarkPost", callback);
    }

    /**
     * 设置收藏按钮
     *
     * @param tv            TextView
     * @param isCollectFlag 帖子收藏状态
     */
    public void setFeedCollectionFlags(TextView tv, int isCollectFlag) {
        // Only 1 and 0 change the view; any other value leaves it as it is.
        if (isCollectFlag == 1) {
            clickCollection(tv, true);
        } else if (isCollectFlag == 0) {
            clickCollection(tv, false);
        }
    }

    /**
     * @param tvCollectFlag 收藏
     * @param isCollect     是否收藏
     */
    private void clickCollection(TextView tvCollectFlag, boolean isCollect) {
        // The selected state and the label are set together from the one flag.
        if (isCollect) {
            tvCollectFlag.setSelected(true);
            tvCollectFlag.setText("已收藏");
        } else {
            tvCollectFlag.setSelected(false);
            tvCollectFlag.setText("未收藏");
        }
    }

    /**
     * 网络请求
     *
     * @param feedId
     * @param url
     * @param responseCallBack
     */

    private void netRequest(int feedId, String url, final ResponseCallback<Boolean> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("postId", feedId);
        // For example, collection with isCollecte 1 sets the flag to true and sends a cancel, so a
        // successful response reports false, the new not-collected state.
        final boolean remarkFlags = mRemarkFlags;

        // Untyped callback: the response body is passed in but not read, because success reports
        // only the flipped flag.
        EcarCallBack callBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                // Uses the flag captured when this request was sent, so each response reports
                // the state of its own call.
                responseCallBack.response(!remarkFlags, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(requestMap),
                callBack);
    }

    //删除帖子
    public void deleteFeed(int feedId, String userId, final ResponseCallback<Object> responseCallBack) {
        //删除条件
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The post is identified by postId and userId together; the server's data is passed
        // through unchanged with errorNo 0.
        stringObjectMap.put("postId", feedId);
        stringObjectMap.put("userId", userId);
        EcarCallBack callBack = new EcarCallBack() {
            @Override
            protected void onSucess(Object data) {
                responseCallBack.response(data, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/removePost", GsonUtil.Map2Json(stringObjectMap), callBack);
    }

    /**
     * 显示评论对话框
     *
     * @param context
     * @param body      评论帖子的实体类
     * @param isComment
     */
    public void showCommentDialog(final Context context, final CommunityFeedDetailBean body, final boolean isComment) {
        // The layout is inflated without a parent and handed to DialogManager, which shows it
        // anchored at the bottom.
        View view = View.inflate(context, R.layout.dialog_feed_detail_comment, null);
        DialogManager.getInstance().commentFeedDialog(context, view, Gravity.BOTTOM, 0);
        final EditText editText = (EditText) view.findViewById(R.id.et_feed_detail_comment);
        Button commit = (Button) view.findViewById(R.id.btn_feed_detail_commit);

        // isComment false means a reply: the hint names the person being replied to, and
        // commitComment adds that person's post as the parent.
        if (!isComment) {
            editText.setHint("回复：" + body.getReplayName());

        }
        // The keyboard request runs 200 ms later on a Timer thread, and the timer cancels itself
        // after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }

        }, 200);

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //获取editText的值
                String comment = editText.getText().toString();
                // Empty input sends nothing and leaves the dialog open for another try.
                if (VerifyUtil.isEmpty(comment)) {
                    ToastUtil.showToast(context, "评论内容不能为空");
                    return;
                }
                //判断网络是否连接
                if (!isNetWorkAvailable()) {
                    ToastUtil.showToast(context, Const.NET_WORK_TIPS);
                    return;
                }
                // commitComment's callback dismisses this progress dialog on both success and
                // failure.
                DialogManager.getInstance().showProgressBarDialog(context);
                //提交评论
                commitComment(body, comment, isComment);
            }
        });

    }

    /**
     * @param body      详情内容
     * @param content   评论的内容
     * @param isComment 评论的状态
     */
    private void commitComment(CommunityFeedDetailBean body, String content, boolean isComment) {
        // Post and parent are wrapped in PostBean, so Gson writes each one as an object with an id
        // field rather than a bare number.
        Map<String, Object> stringObjectMap = new HashMap<>();
        PostBean post = new PostBean(body.getId());
        stringObjectMap.put("post", post);
        if (!isComment) {
            // The parent id comes from getReplayId, the entry being replied to.
            PostBean parent = new PostBean(body.getReplayId());
            stringObjectMap.put("parent", parent);
        }
        stringObjectMap.put("content", content);

        //提交信息
        EcarCallBack<BaseBean, ContentBean> callBack = new EcarCallBack<BaseBean, ContentBean>() {
            @Override
            protected void onSucess(ContentBean data) {
                // The progress dialog is dismissed before the result is reported, so the listener
                // sees a screen with no progress dialog.
                DialogManager.getInstance().dismissDialog();
                CommunityFeedDetailModel.this.responseCallback.response(data, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                DialogManager.getInstance().dismissDialog();
                CommunityFeedDetailModel.this.responseCallback.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/replyPost", GsonUtil.Map2Json(stringObjectMap), callBack);
    }

    /**
     * Minimal holder that Gson serializes through its private id field, producing an object such
     * as {"id": 42}.
     */
    class PostBean {
        public PostBean(int popId) {
            this.id = popId;
        }

        private int id;
    }
}
