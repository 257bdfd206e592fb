/*
 * Shows a bottom dialog that offers to save a photo from a URL; on confirmation it downloads the
 * photo into the app's icon directory and asks the media scanner to index it. savePhoto stores the
 * URL and wires the two dialog buttons. The save button checks storage permissions and refuses
 * while an earlier save is pending, otherwise calling save. save builds the target file from the
 * URL's last path segment and registers a progress listener whose success and failure callbacks
 * both clear the pending flag.
 */
package com.bj1580.fuse.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.activity.BaseActivity;
import com.sylatia.retrofit.DownLoadManager;
import com.sylatia.retrofit.ProgressListener;
import com.sylatia.utils.SDCardUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.io.File;

public class ImageWatcherSavePhoto{
    /**
     * Each savePhoto call overwrites this, so save always downloads the URL from the most recent
     * call.
     */
    private String photoUrl;
    /**
     * 图片保存中标记，防止重复下载
     */
    private boolean isLoading = false;

    public void savePhoto(final BaseActivity activity, String photoUrl) {
        this.photoUrl = photoUrl;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_community_save_photo, null);
        final TextView tv_save_photo = (TextView) view.findViewById(R.id.tv_save_photo);
        final TextView tv_save_photo_cancel = (TextView) view.findViewById(R.id.tv_save_photo_cancel);
        //从底部显示对话框
        DialogManager.getInstance().displayDialogNoneAnim(activity, view, Gravity.BOTTOM, 0);
        //为按钮添加监听事件
        tv_save_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DialogManager.getInstance().dismissDialog();
                //文件的读写权限
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // When the permissions are missing, this click only requests them and saves
                // nothing, so the user has to tap save again.
                if (activity.hasPermission(permissions)) {
                    // Stops a second download from starting while the first one's callbacks have
                    // not yet cleared the flag.
                    if(isLoading){
                        ToastUtil.showToast(activity, "图片保存中...");
                        return;
                    }
                    save(activity);
                    isLoading = true;
                } else {
                    activity.applyPermission(0,0,"SDCard", permissions);
                }
            }
        });
        tv_save_photo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    private void save(final BaseActivity activity){
        // 获取图片名称
        final String fileName = photoUrl.substring(photoUrl.lastIndexOf("/") + 1);
        // 获取存储路径
        File dir = new File(SDCardUtil.getAppIconDir());
        // mkdirs also creates any missing parent directories, so the download has a place to
        // write.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File destFile = new File(dir, fileName);
        // The listener is set before downloadFile so this download's callbacks reach the activity
        // used in this call.
        DownLoadManager manager = DownLoadManager.getInstance(null);
        manager.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
            }

            @Override
            public void onSucess(File file) {
                // Clearing the flag on success as well as on failure lets the user save another
                // photo afterwards.
                isLoading = false;
                // 通知相册
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(SDCardUtil.getAppIconDir()+fileName))));
                ToastUtil.showToast(activity, "保存成功：" + SDCardUtil.getAppIconDir() + fileName);
            }

            @Override
            public void onFaile(Throwable e) {
                isLoading = false;
                ToastUtil.showToast(activity, "保存失败");
            }
        });
        manager.downloadFile(photoUrl, destFile);
    }

}
