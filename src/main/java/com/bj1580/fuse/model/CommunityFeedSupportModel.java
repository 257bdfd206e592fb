/*
 * Handles likes on a post. It shows the like state on a TextView and sends a like or an unlike
 * request depending on the current state. The current state is compared with the values of
 * Const.FeedIsLike, stored in mOptionalFlag, and captured by netRequest so that a successful
 * response can report the resulting state. When no network is available, no request is sent; a
 * toast is shown and any open dialog is dismissed instead.
 */
package com.bj1580.fuse.model;

import android.widget.TextView;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * CommunityFeedSupportModel支持
 *
 */

public class CommunityFeedSupportModel  extends BaseModel {
    /**
     * True when the latest clickSupport sent an unlike; netRequest copies it at send time.
     */
    private boolean mOptionalFlag = false;
    public CommunityFeedSupportModel (){
    }

    /**
     * 设置点赞图标
     *
     * @param tvDiggsFlag 点赞图标
     * @param isSupport 赞的状态
     */

    public void setFeedSupportFlags(TextView tvDiggsFlag, int isSupport) {
        // Only the YSE and NO values change the view; any other value leaves the selected state
        // unchanged.
        if (isSupport == Const.FeedIsLike.YSE.getIsLike()) {
            clickLike(tvDiggsFlag, true);
        } else if (isSupport == Const.FeedIsLike.NO.getIsLike()) {
            clickLike(tvDiggsFlag, false);
        }
    }

    private void clickLike(TextView tvDiggsFlag, boolean like) {
        if (like) {
            tvDiggsFlag.setSelected(true);
        } else {
            tvDiggsFlag.setSelected(false);
        }

    }

    public void clickSupport(int feedId, int isSupport, ResponseCallback<Boolean> callback) {
        //判断网络

        if (!isNetWorkAvailable()) {
            ToastUtil.showCenterToast(FuseApplication.mContext, Const.NET_WORK_TIPS);
            DialogManager.getInstance().dismissDialog();
            return;
        }
        // An already-liked post gets an unlike and a not-liked post gets a like; any other value
        // sends nothing. For example, isSupport equal to YSE sets the flag to true, and a
        // successful cancelSupportPost reports false.
        if (isSupport == Const.FeedIsLike.YSE.getIsLike()) {
            mOptionalFlag = true;
            cancelSupportFeed(feedId,callback);
        } else if (isSupport == Const.FeedIsLike.NO.getIsLike()) {
            mOptionalFlag = false;
            supportFeed(feedId,callback);
        }

    }

    private void cancelSupportFeed(int feedId, ResponseCallback<Boolean> callback) {
        netRequest(feedId,"/bbs/cancelSupportPost",callback);
    }

    private void supportFeed(int feedId, final ResponseCallback<Boolean> callback) {
        netRequest(feedId, "/bbs/supportPost", callback);
    }

    private void netRequest(int feedId, String url, final ResponseCallback<Boolean> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("postId", feedId);
        // Copied at send time, so a later click that changes mOptionalFlag does not alter what
        // this response reports.
        final boolean wasLiked = mOptionalFlag;

        // The String body is received but not read; success reports only the flipped flag.
        EcarCallBack<BaseBean, String> remarkCallBack=new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String info) {
                responseCallBack.response(!wasLiked, 0, null);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall(url,GsonUtil.Map2Json(requestMap), remarkCallBack);
    }
}
