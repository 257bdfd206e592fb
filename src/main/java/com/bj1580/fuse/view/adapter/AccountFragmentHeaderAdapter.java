/*
 * Supplies the header row of the account screen to a vlayout DelegateAdapter. Each bind first asks
 * for the first-time notice and then reloads the user from DaoManager. It shows either the
 * logged-in profile (name, school, avatar, gender and authentication badges) or a default avatar
 * with only the login prompt visible. The choice depends on the login flag in preferences together
 * with a stored user. Taps on the header views go to a single OnAccountHeaderClick callback.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.bean.register.Sex;
import com.bj1580.fuse.dao.DaoManager;
import com.bumptech.glide.Glide;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.ui.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class AccountFragmentHeaderAdapter extends DelegateAdapter.Adapter<AccountFragmentHeaderAdapter.AccountFragmentHeaderViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private UserBasicInfoBean userInfo;
    /**
     * The holder binds the same data whatever the position, so any count above one repeats the
     * header.
     */
    private int mCount = 0;
    private OnAccountHeaderClick mHeaderClick;
    public AccountFragmentHeaderAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public AccountFragmentHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new AccountFragmentHeaderViewHolder(mContext,inflater.inflate(R.layout.item_account_header, parent, false));
    }

    /**
     * Overridden with no body; all binding happens in onBindViewHolder.
     */
    @Override
    protected void onBindViewHolderWithOffset(AccountFragmentHeaderViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(AccountFragmentHeaderViewHolder holder, int position) {
        // Runs before the login check, so the notice may be requested whether or not the login
        // flag is set.
        showOrHideFirstImg(holder);
        userInfo = DaoManager.getInstance().getUserBasicInfoBean();
        // Both conditions are required: a stored user with the flag false, or the flag true with
        // no user, both fall to the logged-out layout.
        if (PreferenceManager.getBoolean(mContext, "isLoginFlag", false) && userInfo!= null){
            holder.tvAccountName.setVisibility(View.VISIBLE);
            // The nickname wins; an empty or null nickname falls back to the real name.
            if (!TextUtils.isEmpty(userInfo.getNickName())){
                holder.tvAccountName.setText(userInfo.getNickName());
            }else {
                holder.tvAccountName.setText(userInfo.getName());
            }
            holder.tvChooseSchool.setVisibility(View.VISIBLE);

            // An empty school name shows the choose-school prompt instead, which the click handler
            // treats like any other header tap.
            if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(userInfo.getSchoolName())){
                holder.tvChooseSchool.setText(userInfo.getSchoolName());
            }else {
                holder.tvChooseSchool.setText(R.string.choose_school);
            }
            GlideImgManager.getInstance().
                    loadHeadImageView(mContext, userInfo.getLogo(), holder.imageAccountAvater, userInfo.getSex());
            holder.imageGender.setVisibility(View.VISIBLE);
            // The constant is on the left of equals, so a null sex raises no exception and ends in
            // the INVISIBLE branch.
            if (Sex.MALE.toString().equals(userInfo.getSex())) {
                holder.imageGender.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_community_person_male));
            } else if (Sex.FEMALE.toString().equals(userInfo.getSex())) {
                holder.imageGender.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_community_person_female));
            }else {
                holder.imageGender.setVisibility(View.INVISIBLE);
            }
            holder.imageAccountAssociator.setVisibility(View.VISIBLE);
            // Any value other than YES, null included, shows the unassociated icon.
            if (YNEnum.YES.name().equals(userInfo.getAuthentication())){
                holder.imageAccountAssociator.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_associator));
            }else {
                holder.imageAccountAssociator.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unassociator));
            }
            // INVISIBLE rather than GONE keeps each view's space, so the header keeps the same
            // layout in both states.
            holder.tvLogin.setVisibility(View.INVISIBLE);
        }else {
          // This branch resets every view, because a recycled holder may still show a previous
          // user's details.
          Glide.with(mContext).load(R.mipmap.icon_default_avatar).into(holder.imageAccountAvater);

            holder.tvLogin.setVisibility(View.VISIBLE);
            holder.imageGender.setVisibility(View.INVISIBLE);
            holder.tvChooseSchool.setVisibility(View.INVISIBLE);
            holder.imageAccountAssociator.setVisibility(View.INVISIBLE);
            holder.tvAccountName.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Non-static, so its click handler reads the adapter's current mHeaderClick at the moment of
     * the click.
     */
    class AccountFragmentHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_account_avater)
        CircleImageView imageAccountAvater;
        @BindView(R.id.image_gender)
        ImageView imageGender;
        @BindView(R.id.image_account_associator)
        ImageView imageAccountAssociator;
        @BindView(R.id.tv_choose_school)
        TextView tvChooseSchool;
        @BindView(R.id.tv_account_name)
        TextView tvAccountName;
        @BindView(R.id.tv_login)
        TextView tvLogin;
        private Context mContext;

        private AccountFragmentHeaderViewHolder(Context context,View itemView) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Six ids are bound, but the associator image has no case in the switch, so its clicks do
         * nothing.
         */
        @OnClick({R.id.image_account_avater, R.id.image_gender, R.id.tv_choose_school,
                R.id.tv_account_name, R.id.image_account_associator,R.id.tv_login})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.image_account_avater:
                case R.id.image_gender:
                case R.id.tv_choose_school:
                case R.id.tv_account_name:
                case R.id.tv_login:
                    // Every other listed view triggers the same header action, and the null check
                    // covers a callback that was never set.
                    if (mHeaderClick != null) {
                        mHeaderClick.clickHeader();
                    }
                    break;
            }
        }
    }
    /**
     * A null argument is ignored, so this method cannot clear an existing callback.
     */
    public void setOnAccountHeaderClick(OnAccountHeaderClick headerClick){
        if (headerClick != null){
            this.mHeaderClick = headerClick;
        }
    }

    /**
     * Posts a sticky "showFirstImg" event only when a user is stored, is not authenticated, and
     * isFirstShowAccount is still true (its default). Because it is sticky, a subscriber that
     * registers later still receives it. This adapter never sets the preference to false, so it
     * posts again on every bind while those conditions hold.
     */
    private void showOrHideFirstImg(AccountFragmentHeaderViewHolder holder) {
        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean != null && !YNEnum.YES.toString().equals(userBasicInfoBean.getAuthentication())&& PreferenceManager.getBoolean(mContext, "isFirstShowAccount", true) ){ //userBasicInfoBean非空且没认证的时候才出现这个第一次认证提示框
            EventBus.getDefault().postSticky("showFirstImg");
        }
    }

    /**
     * Only clickHeader is called by this adapter, but implementers must still provide
     * onRefreshGold.
     */
    public interface OnAccountHeaderClick {
        void clickHeader();
        void onRefreshGold(int gold);
    }
}
