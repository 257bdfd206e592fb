/*
 * Binds score-PK ranking entries into rows numbered from 4 upward, and highlights the row whose
 * uid matches the signed-in user. The user id is read once from DaoManager when the adapter is
 * built, so a user change afterwards is not seen. Row clicks go to an optional
 * OnCustomItemClickListener.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.RelativeLayout;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ScorePkListBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ui.CircleImageView;

public class MonthRankAdapter extends BaseQuickAdapter<ScorePkListBean, BaseViewHolder> {
    private Long userId;
    private OnCustomItemClickListener listener;

    public MonthRankAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        // With no stored user info, userId stays null, and the Objects.equals check in convert
        // then highlights only items whose uid is also null.
        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean != null) {
            userId = userBasicInfoBean.getId();
        }
    }

    public void setCustomClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScorePkListBean item) {
        String costTime = item.getCostTime();

        // A cost time such as "3:25" splits into two parts and is rewritten with minute and second
        // markers. Any other shape, for example "1:02:03" or a value with no colon, is shown
        // unchanged. costTime must not be null.
        String[] split = costTime.split(":");
        if (split.length == 2) {
            costTime = split[0] + "分" + split[1] + "秒";
        }
        // The rank is layout position plus 4, so position 0 shows 4. In the score text, the bare
        // number is passed to changeKeyWordColor with the score colour and a 1.4 factor.
        helper.setText(R.id.tv_rank, String.valueOf(helper.getLayoutPosition() + 4))
                .setText(R.id.tv_rank_name, item.getNickName())
                .setText(R.id.tv_rank_time, costTime)
                .setText(R.id.tv_rank_score, StringUtils.changeKeyWordColor(mContext
                                .getResources().getColor(R.color.practice_exam_score), new float[]{1.4F},
                        item.getScore() + "分", String.valueOf(item.getScore())));
        CircleImageView ivHead = helper.getView(R.id.iv_rank_head);
        GlideImgManager.getInstance().loadHeadImageView(mContext, item.getLogo(), ivHead, item.getSex());

        RelativeLayout rlItem = helper.getView(R.id.rl_pk_item);
        // Both branches set the background, so a recycled highlighted row is reset to white.
        if (java.util.Objects.equals(userId, item.getUid())) {
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.light_yellow));
        } else {
            rlItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(helper, item);
                }
            }
        });
    }
}
