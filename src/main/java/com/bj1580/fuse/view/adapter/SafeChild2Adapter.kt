/*
 * Binds each SafeVideo to a grid cell, filling in the formatted creation date, the title, the
 * author and a thumbnail. Clicks on the cell are passed on to the item-child click listener.
 */
package com.bj1580.fuse.view.adapter

import com.bj1580.fuse.R
import com.bj1580.fuse.bean.SafeVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylatia.utils.DateUtil
import com.sylatia.utils.GlideImgManager

class SafeChild2Adapter(layoutId:Int) : BaseQuickAdapter<SafeVideo, BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder, item: SafeVideo) {
        helper.addOnClickListener(R.id.itemSafeChild2)
        helper.setText(R.id.tvDate, DateUtil.timestampStr(item.createdAt, DateUtil.sf2))
        helper.setText(R.id.tvVideoTitle, item.title)
        helper.setText(R.id.tvVideoPlatform, "${item.author}")
        // The left divider shows only on every other position, counted after subtracting 2 and the
        // header count. With no headers, position 2 gives 0 and shows it, position 3 gives 1 and
        // hides it, which matches the fragment's two-column grid.
        helper.setVisible(R.id.d_left,(helper.layoutPosition - 2  - headerLayoutCount)%2 == 0)
        GlideImgManager.getInstance().loadImageView(mContext, item.picture, helper.getView(R.id.ivVideoThumb))
    }
}
