/*
 * Checks a server for newer app versions, asks the user to update, then downloads, verifies and
 * installs the package. getUpdateInfo stores the activity and sends the current version name, and
 * the returned list is searched for the highest version above the installed one. Confirming the
 * update branches on the network: on Wi-Fi the download starts at once, on mobile data the user is
 * asked first, and with no network the dialog returns with a message. The activity, chosen
 * version, force flag and busy flag live in one shared instance, so getUpdateInfo must run before
 * the other steps.
 */
package com.bj1580.fuse.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bj1580.fuse.bean.AppUpdateBean;
import com.bj1580.fuse.view.activity.BaseActivity;
import com.sylatia.retrofit.DownLoadManager;
import com.sylatia.retrofit.ProgressListener;
import com.sylatia.utils.MD5Util;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.PackageUtils;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SDCardUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.DownLoadingDialog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class AppUpdateUtil {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AppUpdateUtil newInstance;
    /**
     * True while a download runs; it blocks a second start and is cleared on success, failure,
     * cancel, or declining on mobile data.
     */
    private boolean isLoading = false;
    private AppUpdateBean appUpdateBean;
    private BaseActivity mActivity;
    /**
     * Read from a stored preference each time the update dialog is shown; when true, every cancel
     * or decline path exits the app.
     */
    private boolean isForceUpdate;// 是否强制更新

    public static AppUpdateUtil getInstance() {
        if (newInstance == null) {
            synchronized (AppUpdateUtil.class) {
                if (newInstance == null) {
                    newInstance = new AppUpdateUtil();
                }
            }
        }
        return newInstance;
    }

    /**
     * 是否更新
     */
    public interface UpdateRequestServes {
        @GET("{updateUrl}")
        Call<List<AppUpdateBean>> getUpdateInfo(@Path("updateUrl") String updateUrl);
    }

    /**
     * The activity must be a BaseActivity, or the cast throws. The version name becomes the path
     * after the upgrade base URL. Results are posted to the main thread so that they can open
     * dialogs. A failed request is ignored and no dialog appears.
     */
    public void getUpdateInfo(Activity context) {
        mActivity = (BaseActivity) context;
        String versionName = PackageUtils.getVersionName(new SoftReference<>(mActivity));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.bj1580.fuse.network.NetConst.APP_UPGRADER_URL)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post) // 回调回到主线程
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UpdateRequestServes request = retrofit.create(UpdateRequestServes.class);
        Call<List<AppUpdateBean>> call = request.getUpdateInfo(versionName);
        call.enqueue(new Callback<List<AppUpdateBean>>() {
            @Override
            public void onResponse(Call<List<AppUpdateBean>> call, Response<List<AppUpdateBean>> response) {
                List<AppUpdateBean> body = response.body();
                dealResponseData(body);
            }

            @Override
            public void onFailure(Call<List<AppUpdateBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Keeps the highest version strictly above the installed one. With 1.2 installed and codes
     * 1.1, 1.3, 1.10: 1.1 is skipped, 1.3 replaces 1.2, then 1.10 beats 1.3 because 10 > 3, so
     * index 2 is offered. If no code is higher, the version is unchanged and no dialog is shown.
     */
    private void dealResponseData(List<AppUpdateBean> body) {
        if (body == null || body.size() == 0) return;
        AppUpdateBean bean;
        String currentVersion = PackageUtils.getVersionName(new SoftReference<>(mActivity));
        String tempVersion = currentVersion;
        int ind = 0;
        for (int i = 0; i < body.size(); i++) {
            String code = body.get(i).getCode();
            if (compareVersion(tempVersion, code) < 0) {
                tempVersion = code;
                ind = i;
            }
        }
        if (tempVersion.equals(currentVersion)) {
            return;
        }
        bean = body.get(ind);
        appUpdateBean = bean;
        String tips = "新版本 V" + appUpdateBean.getCode() + " 已更新！";
        showUpdateDialog(tips);
    }

    /**
     * Compares dotted versions part by part and pads the shorter one with 0, so "1.2" equals
     * "1.2.0". All-digit parts compare as BigInteger, so "1.10" is above "1.9" and long parts
     * can't overflow. A part containing a non-digit, such as "2b", compares as text. Returns the
     * first nonzero comparison, which is negative when a is lower.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? new java.math.BigInteger(p).compareTo(new java.math.BigInteger(q))
                    : p.compareTo(q);
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Also reused to report no network and a failed download. In each case the right button
     * retries with the stored version, and the left button closes the dialog and exits the app
     * when the update is forced.
     */
    private void showUpdateDialog(String tips) {
        // 是否强制更新
        isForceUpdate = PreferenceManager.getBoolean(mActivity, "com.synedex.student.is_force_update", false);
        DialogManager.getInstance().showAlertDialog(mActivity, tips, !isForceUpdate, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                if (isForceUpdate) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                }
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                downLoadByNetType(appUpdateBean);
            }
        });
    }

    /**
     * 更新我的版本
     */
    private void downLoadByNetType(AppUpdateBean bean) {
        // Only type 1 (Wi-Fi) and type 0 (mobile) start anything; any other type on a working
        // network does nothing.
        int type = NetworkUtil.getNetworkType(mActivity);
        if (!NetworkUtil.isNetworkAvaliable(mActivity)) { // 如果网络不可用
            showUpdateDialog("网络不可用，请检查网络是否连接");
        } else if (type == 1) { // 如果是WiFi环境
            startDownLoadApp(bean);
        } else if (type == 0) {// 移动网络
            showTips(bean);
        }
    }

    /**
     * Returns at once while a download is running. Without storage permission, it requests the
     * permission and returns before setting the busy flag, so it must be called again after the
     * permission is granted.
     */
    public void startDownLoadApp(AppUpdateBean appUpdateBean) {
        if (isLoading) {
            return;
        }
        String[] per = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!mActivity.hasPermission(per)) {
            mActivity.applyPermission(0, 0, "SDCard", per);// 第一步，申请SDCard读写权限
            return;
        }
        isLoading = true;
        final DownLoadingDialog dialog = new DownLoadingDialog(mActivity);
        dialog.setOnProgressDialogBtnClickListener(new DownLoadingDialog.OnProgressDialogBtnClickListener() {
            @Override
            public void onProgressClick(Dialog dialog, View button, DownLoadingDialog.Status status) {
                dialog.dismiss();
                DownLoadManager.cancle();
                isLoading = false;
                if (isForceUpdate) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                }
            }
        });
        dialog.show();
        String url = appUpdateBean.getUrl();
        // Uses the last URL segment as the file name, so a URL ending in /app.apk is saved as
        // app.apk.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File downLoadFile = new File(SDCardUtil.getAppFileDir());
        if (!downLoadFile.exists()) {
            downLoadFile.mkdirs();
        }
        File desFile = new File(downLoadFile, fileName);
        DownLoadManager mDownLoadManager = DownLoadManager.getInstance(null);
        mDownLoadManager.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percentage: 512 of 2048 bytes gives 0.25 * 100 = 25.
                int progress = (int) (((float) bytesRead / (float) contentLength) * 100f);
                dialog.setProgress(progress);
                dialog.setTvLoadingPercent(progress);
            }

            @Override
            public void onSucess(File saveFile) {
                dialog.setStatus(DownLoadingDialog.Status.SUCESS);
                isLoading = false;
                String md5 = MD5Util.getFileMD5String(saveFile);
                // Installs only when the saved path is a regular file and its MD5 equals the
                // server's value; otherwise only a toast is shown.
                if (saveFile.isFile() && md5.equals(appUpdateBean.getMd5())) {
                    VerifyUtil.installApk(mActivity, saveFile);
                } else {
                    ToastUtil.showCenterToast(mActivity, "安装包下载错误");
                }
            }

            @Override
            public void onFaile(Throwable t) {
                dialog.setStatus(DownLoadingDialog.Status.FAILE);
                isLoading = false;
                dialog.dismiss();
                showUpdateDialog("下载失败，请重新下载");
            }
        });
        mDownLoadManager.downloadFile(url, desFile);
    }

    // 移动环境提示
    private void showTips(final AppUpdateBean appUpdateBean) {
        // Confirmation before downloading on mobile data; declining clears the busy flag and exits
        // the app when the update is forced.
        DialogManager.getInstance().showAlertDialog(mActivity, "当前处于移动网络，确定下载？", true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                isLoading = false;
                if (isForceUpdate) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                }
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                startDownLoadApp(appUpdateBean);
            }
        });
    }
}
