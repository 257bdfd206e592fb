/*
 * Shows the identity data recognised on the capture screen and, on confirmation, submits it for
 * real-name certification. initView injects the routed AuthenticationBean and fills three labels,
 * and the confirm button posts name, card number, address and birthday to
 * "/crm/account/certificate". A successful result triggers a second request for the user's basic
 * info, which is saved through DaoManager before routing to "/activity/authentication_finish" and
 * closing both this screen and the capture screen. A failed certification shows a dialog whose
 * button closes this screen.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AuthenticationBean;
import com.bj1580.fuse.bean.AuthenticationSureBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/activity/authentication_sure")
public class AuthenticationSureActivity extends BaseActivity {
    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;

    @BindView(R.id.tv_authentication_name)
    TextView mTvName;
    @BindView(R.id.tv_authentication_sex)
    TextView mTvSex;
    @BindView(R.id.tv_authentication_number)
    TextView mTvNumber;

    @BindView(R.id.btn_authentication_sure)
    Button mBtnSure;

    /**
     * Set only by ARouter.inject from the "authentication" intent extra; it stays null when no
     * serialization service is registered.
     */
    @Autowired
    AuthenticationBean authentication;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_sure;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the labels are filled, because authentication is null until injection.
        ARouter.getInstance().inject(this);

        if (authentication!=null){
            mTvName.setText("真实姓名  "+authentication.getCardName());
            mTvSex.setText("性   别  "+authentication.getCardSex());
            mTvNumber.setText("证件号码  "+authentication.getCardNo());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_authentication_sure)
    public void onViewClicked() {
        showLoading();

        // Reads the bean fields directly, so this relies on authentication having been injected;
        // the map keys are what the certificate endpoint receives.
        Map<String, Object> param = new HashMap<>();
        param.put("name", authentication.getCardName());
        param.put("cardCode", authentication.getCardNo());
        param.put("address", authentication.getAddress());
        param.put("birthday", authentication.getBirthday());

        EcarCallBack<BaseBean, AuthenticationSureBean> callback = new EcarCallBack<BaseBean, AuthenticationSureBean>() {
            @Override
            protected void onSucess(AuthenticationSureBean response) {
                // Both callbacks return early for a finishing activity, so no dialog or navigation
                // starts on a screen that is closing.
                if (isFinishing()) return;

                hideLoading();
                if (response!=null){
                    // A non-null response still carries its own success flag: only when it is set
                    // does the flow go on to load user info, otherwise the server's message is
                    // shown.
                    if (response.isSuccess()){
                        getUserBasicInfo();
                    }
                    else{
                        showFailedTip(response.getMsg());
                    }
                }
                else{
                    showFailedTip("实名认证失败，请重新扫描");
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorType, String msg) {
                if (isFinishing()) return;

                hideLoading();
                // Transport and server errors share one fixed message asking the user to scan
                // again.
                showFailedTip("实名认证失败，请重新扫描");
            }
        };
        HttpUtils.getInstance().getCall("/crm/account/certificate", GsonUtil.Map2Json(param), callback);
    }

    /**
     * Pressing the single button both dismisses the dialog and finishes this activity, so every
     * certification failure returns the user to the previous screen.
     */
    private void showFailedTip(String msg){
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setTitleText("温馨提示");
        builder.setContentText(msg);
        builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
        builder.setTitleTextColor(R.color.main_color);
        builder.setSingleButtonText("确定");
        builder.setSingleButtonTextColor(R.color.main_color);
        DialogManager.getInstance().showOneBtnDialog(builder, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
                finish();
            }
        });
    }

    /**
     * Runs only after a successful certification. It returns without sending the request when no
     * network is available, and on success it stores the returned info before leaving.
     */
    public void getUserBasicInfo() {
        showLoading();
        if (!isNetWorkAvailable())
            return;
        LoginModel mLoginModel = new LoginModel();
        mLoginModel.setResponseCallBack(new GetDatasResponseCallBack<UserBasicInfoBean>() {
            @Override
            public void successed(UserBasicInfoBean response) {
                hideLoading();
                if (isFinishing())
                    return;

                DaoManager.getInstance().updateUserBasicInfoBean(response);
                ARouter.getInstance().build("/activity/authentication_finish").navigation();
                // AppManager is asked to finish the capture screen as well, so neither it nor this
                // screen remains under the finish screen.
                AppManager.getAppManager().finishActivity(AuthenticationUnFinishActivity.class);
                finish();
            }

            @Override
            public void failed(Call call, Throwable t, int flag, String info) {
                hideLoading();
                if (isFinishing())
                    return;

                // A failure only shows a toast; the activity stays open so the user can confirm
                // again.
                ToastUtil.showCenterToast(mActivity, info);
            }
        });
        mLoginModel.getUniversalBasicInfo();
    }
}
