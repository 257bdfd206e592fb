/*
 * Umeng share listener that also receives the platform button the user tapped.
 */
package com.bj1580.fuse.global;

import android.view.View;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public interface OnShareClickListener extends UMShareListener{
    public void onClick(SHARE_MEDIA shareMedia, View view);
}
