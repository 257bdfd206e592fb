/*
 * Binds each SafeVideo to a row by setting the title text and loading its picture into a rounded
 * thumbnail. It also registers clicks on safe_video_1 so they reach the adapter's item-child click
 * listener.
 */
package com.bj1580.fuse.view.adapter

import com.bj1580.fuse.R
import com.bj1580.fuse.bean.SafeVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylatia.utils.GlideImgManager

class SafeChild1Adapter(layoutId:Int) : BaseQuickAdapter<SafeVideo, BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder, item: SafeVideo) {
        helper.addOnClickListener(R.id.safe_video_1)
        helper.setText(R.id.tvVideoTitle, item.title)
        GlideImgManager.loadImageViewRounded(mContext, item.picture, helper.getView(R.id.ivVideoThumb))
    }
}
