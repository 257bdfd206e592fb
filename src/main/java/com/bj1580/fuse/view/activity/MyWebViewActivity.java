/*
 * Hosts a WebView that shows either a remote page or an inline HTML string passed in through
 * ARouter extras, with a toolbar whose title follows the page. Pages talk back through a
 * JavaScript object named "stub". Its methods run off the main thread, so they post message codes
 * to the static MyHandler, which on the main thread shows the share or collect buttons and settles
 * the collect state. The collect button calls the page's collectionFun() and flips isCollected at
 * once; the page later reports success or error to confirm or undo that flip. getUserInfo hands
 * the login token and user profile to the page as JSON, subject to a host check against
 * trustedHost.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.User;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.WebViewBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.utils.LoginUtil;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.log.L;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

@Route(path = "/activity/mywebview")
public class MyWebViewActivity extends BaseActivity {
    /**
     * Static and reassigned in each initView, so bridge calls from any instance post to the
     * handler created by the latest initView.
     */
    private static MyHandler mHandler;
    /**
     * Message codes posted by the JavaScript bridge and dispatched in MyHandler.handleMessage;
     * SHOW_SHARE to SHOW_COLLECTION also select the case in rightImageShow.
     */
    public static final int SHOW_SHARE = 0;
    private static final int SHOW_SEARCH = 1;
    private static final int SHOW_COLLECTION = 2;
    private static final int FUN_COLLECTION_ERROR = 3;
    private static final int FUN_COLLECTION_SUCCESS = 4;
    @BindView(R.id.my_webView)
    WebView myWebView;
    @Autowired
    String webviewurl;
    @Autowired
    String viewTitle;
    @BindView(R.id.tool_car_my_webview)
    GuaguaToolBar toolCarMyWebview;
    private ImageButton shareButton;
    private ImageButton collectButton;
    /**
     * Starts true and is reset to true on every in-page navigation; a collect click flips it
     * before the page answers, so it holds the expected state while that request is pending.
     */
    private boolean isCollected = true;
    private String trustedHost;
    /**
     * Written on the UI thread in onPageStarted and read on the bridge thread in getUserInfo,
     * hence volatile.
     */
    private volatile String currentHost;

    /**
     * Returns null for a null url, and Uri.getHost also gives null for strings that have no host
     * part.
     */
    private static String hostOf(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(webviewurl)) {
            if (webviewurl.startsWith("http://") || webviewurl.startsWith("https://")) {
                myWebView.loadUrl(webviewurl);
            } else {
                myWebView.loadDataWithBaseURL(null, webviewurl, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: it fills webviewurl and viewTitle from the intent, and the host capture
        // and title setup below read them.
        ARouter.getInstance().inject(this);
        if (webviewurl != null && (webviewurl.startsWith("http://") || webviewurl.startsWith("https://"))) {
            trustedHost = hostOf(webviewurl);
        }
        // Created here on the main thread, so its messages are handled on that thread's looper.
        mHandler = new MyHandler(this);
        shareButton = toolCarMyWebview.getRightImageButton1();
        collectButton = toolCarMyWebview.getRightImageButton2();
        // Both buttons stay hidden until the page asks for them through the bridge.
        shareButton.setVisibility(View.GONE);
        collectButton.setVisibility(View.GONE);
        //获取webView的userAgent
        String userAgent = myWebView.getSettings().getUserAgentString() + "SYLATIA/" +
                PackageUtils.getVersionName(new SoftReference<>(MyWebViewActivity.this)) + "/Android";
        // The app tag is appended directly after the stock agent string with no separator, giving
        // "<stock agent>SYLATIA/<version>/Android".
        myWebView.getSettings().setUserAgentString(userAgent);
        if (!TextUtils.isEmpty(viewTitle)) {
            toolCarMyWebview.setTitle(viewTitle);
        }
        //设置WebChromeClient
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips the toolbar once the activity is finishing.
                if (MyWebViewActivity.this.isFinishing()) {
                    return;
                }
                // Empty titles are ignored, so the viewTitle extra stays until the page reports a
                // real one.
                if (!TextUtils.isEmpty(title)) {
                    toolCarMyWebview.setTitle(title);
                }
            }
        };
        myWebView.setWebChromeClient(webChromeClient);
        WebSettings webSetting = myWebView.getSettings();
        new Object() {
            public void setLoadWithOverviewMode(boolean flag) {
                webSetting.setLoadWithOverviewMode(flag);
            }
        }.setLoadWithOverviewMode(true);
        // JavaScript must be on for the bridge and for the collectionFun() calls made by the
        // collect button.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(false);//设置支持缩放
        webSetting.setBuiltInZoomControls(false);//设置内置的缩放控件
        webSetting.setUseWideViewPort(true);
        //开启DOM storage
        // localStorage和sessionStorage需要开启此属性
        webSetting.setDomStorageEnabled(true);
        // 设置缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启应用缓存
        webSetting.setAppCacheEnabled(true);
        // 设置应用缓存的路径
        webSetting.setAppCachePath(this.getCacheDir().getPath());
        // 设置应用缓存容量
        webSetting.setAppCacheMaxSize(1024 * 1024 * 10);
        // Exposes JsToJava to page scripts as window.stub, e.g. stub._show_gg_share().
        myWebView.addJavascriptInterface(new JsToJava(), "stub");
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view instead of handing it out, and resets
                // isCollected to true for the new page.
                view.loadUrl(url);
                isCollected = true;
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host when a load begins, so getUserInfo checks it against the page
                // now loading.
                currentHost = hostOf(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each load the title is also set from view.getTitle(), unless the activity
                // is finishing.
                if (MyWebViewActivity.this.isFinishing()) {
                    return;
                }
                //动态改变标题
                toolCarMyWebview.setTitle(view.getTitle());
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        toolCarMyWebview.setRightImageBtn2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing when the user is not logged in. Both branches ask the page to
                // toggle via collectionFun(), and only the icon differs, showing the state after
                // the toggle: e.g. with isCollected true the icon switches to not collected and
                // the flag becomes false.
                if (LoginUtil.isLogin(MyWebViewActivity.this)) {
                    if (isCollected) {
                        myWebView.loadUrl("javascript:collectionFun()");
                        collectButton.setImageResource(R.mipmap.icon_not_collect);
                    } else {
                        myWebView.loadUrl("javascript:collectionFun()");
                        collectButton.setImageResource(R.mipmap.icon_collected);
                    }
                    isCollected = !isCollected;
                }
            }
        });
        toolCarMyWebview.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in page history first, and closes the activity only when there is no
                // history.
                if (myWebView.canGoBack()) {
                    myWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 右侧view显示状态
     *
     * @param type SHOW_SHARE   SHOW_SEARCH   SHOW_COLLECTION
     */
    private void rightImageShow(int type) {
        // SHOW_SEARCH hides the share button; this method only ever shows the collect button and
        // never hides it.
        switch (type) {
            case SHOW_SHARE:
                shareButton.setVisibility(View.VISIBLE);
                break;
            case SHOW_SEARCH:
                shareButton.setVisibility(View.GONE);
                break;
            case SHOW_COLLECTION:
                collectButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置返回按钮的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same history-first behavior as the toolbar back button; other keys and an empty history
        // fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These methods run on a WebView background thread, so none touches views directly; the show
     * and collection-result methods each post a code to mHandler instead.
     */
    private class JsToJava {

        @JavascriptInterface
        public String _show_gg_share() {
            mHandler.sendEmptyMessage(SHOW_SHARE);
            return "";
        }

        @JavascriptInterface
        public String _show_gg_search() {
            mHandler.sendEmptyMessage(SHOW_SEARCH);
            return "";
        }

        @JavascriptInterface
        public boolean _show_gg_collection() {
            mHandler.sendEmptyMessage(SHOW_COLLECTION);
            return true;
        }

        @JavascriptInterface
        public String _fun_gg_collection_error() {
            mHandler.sendEmptyMessage(FUN_COLLECTION_ERROR);
            return "";
        }

        @JavascriptInterface
        public String _fun_gg_collection_success() {
            mHandler.sendEmptyMessage(FUN_COLLECTION_SUCCESS);
            return "";
        }

        /**
         * 获得用户信息
         */
        @JavascriptInterface
        public String getUserInfo() {
            // Reads the volatile field once so the whole check uses one value. The page gets null
            // when its host differs, ignoring case, from trustedHost, and the check is skipped
            // when currentHost is null. E.g. trustedHost null for inline HTML and a page host of
            // "a.com" gives null.
            String host = currentHost;
            if (host != null && !host.equalsIgnoreCase(trustedHost)) {
                return null;
            }
            // Login state comes from the "isLoginFlag" preference; the token defaults to an empty
            // string when unset.
            boolean isLogin = PreferenceManager.getBoolean(MyWebViewActivity.this, "isLoginFlag", false);
            if (isLogin) {
                UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
                WebViewBean webViewBean = new WebViewBean();
                webViewBean.setGgvar_token(PreferenceManager.getString(MyWebViewActivity.this, "token", ""));
                User user = new User();
                user.setType("0");
                user.setLogo(userBasicInfoBean.getLogo());
                user.setName(userBasicInfoBean.getName());
                user.setNickName(userBasicInfoBean.getNickName());
                user.setId(userBasicInfoBean.getId());
                webViewBean.setUser(user);
                // Serializes the bean, holding the token and the user, to the JSON string returned
                // to the page.
                return GsonUtil.parseObjectToJson(webViewBean);
            } else {
                return null;
            }
        }

        /**
         * 获得分享描述
         */
        @JavascriptInterface
        public String getJavaShareDescribe(String bodyText) {
            if (!VerifyUtil.isEmpty(bodyText) && !"undefined".equals(bodyText)) {
                //分享描述
            }
            // Only logs the value received from the page; the return is always an empty string.
            L.i("webView", "bodyText" + ": " + bodyText);
            return "";
        }

        @JavascriptInterface
        public String getJavaShareImg(String shareImgUrl) {
            if (!VerifyUtil.isEmpty(shareImgUrl) && !"undefined".equals(shareImgUrl)) {
                //分享图片
            }
            // Like getJavaShareDescribe, it only logs the value and returns an empty string.
            L.i("webView", "shareImgUrl" + ": " + shareImgUrl);
            return "";
        }
    }

    /**
     * 用于接收h5的回调
     */
    private static class MyHandler extends Handler {
        /**
         * Weak so that queued messages do not keep a finished activity alive; every case checks it
         * for null before use.
         */
        private WeakReference<MyWebViewActivity> activityRef;

        public MyHandler(MyWebViewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_SHARE:
                    if (activityRef.get() != null) {
                        activityRef.get().rightImageShow(SHOW_SHARE);
                    }
                    break;
                case SHOW_SEARCH:
                    if (activityRef.get() != null) {
                        activityRef.get().rightImageShow(SHOW_SEARCH);
                    }
                    break;
                case SHOW_COLLECTION:
                    if (activityRef.get() != null) {
                        activityRef.get().rightImageShow(SHOW_COLLECTION);
                    }
                    break;
                case FUN_COLLECTION_ERROR:
                    if (activityRef.get() != null) {
                        // The click already flipped isCollected, so an error flips it back and
                        // restores the matching icon, e.g. true, then false after the click, then
                        // true with the collected icon after the error.
                        activityRef.get().isCollected = !activityRef.get().isCollected;
                        if (activityRef.get().isCollected) {
                            activityRef.get().collectButton.setImageResource(R.mipmap.icon_collected);
                        } else {
                            activityRef.get().collectButton.setImageResource(R.mipmap.icon_not_collect);
                        }
                    }
                    break;
                case FUN_COLLECTION_SUCCESS:
                    if (activityRef.get() != null) {
                        // Success sets the flag to true and shows the collected icon, whatever the
                        // click changed the flag to.
                        activityRef.get().isCollected = true;
                        activityRef.get().collectButton.setImageResource(R.mipmap.icon_collected);
                    }
                    break;
            }
        }
    }
}
