/*
 * Binds a mixed list of register-screen rows to three layouts. View type 0 shows a school summary,
 * type 1 shows one class type of that school, and type 2 is a "more" row whose button is hidden.
 * convert picks the filler by view type, casts the item's payload to the matching bean, and then
 * makes the whole row pass that payload to the optional click listener. The school and classType
 * fields hold only the item bound last, so they change as the list scrolls.
 */
package com.bj1580.fuse.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ExpandableMultipleItem;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.bean.register.SchoolMore;
import com.bj1580.fuse.bean.register.TagResponse;
import com.bj1580.fuse.global.BaiduMapManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.widget.RatingBar;

import java.util.List;

public class RegisterExpandableAdapter extends BaseMultiItemQuickAdapter<ExpandableMultipleItem,BaseViewHolder>{

    private SchoolDetailBean school;
    private SchoolClassType classType;

    public RegisterExpandableAdapter(List<ExpandableMultipleItem> data) {
        super(data);
        // These type numbers must match the item types carried by each ExpandableMultipleItem,
        // because convert switches on the same three values.
        addItemType(0, R.layout.item_register_school);
        addItemType(1, R.layout.item_register_school_class);
        addItemType(2, R.layout.item_register_school_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandableMultipleItem item) {
        switch (helper.getItemViewType()){
            case 0:
                inflateSchoolDetailData(helper, item);
                break;
            case 1:
                inflateSchoolClassData(helper,item);
                break;
            case 2:
                SchoolMore schoolMore = (SchoolMore) item.getT();
                // The "more" row's button is hidden on every bind of that row.
                helper.setVisible(R.id.btn_more,false);
                break;
        }

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after rows appear still receives clicks; with no listener the tap does nothing.
        helper.itemView.setOnClickListener(v -> {
            if(listener!=null){
                listener.onRegisterItemClick(item.getT());
            }
        });
    }

    private void inflateSchoolClassData(BaseViewHolder helper, ExpandableMultipleItem item) {
        classType =(SchoolClassType) item.getT();
        helper.setTag(R.id.image_rigister,classType.getId())
                .setText(R.id.tv_class_name,classType.getName())
                .setText(R.id.tv_class_type,classType.getDrivingPermitted())
                .setText(R.id.tv_price, "\u00A5" +classType.getStringPrice())
                .setText(R.id.tv_register_class_introduction,classType.getIntroduction())
                .setVisible(R.id.image_rigister, YNEnum.YES==classType.isShowZero());
        // The divider is hidden only for the row at layout position 4, which counts rows of all
        // three view types.
        helper.setVisible(R.id.view_divide,helper.getLayoutPosition()!=4);
    }

    private void inflateSchoolDetailData(BaseViewHolder helper,ExpandableMultipleItem item){
        school = ((SchoolDetailBean) item.getT());
        // The check below hides the distance when it is empty or starts with "0", so "0.8" is
        // hidden while "12.3" is shown.
        String distance = BaiduMapManager.distanceMe(school.getLat(), school.getLng());
        helper.setText(R.id.tv_school_name,school.getName())
                .setText(R.id.tv_distance, String.format(mContext.getString(R.string.distance_li_me),distance))
                .setText(R.id.tvSchoolLevel, String.format("驾培机构等级: %s",school.getSchoolOperationTags()))
                .setVisible(R.id.tv_distance,!TextUtils.isEmpty(distance)&&!distance.startsWith("0"));

        RatingBar ratingbarSchools = helper.getView(R.id.ratingBar);
        // A null star becomes 0; otherwise intValue drops the fraction, so a rating of 4.7 shows
        // as 4 stars.
        ratingbarSchools.setStar(school.getStar()!=null?school.getStar().intValue():0.0F);
        ImageView img = helper.getView(R.id.image_school);
        // Only the first picture of the school is loaded, and the same default icon serves as both
        // placeholder and error image.
        GlideImgManager.getInstance().loadImageView(mContext,school.getPicture()[0]
                ,R.mipmap.icon_school_detail_default
                ,R.mipmap.icon_school_detail_default
                ,img);
        TagResponse target = null;
        List<TagResponse> tagResponses = school.getTagResponses();
        // The loop does not break, so if several tags are named "status", the last one's icon is
        // used.
        for(TagResponse tagResponse:tagResponses){
            String name = tagResponse.getName();
            if("status".equals(name)){
                target = tagResponse;
            }
        }
        // When no tag is named "status", this method leaves the ivTag view as it was.
        if(target!=null){
            GlideImgManager.getInstance().loadImageView(mContext,target.getIcon(), (ImageView) helper.getView(R.id.ivTag));
        }
    }

    public void setOnRegisterItemClickListener(OnRegisterItemClickListener listener) {
        this.listener = listener;
    }
    /**
     * Because the field is a raw type, the listener receives the row's payload as a plain Object,
     * whichever bean the row holds.
     */
    private OnRegisterItemClickListener listener;

    public interface OnRegisterItemClickListener<T>{
        void onRegisterItemClick(T t);
    }
}
