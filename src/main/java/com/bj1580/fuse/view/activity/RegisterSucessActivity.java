/*
 * Success screen whose "see order" button opens the order-detail route with this screen's id and
 * then finishes. ARouter injection in initView fills id from the launching intent. showShareDialog
 * runs a two-step share: RegisterSucessShareDialog shows a picture, and its share action builds a
 * web link and opens ShareDialog. A share result closes the first dialog and shows a toast.
 * Activity results go to UMShareAPI so share callbacks arrive, and the back key is consumed.
 */
package com.bj1580.fuse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ShareData;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.RegisterSucessShareDialog;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.sylatia.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

@Route(path = "/activity/register_sucess")
public class RegisterSucessActivity extends BaseActivity {

    /**
     * Stays 0 when the intent carries no "id" extra, because the injector falls back to the
     * field's current value.
     */
    @Autowired
    long id;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_scuess)
    ImageView imageScuess;
    /**
     * Used inside the anonymous listeners, where this would mean the listener rather than the
     * activity.
     */
    private Activity mActivity;
    @BindView(R.id.tool_bar_register_sucess)
    GuaguaToolBar mToolBar;
    /**
     * Created once and reused across calls; released and nulled in onDestroy.
     */
    private RegisterSucessShareDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_sucess;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before id is read; onViewClicked relies on it having filled the field.
        ARouter.getInstance().inject(this);
        mActivity = this;
    }

    @Override
    protected void initData() {

    }

    private void showShareDialog(ShareData data) {
        // Only the first call creates the dialog; later calls reuse it and replace its click
        // listener.
        if (dialog == null) {
            dialog = new RegisterSucessShareDialog(this);
        }
        dialog.setImageTopAndBottom(data.getAlertPicture());
        dialog.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMImage image = new UMImage(
                        mActivity, R.mipmap.ic_launcher);//资源文件
                UMWeb web = new UMWeb(data.getUrl());//连接地址
                web.setTitle(data.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(data.getContent());//描述
                ShareAction action = new ShareAction(mActivity)
                        .withMedia(web);
                // This local dialog hides the field of the same name, so the callback below
                // reaches the field through RegisterSucessActivity.this.
                ShareDialog dialog = new ShareDialog(mActivity);
                dialog.setOnShareClickListener(new OnShareClickListenerImpl(mActivity, dialog, action) {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Closes the picture dialog once a share result arrives.
                        RegisterSucessActivity.this.dialog.dismiss();
                        ToastUtil.showToast(mActivity, "分享成功");
                    }
                });
                dialog.show();
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_see_order)
    public void onViewClicked() {
        // Passes id under the key "id" to the order-detail route.
        ARouter.getInstance().build("/activity/registerOrderDetail")
                .withLong("id", id)
                .navigation();
        // Finishing removes this screen, so leaving the order detail does not come back here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, whose callbacks depend on it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the dialog release its resources before the reference is dropped, so it doesn't
        // outlive the activity.
        if (dialog != null){
            dialog.onDestory();
            dialog =null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen; it is left by the "see order"
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
