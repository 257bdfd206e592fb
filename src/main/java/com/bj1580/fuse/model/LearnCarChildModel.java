/*
 * Checks a remote upgrade endpoint for a newer driving-test question bank, downloads the chosen
 * archive behind a progress dialog, records the name of the .db entry inside it, and then starts
 * QuestionBankService. getQuestionBankUpdateInfo fetches the version list, and dealResponseData
 * picks the newest code, stores it in the static versionCode and reports through the callBack
 * inherited from BaseModel. downLoadQuestionBank and its success handler name the archive
 * "<versionCode>.zip", so the update check must set versionCode before a download starts.
 * FuseApplication.questionBankIsLoading is cleared when the download is cancelled or fails. The
 * class also sends a course reservation request that maps a subject number to a part name.
 */
package com.bj1580.fuse.model;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bj1580.fuse.bean.QuestionBankUpdateBean;
import com.bj1580.fuse.dao.db.QuestionBankService;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.network.NetConst;
import com.bj1580.fuse.utils.QuestionBankUtil;
import com.sylatia.retrofit.DownLoadManager;
import com.sylatia.retrofit.ProgressListener;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SDCardUtil;
import com.sylatia.utils.dialog.DownLoadingDialog;
import com.sylatia.utils.log.L;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class LearnCarChildModel extends BaseModel {

    private DownLoadingDialog dialog;
    private DownLoadManager downLoadManager;
    /**
     * Written only by dealResponseData, and only when a newer version is found. Read by
     * downLoadQuestionBank and its success callback to build the archive file name.
     */
    public static String versionCode;

    /**
     * 下载驾照题库文件
     */
    public void downLoadQuestionBank(final Context context, String url) {

        // 下载弹框
        dialog = new DownLoadingDialog(context);
        // Any button click on the dialog dismisses it, cancels the download through the static
        // DownLoadManager.cancle, and clears the loading flag so that a later download can start.
        dialog.setOnProgressDialogBtnClickListener(new DownLoadingDialog.OnProgressDialogBtnClickListener() {
            @Override
            public void onProgressClick(Dialog dialog, View view, DownLoadingDialog.Status status) {
                dialog.dismiss();
                DownLoadManager.cancle();
                FuseApplication.questionBankIsLoading = false;
            }
        });
        dialog.show();

        // The app file directory is created if needed, so the download has somewhere to write the
        // archive.
        File dir = new File(SDCardUtil.getAppFileDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File file = new File(dir, versionCode + ".zip");

        downLoadManager = DownLoadManager.getInstance(null);
        downLoadManager.setProgressListener(new ProgressListener() {
            @Override public void onProgress(long bytesRead, long contentLength, boolean done) {
                // The float cast avoids integer division, which would truncate the ratio to 0. For
                // example, 512 of 2048 bytes gives 0.25 * 100 = 25.
                int progress = (int) ((bytesRead / (float) contentLength) * 100);
                dialog.setProgress(progress);
                dialog.setTvLoadingPercent(progress);
            }

            @Override public void onSucess(File downFile) {
                dialog.setStatus(DownLoadingDialog.Status.SUCESS);

                try {
                    // The path is rebuilt from getAppFileDir and versionCode rather than taken
                    // from downFile. An error while reading the archive is only logged, and the
                    // service below is still started.
                    String file = SDCardUtil.getAppFileDir() + versionCode + ".zip";
                    readZipFile(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    L.t(TAG).i("读取文件名异常== " + e.getMessage());
                }

                Intent serviceIntent = new Intent(context, QuestionBankService.class);
                context.startService(serviceIntent);
            }

            @Override public void onFaile(Throwable e) {
                dialog.setStatus(DownLoadingDialog.Status.FAILE);
                FuseApplication.questionBankIsLoading = false;
            }
        });
        downLoadManager.downloadFile(url, file);
    }

    /**
     * 获取题库更新信息（使用单独的 Retrofit 实例）
     */
    public void getQuestionBankUpdateInfo(final Context context) {
        // This local variable shadows the static field. It holds the saved version code, or
        // "20170101" when none is saved, and becomes the {updateUrl} path segment appended to
        // QUESTION_UPGRADER_URL.
        String versionCode = PreferenceManager.getString(context,
                "old_question_bank_version_code", "20170101");

        // Posting through the main looper's Handler makes onResponse and onFailure run on the UI
        // thread. The scalars converter is tried first, but it does not handle List bodies, so
        // Gson parses the list.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NetConst.QUESTION_UPGRADER_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
        UpdateRequestServes register = retrofit.create(UpdateRequestServes.class);
        Call<List<QuestionBankUpdateBean>> call = register.getUpdateInfo(versionCode);

        call.enqueue(new Callback<List<QuestionBankUpdateBean>>() {
            @Override public void onResponse(Call<List<QuestionBankUpdateBean>> call,
                                             Response<List<QuestionBankUpdateBean>> response) {
                List<QuestionBankUpdateBean> responseBody = response.body();
                // Retrofit gives a null body, for example on a non-2xx response, and that case is
                // reported as a failure carrying the HTTP code and message.
                if (responseBody == null) {
                    callBack.failed(call, new Exception("HTTP " + response.code()), response.code(), response.message());
                    return;
                }
                dealResponseData(context, responseBody);
            }

            @Override public void onFailure(Call<List<QuestionBankUpdateBean>> call, Throwable t) {
                // Transport failures use the fixed code 100 and an empty message.
                callBack.failed(call, t, 100, "");
            }
        });
    }

    /**
     * 处理服务器返回数据
     */
    private void dealResponseData(Context context, List<QuestionBankUpdateBean> responseBody) {
        if (responseBody == null) {
            return;
        }

        // Here the stored code defaults to "" rather than the "20170101" used for the request.
        // localCode is a running best: each entry is compared against the best so far, not against
        // the stored code, and num follows the index of that best entry.
        int num = 0;    // 记录最新版本的数组索引
        String oldVersionCode = PreferenceManager.getString(context, "old_question_bank_version_code", "");
        String localCode = oldVersionCode;  // 本地版本号

        // 遍历最新返回结果集，寻找最新版本
        for (int i = 0; i < responseBody.size(); i++) {
            String code = responseBody.get(i).getCode();
            if (QuestionBankUtil.isNewerCode(localCode, code)) {
                num = i;
                localCode = code;
            }
        }

        QuestionBankUpdateBean bean;
        // Only a change from the stored code marks an update. In that case the winning bean is
        // flagged and its code is kept for the download. Otherwise a fresh bean with the flag set
        // to false is returned. The stored preference is not changed in either case.
        if (!localCode.equals(oldVersionCode)) {
            bean = responseBody.get(num);
            bean.setIsNeedUpdate(true);

            versionCode = bean.getCode();
        } else {
            bean = new QuestionBankUpdateBean();
            bean.setIsNeedUpdate(false);
        }
        callBack.successed(bean);
    }

    /**
     * 读取压缩包中的题库文件名并保存
     */
    public void readZipFile(String file) throws Exception {

        L.t(TAG).i("文件路径 === " + file);
        // 先以 ZipFile 打开，校验压缩包是否有效
        new ZipFile(file).close();
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
        ZipInputStream zis = new ZipInputStream(bis);
        try {
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                String fileName = ze.getName();
                // Directories, non-.db entries and names that start with "_" are skipped. Each
                // matching entry overwrites the same preference, so the last one wins. For
                // example, entries "a.db", "_x.db", "b.db" leave "b.db" stored.
                if (ze.isDirectory() || !fileName.endsWith(".db") || fileName.startsWith("_")) {
                    continue;
                }

                L.t(TAG).i("file - " + fileName + " : " + ze.getSize() + " bytes");
                PreferenceManager.putString(FuseApplication.mContext, "com.synedex.student.question_bank_name", fileName);
            }
            zis.closeEntry();
        } finally {
            // Closing the ZipInputStream in finally also closes the buffered and file streams
            // beneath it, even when an entry read throws.
            zis.close();
        }
    }

    /**
     * 预约课程，subject 为 1 时 part 为 TWO，否则为 THREE
     */
    public void getRequestReservation(int subject) {
        // Only subject 1 maps to "TWO". Any other value, such as 2 or 4, maps to "THREE".
        String part;
        if (subject == 1) {
            part = "TWO";
        } else {
            part = "THREE";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("part", part);

        // The success result and the failure details are forwarded unchanged to the callBack
        // inherited from BaseModel.
        EcarCallBack callBack = new EcarCallBack() {
            @Override protected void onSucess(Object result) {
                LearnCarChildModel.this.callBack.successed(result);
            }

            @Override protected void onEcarFailure(Call serverCall, Throwable t, int errorCode, String responseMsg) {
                LearnCarChildModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/oa/course/requestReservation", json, callBack);
    }


    /**
     * The whole relative URL is the version code, which Retrofit substitutes into {updateUrl} and
     * URL-encodes as a path value.
     */
    public interface UpdateRequestServes {
        @GET("{updateUrl}")
        Call<List<QuestionBankUpdateBean>> getUpdateInfo(@Path("updateUrl") String updateUrl);
    }
}
