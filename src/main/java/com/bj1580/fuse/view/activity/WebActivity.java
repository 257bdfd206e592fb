/*
 * Shows a web page in a WebView for a route that carries the page address and an optional title.
 * initView injects the route arguments and configures the WebView. In the isHttpWeb case it also
 * hides the read button and shows the passed title. initData then loads schoolInfoEnrollment as
 * the URL, and tapping the button opens the signature route and closes this page.
 */
package com.bj1580.fuse.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

/**
 * 功能：网页
 */
@Route(path = "/activity/web")
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tool_bar_en)
    GuaguaToolBar mToolBar;
    @BindView(R.id.btn_is_read_en)
    Button btnIsReadEn;

    @Autowired
    String schoolInfoEnrollment;
    @Autowired
    String schoolName;
    @Autowired
    String title;
    @Autowired
    Boolean isHttpWeb = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before anything reads isHttpWeb, title or schoolInfoEnrollment, which stay null
        // or false until injected.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        // Every link followed inside the page loads in this same WebView. Returning true tells the
        // WebView the URL has been handled here.
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= 7) {
            // 启用概览模式，使网页适应屏幕宽度
            new Object() {
                public void setLoadWithOverviewMode(boolean enabled) {
                    webSettings.setLoadWithOverviewMode(enabled);
                }
            }.setLoadWithOverviewMode(true);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // isHttpWeb is a boxed Boolean, so this line unboxes it. The field starts false, and
        // injection keeps that value when the extra is absent.
        if (isHttpWeb) {
            showHttpWeb();
        }
    }

    private void showHttpWeb() {
        btnIsReadEn.setVisibility(View.GONE);
        mToolBar.setTitle(title);
    }

    @Override
    protected void initData() {
        //解决加载布局文件完之前加载网络数据问题
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Relies on schoolInfoEnrollment having been injected in initView, since it is
                // used directly as the address to load.
                webView.loadUrl(schoolInfoEnrollment);
            }
        });

    }

    @OnClick(R.id.btn_is_read_en)
    public void onViewClicked() {
        // The request code comes from RegisterOrderActivity, and this page finishes right after
        // starting the route.
        ARouter.getInstance().build("/activity/registerSignnature").navigation(this, RegisterOrderActivity.REQUEST_SING_NATURE);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
