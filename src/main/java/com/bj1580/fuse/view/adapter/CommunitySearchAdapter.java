/*
 * Drives a community search list that mixes several row kinds in one adapter. The constructor maps
 * each view type number to a layout, and convert switches on the bound row's type: the text kinds
 * only show the item's content in their layout's text view, while type 6 hands off to setUserInfo,
 * which fills a user card from the item's original poster. Types 0 and 2 share one layout and one
 * binding, so they differ only in where the data list places them.
 */
package com.bj1580.fuse.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.CommunitySearchMultiItem;
import com.bj1580.fuse.bean.commnity.OriginalPosterBean;
import com.bj1580.fuse.global.Const;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.CircleImageView;

import java.util.List;

public class CommunitySearchAdapter extends BaseMultiItemQuickAdapter<CommunitySearchMultiItem, BaseViewHolder> {


    public CommunitySearchAdapter(List<CommunitySearchMultiItem> data) {
        super(data);
        // Each number must equal the item type the data items report, because the base adapter
        // picks the layout to inflate by that value.
        addItemType(0, R.layout.item_community_search_history_title);
        addItemType(1, R.layout.item_community_search_history_result);
        addItemType(2, R.layout.item_community_search_history_title);
        addItemType(3, R.layout.item_community_search_topic_result);
        addItemType(5, R.layout.item_community_search_result_topic);
        addItemType(6, R.layout.item_community_search_result_user);
        addItemType(7, R.layout.item_community_search_result_empty);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommunitySearchMultiItem item) {
        // The switch reads the holder's view type, which the base adapter took from the item, so
        // the chosen branch agrees with the layout inflated for this row.
        switch (helper.getItemViewType()) {
            case 0:
                helper
                        .setText(R.id.tv_search_history_title, item.getContent());
                break;
            case 1:
                helper
                        .setText(R.id.tv_search_history_resutl, item.getContent());
                break;
            case 2:
                helper
                        .setText(R.id.tv_search_history_title, item.getContent());
                break;
            case 3:
                helper
                        .setText(R.id.tv_search_hot_topic_result, item.getContent());
                break;
            case 5:
                helper
                        .setText(R.id.tv_community_search_topic, item.getContent());
                break;
            case 6:
                setUserInfo(helper, item);
                break;
            case 7:
                helper
                        .setText(R.id.tv_result_empty, item.getContent());
                break;
        }

    }

    /**
     * Holders are reused, so optional views are set in both branches of each check; otherwise a
     * card could keep another user's tag, name or icons.
     */
    private void setUserInfo(BaseViewHolder helper, CommunitySearchMultiItem item) {
        CircleImageView avatarImageView = helper.getView(R.id.iv_community_search_name);
        TextView schoolTextView = helper.getView(R.id.tv_community_search_school_name);
        TextView nameTextView = helper.getView(R.id.tv_community_search_name);
        ImageView recommendIcon = helper.getView(R.id.iv_super_man_flag);
        ImageView sexImageView = helper.getView(R.id.iv_community_search_sex);
        OriginalPosterBean originalPoster = item.getOriginalPoster();
        //头像网上下载
        GlideImgManager.getInstance().loadHeadImageView(mContext, originalPoster.getLogo(), avatarImageView,originalPoster.getSex());
        // An empty content tag hides the school line entirely instead of leaving a blank line.
        String content = originalPoster.getContentTag();
        if (!VerifyUtil.isEmpty(content)) {
            schoolTextView.setVisibility(View.VISIBLE);
            schoolTextView.setText(content);
        } else {
            schoolTextView.setVisibility(View.GONE);
        }
        String name = originalPoster.getName();
        if (!VerifyUtil.isEmpty(name)) {
            nameTextView.setText(name);
        } else {
            nameTextView.setText("");
        }



        // Only the WOMAN value picks the female icon; every other sex value gets the male icon.
        if (originalPoster.getSex() == Const.Sex.WOMAN.getSex()) {
            sexImageView.setImageResource(R.mipmap.ic_community_person_female);
        } else {
            sexImageView.setImageResource(R.mipmap.ic_community_person_male);
        }
        // Only the two known flag values change visibility; any other value leaves the icon as the
        // reused holder last had it.
        int manFlag = originalPoster.getRecommendFlag();
        if (manFlag == Const.ManFlags.YMAN.getFlags()) {
            recommendIcon.setVisibility(View.VISIBLE);
        } else if (manFlag == Const.ManFlags.NMAN.getFlags()) {
            recommendIcon.setVisibility(View.GONE);
        }
    }

}
