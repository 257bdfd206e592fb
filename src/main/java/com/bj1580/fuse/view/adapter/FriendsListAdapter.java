/*
 * Shows a friends list that mixes section-character rows and friend rows in one RecyclerView. Each
 * FriendsListBean's type picks the row kind, and the holders get their views through ButterKnife.
 * Friend rows show a name, an avatar and a coach badge. Tapping the row opens chat with that
 * friend's data, and tapping delete reports the row's position to an optional onSwipeListener.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.FriendsListBean;
import com.sylatia.utils.GlideImgManager;

import java.util.List;

public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; a null list shows no rows.
     */
    private List<FriendsListBean> resultList;
    private LayoutInflater mLayoutInflater;
    private onSwipeListener mOnSwipeListener;

    public FriendsListAdapter(Context context, List<FriendsListBean> list) {
        mContext = context;
        resultList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the bean's mType compared with the enum ordinals: only 0
        // (ITEM_TYPE_CHARACTER) gives a character row, and any other value gives a friend row.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false));
        } else {
            return new FriendsHolder(mLayoutInflater.inflate(R.layout.item_sliding_friendname, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).character.setText(resultList.get(position).getmName());
        } else if (holder instanceof FriendsHolder) {
            FriendsHolder friendsHolder = (FriendsHolder) holder;
            friendsHolder.friendName.setText(resultList.get(position).getmName());
            // The friend's sex is passed to GlideImgManager along with the logo.
            GlideImgManager.getInstance().loadHeadImageView(mContext, resultList.get(position).getmFriendBean().getLogo(),
                    friendsHolder.friendAvatar, resultList.get(position).getmFriendBean().getSex());

            // Only the role "COACH" shows the badge; INVISIBLE still takes layout space when the
            // badge is hidden.
            if ("COACH".equals(resultList.get(position).getmFriendBean().getRole())) {
                friendsHolder.ivCoach.setVisibility(View.VISIBLE);
            } else {
                friendsHolder.ivCoach.setVisibility(View.INVISIBLE);
            }

            friendsHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSwipeListener != null) {
                        // getAdapterPosition is read at tap time, so the index still matches if
                        // rows moved after binding.
                        mOnSwipeListener.onDel(holder.getAdapterPosition());
                    }
                }
            });

            friendsHolder.friendContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, and sends the friend bean as the
                    // Serializable extra "myfriendinnerbean" to the chat route.
                    ARouter.getInstance().build("/activity/chat")
                        .withSerializable("myfriendinnerbean", resultList.get(position).getmFriendBean())
                        .navigation();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's mType must match an ITEM_TYPE ordinal for onCreateViewHolder to choose the
        // intended layout.
        return resultList.get(position).getmType();
    }

    @Override
    public int getItemCount() {
        return resultList == null ? 0 : resultList.size();
    }

    public class FriendsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend_avatar)
        ImageView friendAvatar;
        @BindView(R.id.friend_name)
        TextView friendName;
        @BindView(R.id.friend_content)
        RelativeLayout friendContent;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.ivCoach)
        ImageView ivCoach;

        /**
         * ButterKnife fills the annotated fields from itemView before any bind reads them.
         */
        FriendsHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.character)
        TextView character;

        CharacterHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置itemType类型
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_FRIENDNAME
    }

    /**
     * Receives the adapter position of the row whose delete button was tapped; the adapter itself
     * removes nothing.
     */
    public interface onSwipeListener {
        void onDel(int pos);

    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }
}
