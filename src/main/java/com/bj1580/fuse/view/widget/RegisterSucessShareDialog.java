/*
 * A Dialog subclass for sharing after registration, centred at 60% of the screen width and 40% of
 * its height. It binds its views with ButterKnife, loads a thumbnail from a URL and forwards
 * clicks on the bottom image to a caller-supplied listener, while the close button dismisses it.
 * onDestory releases the bindings.
 */
package com.bj1580.fuse.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bj1580.fuse.R;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ScreenSizeUtils;

/**
 *注册成功分享对话框
 */
public class RegisterSucessShareDialog extends  Dialog implements View.OnClickListener{

    @BindView(R.id.image_btn_close)
    ImageButton imageBtnClose;
    @BindView(R.id.image_share_thumb)
    ImageView imageThumb;
    @BindView(R.id.image_share_bottom)
    ImageView imageBottom;
    private Unbinder bind;

    public RegisterSucessShareDialog(@NonNull Context context) {
        // Uses ShareDialogStyle as the default theme.
        this(context,R.style.ShareDialogStyle);
    }


    protected RegisterSucessShareDialog(@NonNull Context context, boolean isCancelable, @Nullable DialogInterface.OnCancelListener listener) {
        this(context,R.style.ShareDialogStyle);
        // This runs after initView has called setCancelAble(true), so it overrides back-key
        // cancelling but leaves cancel-on-touch-outside on.
        setCancelable(isCancelable);
        setOnCancelListener(listener);
    }

    private Context mContext;
    /**
     * The field initialisers run after super() returns and before the rest of the constructor
     * body, so initView already sees 0.6 and 0.4.
     */
    private float wScale = 0.6f;
    private float hScale = 0.4f;
    private  View.OnClickListener listener;

    public RegisterSucessShareDialog(@NonNull Context context, @StyleRes int styleRes) {
        super(context, styleRes);
        mContext = context;
        initView(context);
    }

    private void initView(@NonNull Context context) {

        View inflateView = View.inflate(context, R.layout.layout_register_sucess_share, null);
        // Binding goes straight to the inflated view, so it works before setContentView; each
        // bound id must exist in the layout, or binding fails.
        bind = ButterKnife.bind(this, inflateView);
        setContentView(inflateView);
        Window window = getWindow();
        //设置dialog的布局和屏幕中央
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On a 1080×1920 screen the window is 648 px wide and 768 px high.
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(context).getScreenWidth()*wScale);
        layoutParams.height = (int) (ScreenSizeUtils.getInstance(context).getScreenHeight() * hScale);
        //居中
        layoutParams.gravity = Gravity.CENTER;

        getWindow().setAttributes(layoutParams);
        setCancelAble(true);
        setLinstener();
    }
    /**
     * Sets back-key and outside-touch cancelling together and returns this for chaining.
     */
    public RegisterSucessShareDialog setCancelAble(boolean isCancelable){
        setCanceledOnTouchOutside(isCancelable);
        setCancelable(isCancelable);
        return  this;
    }
    private void setLinstener() {
        imageBtnClose.setOnClickListener(this);
        imageBottom.setOnClickListener(this);
    }

    /**
     * 设置分享缩略图
     * @param imageUrl 图片地址
     */
    public void setImageTopAndBottom(String imageUrl){
        // GlideImgManager loads the URL into the thumbnail view only; the bottom image is not
        // touched.
        GlideImgManager.getInstance().loadImageView(mContext,imageUrl,imageThumb);
    }

    /**
     * 底部图片点击事件
     * @param listener
     */
    public void setOnShareClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * 释放资源
     */
    public void onDestory(){
        // bind is not reset after unbinding, so a second call unbinds again, and that throws
        // IllegalStateException.
        if(bind != null){
            bind.unbind();
        }
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.image_btn_close: //关闭自身
                dismiss();
                break;
            case R.id.image_share_bottom: //去点击分享
                if(listener != null){
                    // The listener always receives the bottom image as the clicked view.
                    listener.onClick(imageBottom);
                }
                break;
        }
    }
}
