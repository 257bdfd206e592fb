/*
 * Lets the user type a free-text opinion and send it to the server. A tap on submit reads the
 * text, and empty input only gets a toast. Otherwise subMit checks connectivity, wraps the text as
 * {"content": text} in JSON and posts it to "/oa/opinion/save". Success shows a toast and closes
 * the screen; failure shows the server message or a fallback and keeps the typed text for another
 * try.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.ui.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/activity/confide",extras = 1)
public class ConfideActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tool_car_confide)
    GuaguaToolBar toolCarConfide;
    @BindView(R.id.clearet_confide)
    ClearEditText clearetConfide;
    @BindView(R.id.bt_submit_confide)
    Button btSubmitConfide;

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolCarConfide.finish(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setListener() {
        btSubmitConfide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit_confide:
                String value = clearetConfide.getText().toString();
                // This TextUtils is ARouter's utility, not android.text.TextUtils; any non-empty
                // text, including spaces, is submitted.
                if (!TextUtils.isEmpty(value)){
                   subMit(value);
                }else {
                    ToastUtil.showToast(this,"反馈内容不能为空");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 提交
     */
    private void subMit(String content) {
        // When offline, no request is sent: the network tip is toasted, loading is hidden and
        // showErrorView is called.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("content",content);
        // The callback's type arguments say the reply is parsed as a BaseBean whose value reaches
        // onSucess as a Boolean; onSucess does not inspect that value.
        EcarCallBack<BaseBean, Boolean> callBack = new EcarCallBack<BaseBean, Boolean>() {
            @Override
            protected void onSucess(Boolean value) {

                ToastUtil.showToast(ConfideActivity.this,"吐槽成功");
                ConfideActivity.this.finish();
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String msg) {
                // The server's message is shown when it is non-empty; otherwise a generic retry
                // prompt is shown.
                ToastUtil.showToast(ConfideActivity.this, TextUtils.isEmpty(msg) ? "提交失败，请重试" : msg);
            }
        };
        HttpUtils.getInstance().getCall("/oa/opinion/save",
                GsonUtil.Map2Json(params), callBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confide;
    }
}
