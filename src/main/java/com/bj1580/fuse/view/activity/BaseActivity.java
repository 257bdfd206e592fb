/*
 * Serves as the base of every MVP screen. onCreate registers the activity with AppManager, removes
 * the title bar and tints the status bar, sets the layout when getLayoutId is non-zero, binds
 * views, builds the presenter from the first type argument and attaches this view to it, then
 * calls initView, setListener and initData in that order. Later lifecycle callbacks go to the
 * presenter when it exists, and onResume/onPause report analytics pages through MobclickAgent. The
 * permission helpers form one flow: applyPermission requests what is missing and
 * onRequestPermissionsResult sorts the answers. Then either permissionsAllGranted runs or a dialog
 * offers the system settings page, ending in permissionsDenied if the user declines.
 */
package com.bj1580.fuse.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bj1580.fuse.R;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.IPresenter;
import com.bj1580.fuse.view.inter.IMvpView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.PermissionUtil;
import com.sylatia.utils.TUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.log.L;
import com.sylatia.utils.ui.StatusBarCompat;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP 结构下所有 Activity 的基类
 */
public abstract class BaseActivity<P extends IPresenter<V>, V extends IMvpView> extends AppCompatActivity implements
        IMvpView {

    /**
     * Values for the method argument of applyPermission; any other value makes it do nothing.
     */
    public static final int METHOD_REQUEST_PERMISSION = 0; // 动态申请权限
    public static final int METHOD_TO_SETTING = 1; // dialog提示用户去手动点打开权限

    /**
     * Holds the runtime simple name of the concrete subclass, not of BaseActivity, and is used as
     * the log tag.
     */
    public String TAG = getClass().getSimpleName();// 获取该类的名字
    protected Activity mActivity = this;
    /**
     * Set in onCreate from TUtil; every lifecycle hook here checks it for null before use.
     */
    protected P presenter;// 子类继承的时候必须是IPresenter类型或者其子类

    private Unbinder unbinder;

    /**
     * When non-empty, onResume reports a page start and onPause the matching page end under this
     * code; subclasses set it in onCreate so it is ready before onResume.
     */
    public String mobclickAgentCode;//友盟页面跳转统计数据点

    public StateLayout stateLayout;

    public interface EmptyViewClickListener {
        void onClick(View v);
    }

    /**
     * Description saved by the last applyPermission call and reused by onRequestPermissionsResult
     * to word the settings dialog after a denial.
     */
    private String complain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature inside beforeSetcontentView must run before setContentView, which
        // is why that step precedes the layout.
        super.onCreate(savedInstanceState);

        //在设置布局之前的操作
        beforeSetcontentView();

        // A layout id of 0 means the subclass supplies no layout, so setContentView is skipped.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }

        //Butter Knife
        unbinder = ButterKnife.bind(this);
        //子类传过来的Presenter的类型
        getPresenter();
        //如果获取到子类的Presenter不为空的话，把View传输给Presenter
        if (presenter != null) {
            // The cast to V is unchecked and erases to IMvpView, so it cannot fail here;
            // subclasses are expected to implement the V they declare.
            presenter.attachView((V) this);
        }


        // Views are bound and the presenter attached before these hooks run, so subclasses may use
        // both inside them.
        initView(savedInstanceState);
        setListener();
        initData();
    }

    /**
     * 设置contentView前的准备工作
     */
    private void beforeSetcontentView() {
        //添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);

        //无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.main_color));
    }

    @Override
    public void showLoading() {
        // Dialog errors are caught and printed so a failed loading dialog never breaks the calling
        // code.
        try {
            L.t(TAG).i("showLoading: ==== 加载中");
            DialogManager.getInstance().showProgressBarDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // Errors are caught and printed here too, so callers may hide the dialog even when none is
        // showing.
        try {
            L.t(TAG).i("hideLoading: ==== 加载完成");
            DialogManager.getInstance().dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView() {
    }

    public void showToast(int message) {
        // Posted through runOnUiThread so presenters may call it from a worker thread; the
        // application context keeps the toast from holding this activity.
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void showToast(String message) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(message))
            return;
        runOnUiThread(() -> {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        });


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The presenter may be null when TUtil resolved none, so each forward is guarded.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
        // Must stay paired with onPageEnd in onPause using the same code.
        if (!TextUtils.isEmpty(mobclickAgentCode)) {
            MobclickAgent.onPageStart(mobclickAgentCode);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
        if (!TextUtils.isEmpty(mobclickAgentCode)) {
            MobclickAgent.onPageEnd(mobclickAgentCode);
        }
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter gets onDestroy while still attached, and only then is detached.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        //Butter Knife
        if (unbinder != null) {
            // Clears the view fields bound in onCreate.
            unbinder.unbind();
        }
        // Removes the entry added to the stack in beforeSetcontentView.
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Empty by default; onCreate calls it once, after initView and before initData.
     */
    @Override
    public void setListener() {
    }

    /**
     * Index 0 selects P, the first type argument of the subclass's declaration.
     */
    private void getPresenter() {
        //传递的是第0个参数的类型，也就是该类的第一个类型
        presenter = (P) TUtil.getType(this, 0);
    }

    /**
     * 设置布局内容
     *
     * @return 根据activity生成布局文件
     */
    protected abstract int getLayoutId();


    /**
     * 初始化视图
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();


    //------------------界面默认视图的处理方式(多布局实现)------------------
    /**
     * 获取adapter数据为空时的默认视图
     *
     * @param drawableId 布局中除去字Logo的另一个view
     * @return 视图layout
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public View getEmptyViewNoData(int drawableId, String tip) {
        // Inflated with no parent, so layout params are set by hand to fill the container.
        View errorView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_no_data,
                null);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvErrorText = (TextView) errorView.findViewById(R.id.tv_error_text);
        ImageView ivErrorIcon = (ImageView) errorView.findViewById(R.id.iv_error_icon);


        // A drawableId of 0 or an empty tip keeps the icon or text defined in the layout.
        if (drawableId != 0) {
            ivErrorIcon.setImageResource(drawableId);
        }
        if (!TextUtils.isEmpty(tip)) {
            tvErrorText.setText(tip);
        }

        return errorView;
    }

    /**
     * 获取加载出错时的默认视图
     *
     * @return 视图layout
     */
    public View getEmptyViewError(EmptyViewClickListener clickListener) {
        View errorView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view_error,
                null);
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Taps anywhere on the view are forwarded to the given listener.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v);
            }
        });

        return errorView;
    }
    //-----------------------------------------------------------------------


    /**
     * 网络是否连接，提高程序严谨性用
     *
     * @return true 说明有连接
     */
    @Override
    public boolean isNetWorkAvailable() {
        // When offline, the user sees Const.NET_WORK_TIPS and any loading dialog is closed, so
        // callers can simply return on false.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            return false;
        }
        return true;
    }


    //--------------------------动态权限处理-----------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //返回回来的权限数组
        List<String> deniedPermissions = new ArrayList<>();
        // grantResults runs parallel to permissions. An empty result means the request was
        // interrupted, so no hook is called.
        if (grantResults.length == 0) {
            return;
        }
        // grantResults[i] answers permissions[i]; every non-granted entry is collected.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        String[] denied = new String[deniedPermissions.size()];
        denied = deniedPermissions.toArray(denied);

        // Example: asked for CAMERA and RECORD_AUDIO, the user refuses audio, so denied holds
        // RECORD_AUDIO; it is still missing, so the settings dialog opens with the saved complain
        // text.
        if (deniedPermissions.isEmpty()) {
            // 动态申请权限通过
            permissionsAllGranted();
        } else {
            // 动态申请权限被拒绝
            if (!PermissionUtil.hasPermission(mActivity, denied)) {
                // 弹出dialog提示授权
                applyPermission(requestCode, METHOD_TO_SETTING, complain, denied);
                L.t(TAG).i("权限被拒绝");
            }
        }
    }

    /**
     * 判断是否具有权限
     *
     * @param permissions 具体某个权限
     */
    public boolean hasPermission(String... permissions) {
        // The same PermissionUtil check the result handler uses, open to subclasses with any
        // number of permissions.
        return PermissionUtil.hasPermission(mActivity, permissions);
    }

    /**
     * @param requestCode 请求码
     * @param method      请求方法类型
     * @param complain    权限相关描述
     * @param permissions 具体某个权限
     */
    public void applyPermission(int requestCode, int method, final String complain,
                                String... permissions) {
        // Saved before the switch so a later denial can reuse it.
        this.complain = complain;
        switch (method) {
            case METHOD_REQUEST_PERMISSION:
                List<String> needRequest = new ArrayList<>();
                // Only permissions not yet held are requested; asking for CAMERA and STORAGE while
                // CAMERA is held requests STORAGE alone.
                for (int i = 0; i < permissions.length; i++) {
                    if (!PermissionUtil.hasPermission(mActivity, permissions[i])) {
                        needRequest.add(permissions[i]);
                    }
                }
                // With nothing missing, the grant hook runs at once and no system prompt appears.
                if (needRequest.isEmpty()) {
                    permissionsAllGranted();
                    break;
                }
                // The answer comes back through onRequestPermissionsResult with the same
                // requestCode.
                ActivityCompat.requestPermissions(mActivity, needRequest.toArray(new
                        String[needRequest.size()]), requestCode);
                break;
            case METHOD_TO_SETTING:
                // The permissions list is not used on this path; only complain shapes the dialog.
                applyPermissionsFromSetting(requestCode, complain);
                break;
            default:
                break;
        }
    }

    /**
     * dialog提示用户去手动点打开权限
     *
     * @param requestCode 请求码
     * @param complain    提示具体权限
     */
    public void applyPermissionsFromSetting(final int requestCode, String complain) {
        try {
            NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
            builder.setRightButtonText(getResources().getString(R.string.setting));
            builder.setLeftButtonText(getResources().getString(R.string.later_setting));
            // premission_tip is a format string whose placeholder receives complain.
            builder.setContentText(String.format(getResources().getString(R.string.premission_tip), complain));
            // 弹出dialog提示授权
            DialogManager.getInstance().showAlertDialog(builder, false, new DialogOnClickListener() {
                @Override
                public void clickLeftButton(View view, BaseDialog dialog) {
                    // Cancelling closes the dialog and runs the denial hook.
                    DialogManager.getInstance().dismissDialog();
                    permissionsDenied();
                }

                @Override
                public void clickRightButton(View view, BaseDialog dialog) {
                    DialogManager.getInstance().dismissDialog();
                    //去设置页面打开权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens this app's detail page in system settings; its return arrives in
                    // onActivityResult under requestCode.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, requestCode);
                }
            });
        } catch (Exception e) {
            // Dialog errors are caught and printed, and neither hook runs in that case.
            e.printStackTrace();
        }
    }

    /**
     * Hook for subclasses, run when every requested permission is held; empty here.
     */
    public void permissionsAllGranted() {

    }

    /**
     * Hook for subclasses, run when the user declines the settings dialog; empty here.
     */
    public void permissionsDenied() {

    }
    //---------------------------------------------------------------------

    /**
     * 友盟事件统计入口
     */
    public void mobclickAgentEvent(String data) {
        // data is the event ID passed to MobclickAgent.
        MobclickAgent.onEvent(this, data);
    }

}
