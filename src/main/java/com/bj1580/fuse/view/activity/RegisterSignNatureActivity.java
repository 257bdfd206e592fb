/*
 * Full-screen screen where the user draws a signature on a LinkPathView. Confirming encodes the
 * drawing as Base64, posts it as a sticky EventBus event inside RegisterSignNature and closes the
 * screen. If nothing was drawn, or encoding throws, the screen stays open and shows a toast. The
 * toolbar's back button closes it without posting anything. AutoSize scales the layout against a
 * 667dp width.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.RegisterSignNature;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.LinkPathView;

import java.io.IOException;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/registerSignnature")
public class RegisterSignNatureActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.tool_bar_sign_nature)
    GuaguaToolBar mToolBar;
    @BindView(R.id.link_path_view)
    LinkPathView mPathView;
    @BindView(R.id.btn_register_confirm_sign)
    Button btnRegisterConfirmSign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both window calls come before super.onCreate, because requestWindowFeature must be
        // called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_sign_nature;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Leaves without posting an event, so whoever waits for a signature gets nothing.
        mToolBar.setLeftBtnOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    /**
     * Tells AutoSize to scale by screen width; getSizeInDp below gives the design size on that
     * side.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @OnClick(R.id.btn_register_confirm_sign)
    public void onViewClicked(View view) {
        // This is the only click handler; the confirm button is its only trigger.
        saveSign2Base64();
    }

    private void saveSign2Base64() {
        showLoading();
        // getTouched is false until the user draws, so an empty pad is never encoded or posted.
        if (mPathView.getTouched()) {
                try {
                    RegisterSignNature registerSignNature = new RegisterSignNature();
                    registerSignNature.signNatureBase64 = mPathView.saveToBase64();
                    // Posted sticky, so a subscriber that registers after this screen finishes
                    // still receives the latest signature.
                    EventBus.getDefault().postSticky(registerSignNature);
                    hideLoading();
                    finish();
                } catch (IOException e) {
                    Toast.makeText(this, "保存失败~", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
            }
        // Runs on every path, so the loading indicator is also hidden after the empty-signature
        // and failure toasts.
        hideLoading();
    }
}
