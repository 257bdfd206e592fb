/*
 * Scans codes with a CaptureFragment placed in fl_zxing_container and routes each decoded text.
 * Links with the download prefix have three query values extracted and sent to the presenter,
 * whose answer lands in onBindView or onFailed. Any other http or https link opens the web view
 * route, and anything else shows the error dialog. That dialog either finishes the screen or
 * installs a new fragment to scan again.
 */
package com.bj1580.fuse.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ScanCodeBean;
import com.bj1580.fuse.presenter.CapturePresenter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.zxing.activity.CaptureFragment;
import com.sylatia.zxing.activity.CodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * @desc 二维码扫描界面
 */
@Route(path = "/activity/capture", extras = 1)
public class CaptureActivity extends BaseActivity<CapturePresenter, ICurrencyView> implements ICurrencyView<ScanCodeBean> {

    @BindView(R.id.choose_school_tool_bar)
    GuaguaToolBar mToolBar;

    private CaptureFragment captureFragment;

    /**
     * Filled by dealWithResult and read again in onBindView to pass to the result screen; they are
     * not reset between scans.
     */
    String key = "";
    String param = "";
    String typeStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // The callback is set before the transaction commits so the first decode reaches
        // dealWithResult.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.finish(this);
        // The right toolbar button opens the manual verify-code screen.
        mToolBar.setRightBtnOnClickListener(v -> {
            ARouter.getInstance().build("/activity/scanner_verify_code")
                    .navigation();
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            dealWithResult(result);
        }

        // A failed decode is ignored and shows no message.
        @Override
        public void onAnalyzeFailed() {
        }
    };

    private void dealWithResult(String result) {
        if (result.startsWith("http://m.scanapp.example/download")) {
            // 依次取出链接中的 key、param、typeStr 参数
            Pattern p = Pattern.compile("=([^&]+)&");
            Matcher m = p.matcher(result);
            // Counts matches: the first three go to key, param and typeStr, and later ones match
            // no case. A value is taken only when an & follows it, so for "a=1&b=2&c=3" only 1 and
            // 2 are found and typeStr keeps its previous value.
            int index = 0;
            while (m.find()) {
                switch (index) {
                    case 0:
                        key = m.group(1);
                        index++;
                        break;
                    case 1:
                        param = m.group(1);
                        index++;
                        break;
                    case 2:
                        typeStr = m.group(1);
                        index++;
                        break;
                }
            }
            L.t(TAG).i("取到的参数 ; " + key + " --- " + param + " --- " + typeStr);

            // The dialog is closed in onBindView or onFailed, whichever the presenter calls.
            showLoading();
            //调用后触发网络
            presenter.getScanResult(key, param, typeStr);

        } else if (result.startsWith("http://") || result.startsWith("https://")) {
            // Any other web link opens in the in-app web view, passed as webviewurl.
            ARouter.getInstance().build("/activity/mywebview").withString("webviewurl", result).navigation();
        } else {
            showScanErrorTip("二维码识别失败");
        }
    }

    /**
     * 显示扫码识别二维码失败信息
     *
     * @param content 提示内容
     */
    private void showScanErrorTip(String content) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(mActivity);
        builder.setContentText(content);
        builder.setLeftButtonText("取消");
        builder.setRightButtonText("再扫一次");
        builder.setLeftButtonTextColor(R.color.black);
        builder.setRightButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                // Cancel dismisses the dialog and closes the scanner screen.
                DialogManager.getInstance().dismissDialog();
                finish();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();

                /**
                 * 执行扫面Fragment的初始化操作
                 */
                captureFragment = new CaptureFragment();
                captureFragment.setAnalyzeCallback(analyzeCallback);

                /**
                 * 替换我们的扫描控件
                 */
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
            }
        });
    }

    @Override
    public void onBindView(ScanCodeBean scanCodeBean) {
        hideLoading();
        // On success the three saved values and the server message go to the result screen;
        // otherwise the message is shown in the retry dialog.
        if (scanCodeBean.isSuccess()) {
            ARouter.getInstance().build("/activity/scan_code_result")
                    .withString("key", key)
                    .withString("param", param)
                    .withString("typeStr", typeStr)
                    .withString("msg", scanCodeBean.getMsg())
                    .navigation();
        } else {
            showScanErrorTip(scanCodeBean.getMsg());
        }
    }

    @Override
    public void onFailed(Call call, Throwable throwable, int code, String msg) {
        // Every request failure shows the same fixed retry message, whatever code or msg came
        // back.
        hideLoading();
        //请求失败提示
        showScanErrorTip("请求失败，请稍后重试！");
    }

}
