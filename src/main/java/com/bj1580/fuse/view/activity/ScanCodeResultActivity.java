/*
 * Confirms a scanned QR login. initView injects the route extras and loads the stored user info,
 * and initData shows that user's avatar and name. The start button posts either the typed
 * verification code or the scanned key, param and typeStr to the QR login endpoint. On success it
 * closes the scanner screens and itself; on failure it shows the server message.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ScanCodeBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.ui.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/activity/scan_code_result")
public class ScanCodeResultActivity extends BaseActivity {

    @BindView(R.id.scan_code_result_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_scan_code_name)
    TextView mTvName;
    @BindView(R.id.tv_scan_code_msg)
    TextView mTvMsg;
    @BindView(R.id.btn_start_practice_car)
    Button mBtnStart;
    @Autowired
    String key;
    @Autowired
    String param;
    @Autowired
    String typeStr;
    /**
     * Read from the "msg" extra, not from an extra with this field's name.
     */
    @Autowired(name = "msg")
    String mag;
    @Autowired
    String validCode;
    /**
     * Set in initView from DaoManager; initData reads it, so initView has to run first for the
     * avatar and name to appear.
     */
    private UserBasicInfoBean useeBasicInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void initData() {
        if (useeBasicInfo != null) {
            String logo = useeBasicInfo.getLogo();
            // An empty logo skips the image load and leaves the head view as it is.
            if (!VerifyUtil.isEmpty(logo)) {
                GlideImgManager.getInstance().loadImageView(mActivity, logo, mIvHead);
            }
            mTvName.setText(useeBasicInfo.getName());
        }
        mTvMsg.setText(mag);
        mTvMsg.setVisibility(View.INVISIBLE);
        ToastUtil.showToast(this, "扫码成功");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST522";
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        useeBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
    }

    @OnClick(R.id.btn_start_practice_car)
    public void onViewClicked() {
        mobclickAgentEvent("ST5221");
        showLoading();
        Map<String, Object> map = new HashMap<>();
        // ScannerVerifyCodeActivity passes validCode. When it is non-empty, only that code is
        // sent; otherwise key, param and typeStr are sent as they are, nulls included.
        if (!VerifyUtil.isEmpty(validCode)) {
            map.put("validCode", validCode);
        } else {
            map.put("key", key);
            map.put("param", param);
            map.put("typeStr", typeStr);
        }
        EcarCallBack callBack = new EcarCallBack<BaseBean, ScanCodeBean>() {
            @Override
            protected void onSucess(ScanCodeBean data) {
                // If the activity is already closing, the callback returns at once, skipping
                // hideLoading and all UI updates on a screen that is going away.
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                if (data.isSuccess()) {
                    // Closes the scanner and verify-code screens through AppManager before
                    // finishing this one, so pressing back does not lead into them.
                    AppManager.getAppManager().finishActivity(CaptureActivity.class);
                    AppManager.getAppManager().finishActivity(ScannerVerifyCodeActivity.class);
                    finish();
                } else {
                    ToastUtil.showCenterToast(mActivity, data.getMsg());
                }
            }

            @Override
            protected void onEcarFailure(Call call, Throwable e, int errorNo, String msg) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                ToastUtil.showCenterToast(mActivity, msg);
            }
        };
        // The map goes as a JSON string, and its keys are exactly the ones chosen above.
        HttpUtils.getInstance().getCall("/sys/qrcode/qrLogin", GsonUtil.Map2Json(map), callBack);
    }
}
