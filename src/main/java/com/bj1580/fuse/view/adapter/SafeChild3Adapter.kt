/*
 * Binds each SafeVideo to a row with its title, its creation date formatted by DateUtil.sf6 and a
 * rounded thumbnail. Clicks on itemSafeChild3 are passed on to the item-child click listener.
 */
package com.bj1580.fuse.view.adapter

import com.bj1580.fuse.R
import com.bj1580.fuse.bean.SafeVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sylatia.utils.DateUtil
import com.sylatia.utils.GlideImgManager

class SafeChild3Adapter(layoutId:Int) : BaseQuickAdapter<SafeVideo, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: SafeVideo) {
        helper.addOnClickListener(R.id.itemSafeChild3)
        helper.setText(R.id.tvVideoTitle, "${item.title}")
        helper.setText(R.id.tvVideoDate, DateUtil.timestampStr(item.createdAt, DateUtil.sf6))
        GlideImgManager.loadImageViewRounded(mContext, item.picture, helper.getView(R.id.ivVideoThumb))
    }
}
