/*
 * Binds community feed posts to list rows: poster info, time, like and comment counts, photo grid,
 * badges and topic-styled text, and handles likes and navigation. convert stores the current row's
 * views and poster in fields, and setContentByPageType and setContent then read those fields. They
 * are therefore valid only within one convert call and must be assigned before the helpers run.
 * The page type set by setPageType decides whether hot-rank images appear and whether the text
 * uses the column icon style. A like tap goes through CommunityFeedSupportModel, updates the
 * item's flag and count locally, and rebinds every row.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.ColumnBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.OriginalPosterBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CommunityFeedSupportModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.activity.CommunityTopicsListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.FeedDataUtil;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.SpanUtils;
import com.sylatia.utils.Topic;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.ui.imagewatcher.MessagePicturesLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedListAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * Picture-tap callback, handed to each row's picture layout on every bind.
     */
    private MessagePicturesLayout.Callback mCallback;

    /**
     * One instance serves every row: it applies the like-button state in setContentByPageType and
     * sends like toggles.
     */
    private CommunityFeedSupportModel feedSupportModel;

    /**
     * The poster and the view fields below belong to the row currently inside convert; each bind
     * overwrites them, and the helper methods called from convert read them.
     */
    private OriginalPosterBean originalPoster;
    private MessagePicturesLayout lPicture;
    private FrameLayout flContent;
    private ImageView ivFeedHead;
    private ImageView ivFeedDaren;
    private ImageView ivFeedTop;
    private ImageView ivFeedHot;
    private ImageView ivFeedRecoment;
    private ImageView ivFeedNotice;
    /**
     * Selects per-page behaviour in setContentByPageType; values 0 to 5 are handled, and it starts
     * at 0.
     */
    private int mPageType;
    /**
     * Written in setContentByPageType and read right after in setContent; for a page type outside
     * 0 to 5 it keeps the value from the previous bind.
     */
    private boolean isShowCloumn = false;

    public FeedListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        feedSupportModel = new CommunityFeedSupportModel();
    }

    /**
     * Returns the adapter for chaining; rows bound after the call pass this callback to their
     * picture layout.
     */
    public FeedListAdapter setPictureClickCallback(MessagePicturesLayout.Callback callback) {
        mCallback = callback;
        return this;
    }

    public void setPageType(int type) {
        mPageType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        originalPoster = item.getOriginalPoster();
        // Rows without a poster are hidden, since a recycled view would otherwise keep the previous
        // row's content.
        if (originalPoster == null) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        helper.itemView.setVisibility(View.VISIBLE);

        // Like and comment counts are shown as plain numbers; the like handler's rebind refreshes
        // them.
        helper.setText(R.id.tv_feed_name, originalPoster.getName())
                .setText(R.id.tv_feed_create_time, FeedDataUtil.feedCreatTime(item.getCreatedAt()))
                .setText(R.id.tv_feed_like, String.valueOf(item.getSupport()))
                .setText(R.id.tv_feed_comment, String.valueOf(item.getComment()));

        ivFeedTop = (ImageView) helper.getView(R.id.iv_feed_top);
        ivFeedHot = (ImageView) helper.getView(R.id.iv_feed_hot);
        ivFeedNotice = (ImageView) helper.getView(R.id.iv_feed_notice);
        ivFeedRecoment = (ImageView) helper.getView(R.id.iv_feed_recommend);
        ivFeedDaren = (ImageView) helper.getView(R.id.iv_feed_super_man);
        ivFeedHead = (ImageView) helper.getView(R.id.iv_feed_head);
        flContent = (FrameLayout) helper.getView(R.id.fl_content);
        lPicture = (MessagePicturesLayout) helper.getView(R.id.recycler_feed_list_photos);

        lPicture.setCallback(mCallback);
        // The photos string is split twice into two separate lists with the same contents, one for
        // each argument of the layout.
        lPicture.set(getImgList(item), getImgList(item));
        GlideImgManager.getInstance().loadHeadImageView(mContext, originalPoster.getLogo(), ivFeedHead, originalPoster.getSex());

        setContentByPageType(helper, item);

        setOnClickListener(helper, item);
    }

    /**
     * Through setFlags, 0 shows and 1 hides the top, notice and recommend icons.
     */
    private void setContentByPageType(BaseViewHolder helper, ContentBean item) {
        setFlags(item.getTopFlag(), ivFeedTop);
        setFlags(item.getNotice(), ivFeedNotice);
        setFlags(item.getRecommend(), ivFeedRecoment);
        // A recommendFlag of 0 hides the daren badge and any other value shows it, because
        // setFlags(1) means hide here.
        int recommendFlag = originalPoster.getRecommendFlag();
        if (recommendFlag == 0) {
            setFlags(1, ivFeedDaren);
        } else {
            setFlags(0, ivFeedDaren);
        }

        ColumnBean column = item.getColumn();

        switch (mPageType) {
            case 0:
                isShowCloumn = false;
                break;
            case 1:
                isShowCloumn = false;
                // Page 1 ranks rows by layout position minus 2. Positions 2, 3, 4 and 5 get hot
                // images 1 to 4, and position 6 or later gets none. This page also hides the top,
                // notice and recommend badges that were set just above.
                setHotImageView(helper.getLayoutPosition() - 2);
                setVisibility(ivFeedTop,false);
                setVisibility(ivFeedNotice,false);
                setVisibility(ivFeedRecoment,false);
                break;
            case 2:
                isShowCloumn = false;
                break;
            // Pages 3 and 4 use the column style only when the item has a column.
            case 3:
                if (column != null) {
                    isShowCloumn = true;
                } else {
                    isShowCloumn = false;
                }
                break;
            case 4:
                if (column != null) {
                    isShowCloumn = true;
                } else {
                    isShowCloumn = false;
                }
                break;
            case 5:
                isShowCloumn = false;
                break;
        }
        // The like button's state follows the item's optional flag, which the like handler updates
        // before rebinding.
        feedSupportModel.setFeedSupportFlags((TextView) helper.getView(R.id.tv_feed_like), item.getOptionalFlag());
        setContent(mContext, helper, item);
    }

    /**
     * hot is a zero-based rank: 0 to 3 pick images 1 to 4, and any other value, negatives
     * included, hides the view.
     */
    private void setHotImageView(int hot) {
        switch (hot) {
            case 0:
                ivFeedHot.setImageResource(R.mipmap.ic_community_hot1);
                setVisibility(ivFeedHot,true);
                break;
            case 1:
                ivFeedHot.setImageResource(R.mipmap.ic_community_hot2);
                setVisibility(ivFeedHot,true);
                break;
            case 2:
                ivFeedHot.setImageResource(R.mipmap.ic_community_hot3);
                setVisibility(ivFeedHot,true);
                break;
            case 3:
                ivFeedHot.setImageResource(R.mipmap.ic_community_hot4);
                setVisibility(ivFeedHot,true);
                break;
            default:
                setVisibility(ivFeedHot,false);
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden badges take no space.
     */
    private void setVisibility(View view, boolean isShow) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are recreated on every bind and capture this row's item, so a recycled view always
     * acts on the item it currently shows.
     */
    private void setOnClickListener(final BaseViewHolder helper, final ContentBean item) {

        ImageView ivHead = (ImageView) helper.getView(R.id.iv_feed_head);

        final TextView tvLike = (TextView) helper.getView(R.id.tv_feed_like);
        final TextView tvContent = (TextView) helper.getView(R.id.tv_feed_content);

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedId = String.valueOf(item.getId());
                // The feed id is passed as a string under the key "feedId" to the feed detail
                // route.
                ARouter.getInstance().build("/activity/community_feed_detail").withString("feedId", feedId).navigation();
            }
        });

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OriginalPosterBean originalPoster = item.getOriginalPoster();
                ARouter.getInstance().build("/activity/community_user_center").withString("userId", originalPoster.getUserId()).navigation();
            }
        });

        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until the callback; every path through response
                // dismisses it.
                DialogManager.getInstance().showProgressBarDialog(mContext);
                // The current flag goes with the request. A null result leaves the item unchanged;
                // true marks it liked and adds one, false marks it not liked and subtracts one,
                // e.g. 7 becomes 8 or 6.
                feedSupportModel.clickSupport(item.getId(), item.getOptionalFlag(), new ResponseCallback<Boolean>() {
                    @Override
                    public void response(Boolean isLike, int errorCode, String message) {
                        DialogManager.getInstance().dismissDialog();
                        if(isLike == null){
                            return;
                        }
                        int support = item.getSupport();
                        if (isLike) {
                            item.setOptionalFlag(Const.FeedIsLike.YSE.getIsLike());
                            item.setSupport(++support);
                        } else {
                            item.setOptionalFlag(Const.FeedIsLike.NO.getIsLike());
                            item.setSupport(--support);
                        }
                        // Rebinding every row redraws the count and like state from the updated
                        // item.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 设置帖子的内容，主要设置是否有话题
     * @param context
     * @param helper
     * @param item
     */
    private void setContent(final Context context, BaseViewHolder helper, final ContentBean item) {
        // isWeek is false only while the static CommunityTopicsListActivity.isTop is true, and it
        // is passed unchanged to SpanUtils.
        boolean isWeek = true;
        if (CommunityTopicsListActivity.isTop) {
            isWeek = false;
        }
        TextView tvContent = (TextView) helper.getView(R.id.tv_feed_content);
        String content = item.getTopics();
        String feedContent = item.getContent();
        // In column style the topics go before the content, e.g. topics "T" and content "hi" give
        // "Thi", and with neither the text is empty. A "替" character is then prepended, and
        // SpanUtils renders the column icon with the blue topic span.
        if (isShowCloumn) {
            if (!VerifyUtil.isEmpty(feedContent)) {
                if (!VerifyUtil.isEmpty(content)) feedContent = content + feedContent;
            } else if (!VerifyUtil.isEmpty(content)) feedContent = content;
            else
                feedContent = "";
            try {
                tvContent.setText(SpanUtils.getTopicSpan(context, R.mipmap.icon_column_community, context.getResources().getColor(R.color.blue), "替" + feedContent, isWeek, new SpanUtils.SpanClickListener() {
                    @Override
                    public void onSpanClick(Object o) {
                        // A topic tap opens the topic list and posts the item as a sticky EventBus
                        // event, which stays available to subscribers that register later.
                        context.startActivity(new Intent(context, CommunityTopicsListActivity.class));
                        if (item != null)
                            EventBus.getDefault().postSticky(item);
                    }
                }, new Topic(0, VerifyUtil.isEmpty(content) ? "" : content)));
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                // If span building fails the error is only printed, leaving whatever text the view
                // already held.
                e.printStackTrace();
            }
        } else {
            // Plain style prefixes the topics the same way; a null content becomes "" only when
            // topics exist.
            if (!VerifyUtil.isEmpty(content)) feedContent = content + (feedContent == null ? "" : feedContent);
            try {
                tvContent.setText(SpanUtils.getTopicSpan(context.getResources().getColor(R.color.blue), feedContent, isWeek, new SpanUtils.SpanClickListener() {
                    @Override
                    public void onSpanClick(Object o) {
                        context.startActivity(new Intent(context, CommunityTopicsListActivity.class));
                        if (item != null)
                            EventBus.getDefault().postSticky(item);
                    }
                }, new Topic(0, VerifyUtil.isEmpty(content) ? "" : content)));
                tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The content frame is hidden when the combined text is empty; in column style this check
        // uses the text without the "替" prefix.
        if (VerifyUtil.isEmpty(feedContent)) {
            flContent.setVisibility(View.GONE);
        } else {
            flContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 0 shows and 1 hides; any other value keeps the visibility from an earlier bind.
     */
    private void setFlags(int flag, ImageView imageView) {
        switch (flag) {
            case 0:
                setVisibility(imageView,true);
                break;
            case 1:
                setVisibility(imageView,false);
                break;
        }
    }

    /**
     * Splits the comma-separated photos string. Null gives an empty list. As with String.split, an
     * empty string gives one empty entry and trailing empty parts are dropped, e.g. "a,b," gives
     * [a, b].
     */
    private List<String> getImgList(ContentBean item) {
        ArrayList<String> picList = new ArrayList<>();
        if (item.getPhotos() != null) {
            String[] photos = item.getPhotos().split(",");
            for (int i = 0; i < photos.length; i++) {
                picList.add(photos[i]);
            }
        }
        return picList;
    }
}
