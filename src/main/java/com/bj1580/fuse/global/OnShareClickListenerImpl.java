/*
 * Abstract share listener that connects a share dialog to a Umeng ShareAction. A click on a
 * platform closes the dialog, points the ShareAction at that platform, registers this object as
 * its callback and starts the share. Umeng then reports back through the listener methods here,
 * and subclasses supply the share callbacks not implemented here.
 */
package com.bj1580.fuse.global;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bj1580.fuse.view.widget.ShareDialog;
import com.sylatia.utils.log.L;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class OnShareClickListenerImpl implements OnShareClickListener {
    private static final String TAG="OnShareImpl";
    private Context mContext;
    private ShareAction shareAction;
    private ShareDialog mDialog;
    public OnShareClickListenerImpl(Context context, @NonNull ShareDialog dialog, ShareAction shareAction){
        this.mDialog=dialog;
        mContext=context;
        this.shareAction=shareAction;
    }

    /**
     * The dialog is dismissed before sharing so it does not stay over the share screen; a null
     * shareAction makes the click only close the dialog.
     */
    @Override
    public void onClick(SHARE_MEDIA shareMedia, View view) {
        if(mDialog!=null) {
            mDialog.dismiss();
        }
        if (shareAction != null) {
            shareAction.setPlatform(shareMedia);
            // Registering this object routes the share's start, error and cancel events back to
            // the methods below.
            shareAction.setCallback(this);
            shareAction.share();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        // Dismisses again in case the share starts without going through onClick, for example when
        // the ShareAction was triggered elsewhere.
        if(mDialog!=null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        // Errors are only logged here and produce no user-facing message.
        if(throwable!=null){
            L.t(TAG).d("throw","throw:"+throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
    }
}
