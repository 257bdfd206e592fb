/*
 * Binds one search-result row for each SchoolDetailBean: name, distance from the user, operation
 * level, star rating, first picture and an optional status tag icon. Each row opens the school
 * details screen with the school's id. Rows are recycled, so margins and the tag image are set or
 * cleared on every bind.
 */
package com.bj1580.fuse.view.activity

import android.content.Context
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.bj1580.fuse.R
import com.bj1580.fuse.bean.register.SchoolDetailBean
import com.bj1580.fuse.bean.register.TagResponse
import com.bj1580.fuse.global.BaiduMapManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.sylatia.utils.GlideImgManager
import com.sylatia.utils.widget.RatingBar

class SearchResultAdapter(val context: Context, val resultList: MutableList<SchoolDetailBean>)
    : BaseQuickAdapter<SchoolDetailBean, BaseViewHolder>(R.layout.item_register_school, resultList) {

    override fun convert(helper: BaseViewHolder, item: SchoolDetailBean) {
        val imageSchool = helper.itemView.findViewById<ImageView>(R.id.image_school)!!
        val layoutParams = imageSchool.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            // Resets the image margins to zero in the physical directions and the start direction
            // on each bind.
            layoutParams.setMargins(0, 0, 0, 0)
            // 兼容rtl模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.marginStart = 0
            }
        }
        val distance = BaiduMapManager.distanceMe(item.lat, item.lng)
        // The distance text is hidden when it is empty or starts with "0": a value like "0.4" is
        // hidden and "12.5" is shown. A null star becomes zero.
        helper.setText(R.id.tv_school_name, item.name)
                .setText(R.id.tv_distance, String.format(mContext.getString(R.string.distance_li_me), distance))
                .setText(R.id.tvSchoolLevel, String.format("驾培机构等级: %s", item.getSchoolOperationTags()))
                .setVisible(R.id.tv_distance, !TextUtils.isEmpty(distance) && !distance.startsWith("0"))
                .getView<RatingBar>(R.id.ratingBar).star = item.star ?: 0
        // 展示机构图片
        GlideImgManager.getInstance().loadImageView(mContext, item.picture[0],
                R.mipmap.icon_school_detail_default, R.mipmap.icon_school_detail_default,
                helper.getView(R.id.ivTradeIcon))
        // 展示驾校标签
        var tradeIcon: TagResponse? = null
        // If several tags are named "status", the last one wins. If there is none, ivTag is
        // cleared for this row.
        for (response in item.tagResponses) {
            if ("status" == response.name) {
                tradeIcon = response
            }
        }
        tradeIcon?.apply {
            GlideImgManager.getInstance().loadImageView(mContext,
                    tradeIcon.icon, helper.getView(R.id.ivTag))
        }
        // A recycled row may still show the previous item's tag image, so the image is cleared
        // when this item has no status tag.
        if (tradeIcon == null) {
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.ivTag))
        }
        helper.itemView.setOnClickListener {
            // Opens the details route, passing the school's id under the key schoolId.
            ARouter.getInstance().build("/activity/school_details").withLong("schoolId", item.id).navigation()
        }
    }
}
