/*
 * Binds SafeVideo items to the given row layout but fills no views, so each row shows the layout
 * exactly as inflated.
 */
package com.bj1580.fuse.view.adapter

import com.bj1580.fuse.bean.SafeVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SafeChild0Adapter(layoutId:Int) : BaseQuickAdapter<SafeVideo, BaseViewHolder>(layoutId){

    override fun convert(helper: BaseViewHolder?, item: SafeVideo?) {
    }
}
