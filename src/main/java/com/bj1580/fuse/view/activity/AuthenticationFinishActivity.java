/*
 * Shows the stored user's name and ID card number, each passed through a StringUtils replace
 * helper, below a toolbar that closes the screen. The data is read once in initView from
 * DaoManager's basic-info bean. initData does nothing, and no request is made. The status bar is
 * tinted to the authentication title colour where the platform allows it.
 */
package com.bj1580.fuse.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.StringUtils;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/activity/authentication_finish")
public class AuthenticationFinishActivity extends BaseActivity {

    @BindView(R.id.communication_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_authentication_name)
    TextView mTvName;
    @BindView(R.id.tv_authentication_number)
    TextView mTvNumber;
    private UserBasicInfoBean userBasicInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication_finish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setWindowStatusBarColor(R.color.authentication_title_color);
        mToolBar.finish(this);
        userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        // A missing bean, or a null name or card code, leaves the matching text view as the layout
        // set it.
        if (userBasicInfo != null){
            String name = userBasicInfo.getName();
            String cardCode = userBasicInfo.getCardCode();
            if (name != null){
                mTvName.setText(StringUtils.replaceName(name));
            }
            if (cardCode != null){
                mTvNumber.setText(StringUtils.replaceCardCode(cardCode));
            }
        }
    }

    @Override
    protected void initData() {

    }

    public void setWindowStatusBarColor(int color) {
        // The status bar colour can only be set from Lollipop onward. Older versions keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
    }
}
