/*
 * Binds each comment in a feed's detail list to a row: the poster's name, relative creation time,
 * text, avatar and a badge, plus two click targets. convert fills the plain fields first.
 * setCommentContent then replaces the text with a clickable reply line when the comment answers
 * another one, so that order must be kept. Tapping the comment icon reports the item to an
 * optional CommentClickListener. Tapping the avatar or the mentioned name opens the user center
 * page with that poster's user id.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.OriginalPosterBean;
import com.bj1580.fuse.bean.commnity.ParentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.FeedDataUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.SpanUtils;
import com.sylatia.utils.UserBean;
import com.sylatia.utils.ui.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {

    /**
     * Optional receiver for taps on a row's comment icon; while it is null those taps do nothing.
     */
    private CommentClickListener clickListener;

    public FeedDetailAdapter(@LayoutRes int layoutResId, @Nullable List<ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        // The poster is read with no null check, so every item bound here must carry one.
        OriginalPosterBean originalPoster = item.getOriginalPoster();
        helper.setText(R.id.tv_feed_detail_name, originalPoster.getName())
                .setText(R.id.tv_feed_detail_comment_time, FeedDataUtil.feedCreatTime(item.getCreatedAt()))
                .setText(R.id.tv_feed_detail_content, item.getContent());

        CircleImageView headView = (CircleImageView) helper.getView(R.id.iv_feed_detail_comment_head);
        ImageView manView = (ImageView) helper.getView(R.id.iv_feed_detail_comment_man);

        GlideImgManager.getInstance().loadHeadImageView(mContext, originalPoster.getLogo(), headView, originalPoster.getSex());
        // The comment's recommend flag drives the man badge through setFlags below.
        setFlags(item.getRecommend(), manView);

        setCommentContent(helper, item);
        setOnClickListener(helper, item);
    }

    /**
     * For a reply, builds "回复@" plus the parent poster's name, ":" and the comment's own content,
     * e.g. parent name "A" and content "ok" give "回复@A:ok", then has SpanUtils turn the mention
     * into a blue clickable span. A top-level comment returns early and keeps the plain text that
     * convert set.
     */
    private void setCommentContent(BaseViewHolder helper, final ContentBean item) {
        final ParentBean parent = item.getParent();
        if (parent == null) {
            return;
        }
        OriginalPosterBean originalPoster = parent.getOriginalPoster();
        String content = ":" + item.getContent();

        TextView tvContent = (TextView) helper.getView(R.id.tv_feed_detail_content);

        // The list holds exactly one user, the parent poster, so the loop appends a single name;
        // the same list is passed to SpanUtils to map the mention.
        List<UserBean> pUserList = new ArrayList<>();
        UserBean bean = new UserBean(originalPoster.getId(), originalPoster.getName());
        pUserList.add(bean);

        StringBuilder tmpContent = new StringBuilder();
        tmpContent.append("回复");
        tmpContent.append("@");
        for (UserBean user : pUserList) {
            tmpContent.append(user.getName());
        }
        tmpContent.append(content);
        try {
            tvContent.setText(SpanUtils.getAtUserSpan(mContext.getResources().getColor(R.color.blue), tmpContent.toString(), true, new SpanUtils.SpanClickListener<UserBean>() {
                @Override
                public void onSpanClick(UserBean bean) {
                    // The clicked UserBean is not used; the user id comes from getUserId of the
                    // parent poster, not from the getId value the span's user was built with.
                    goToCommUserInfoActivity(parent.getOriginalPoster());

                }
            }, pUserList));
            // LinkMovementMethod lets the spans receive taps; without it the mention would render
            // but not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the community user center route through ARouter, passing the poster's user id under
     * the key "userId".
     */
    private void goToCommUserInfoActivity(OriginalPosterBean p) {
        ARouter.getInstance().build("/activity/community_user_center").withString("userId", p.getUserId()).navigation();
    }

    private void setOnClickListener(BaseViewHolder helper, final ContentBean item) {
        ImageView commentListView = (ImageView) helper.getView(R.id.iv_feed_detail_comment_list);
        CircleImageView headView = (CircleImageView) helper.getView(R.id.iv_feed_detail_comment_head);
        commentListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.clickComment(item);
            }
        });

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCommUserInfoActivity(item.getOriginalPoster());
            }
        });
    }



    /**
     * 0 hides and 1 shows the badge, and any other value leaves the visibility from an earlier
     * bind; this is the reverse of the mapping in FeedListAdapter.setFlags.
     */
    private void setFlags(int flag, ImageView imageView) {
        switch (flag) {
            case 0:
                imageView.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Replaces any earlier listener; rows read the field at click time, so a listener set after
     * binding still receives taps.
     */
    public void setCommentClickListener(CommentClickListener listener) {
        this.clickListener = listener;
    }

    public interface CommentClickListener {
        void clickComment(ContentBean bean);
    }
}
