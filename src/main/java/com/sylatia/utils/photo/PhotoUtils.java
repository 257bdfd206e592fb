/*
 * Starts the camera or the gallery for a picture and turns the returned result into a readable
 * local file path for the callback. cameraIntent names the target file ahead of time and keeps it
 * in photoFile, which onActivityResult later checks, so the result must come back to the same
 * instance that launched the camera. Gallery results are resolved by getPath, which either finds
 * the file path in the media store or copies the content into the photo folder. imageType, set
 * beforehand, picks the file name prefix for both new photos and copies.
 */
package com.sylatia.utils.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.sylatia.utils.CloseableUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照 (请求码 100) 与相册选图 (请求码 101)，结果由 onActivityResult 回调本地图片路径
 */
public class PhotoUtils {
    public static final int REQUEST_TAKE_PHOTO = 100;
    public static final int REQUEST_PICK_PHOTO = 101;

    private final Activity activity;
    private int imageType;
    private File photoFile;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 图片类型：0 头像，1 普通图片，决定保存的文件名前缀
     */
    public void setImageType(int imageType) {
        // 0 gives the head_ prefix; any other value gives img_.
        this.imageType = imageType;
    }

    /**
     * 由 activity 打开相机
     */
    public void takePhoto() {
        activity.startActivityForResult(cameraIntent(), REQUEST_TAKE_PHOTO);
    }

    /**
     * 由 fragment 打开相机，结果回到 fragment 的 onActivityResult
     */
    public void openCamera(Fragment fragment) {
        fragment.startActivityForResult(cameraIntent(), REQUEST_TAKE_PHOTO);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    private Intent cameraIntent() {
        // Each launch names a new file and replaces the one remembered from the previous launch.
        photoFile = PhotoFileUtils.newPhotoFile(imageType == 0 ? "head_" : "img_", ".jpg");
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * 只处理 100、101 两个请求码；取消时不回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, OnPickPhotoFinishback callback) {
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_PICK_PHOTO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // On cancel the pre-named camera file is deleted in case the camera app created it.
            if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null) {
                photoFile.delete();
            }
            return;
        }
        String path = null;
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // The camera writes into the pre-named file, so an empty or missing file means no
            // photo was saved.
            if (photoFile != null && photoFile.length() > 0) {
                path = photoFile.getAbsolutePath();
            }
        } else if (data != null && data.getData() != null) {
            path = getPath(data.getData());
        }
        if (callback == null) {
            return;
        }
        // A path is reported only when the file exists; every other outcome of an OK result calls
        // onPickFailed.
        if (path != null && new File(path).exists()) {
            callback.onPickSuccessed(path);
        } else {
            callback.onPickFailed();
        }
    }

    /**
     * 相册返回的 uri 转为本地路径；没有路径的 content uri 复制到 photo 目录
     */
    private String getPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            // Asks the media store for the file path column. A path is used only if it is
            // readable; otherwise the content is copied below.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Copies the stream 8 KB at a time into a new file in the photo folder; a null stream or
        // an IO error returns null.
        File file = PhotoFileUtils.newPhotoFile(imageType == 0 ? "head_" : "img_", ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseableUtils.close(in);
            CloseableUtils.close(out);
        }
    }

    public interface OnPickPhotoFinishback {
        void onPickSuccessed(String path);

        void onPickFailed();
    }
}
