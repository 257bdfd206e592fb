/*
 * Creates and fills image files in a photo folder under the app file directory. newPhotoFile
 * builds a time-stamped name there, and decodeSampledBitmap shrinks large images while decoding
 * them. The save methods write a Bitmap as JPEG, or write raw Base64-decoded bytes. Failures are
 * reported by return value: null from saveBitmapByQuality, an empty string from saveBase64.
 */
package com.sylatia.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.sylatia.utils.CloseableUtils;
import com.sylatia.utils.SDCardUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：压缩、保存 (保存在 SDCardUtil.getAppFileDir() 下的 photo 目录)
 */
public class PhotoFileUtils {
    /**
     * 压缩后长边不超过此像素
     */
    private static final int MAX_SIZE = 1280;

    public static String getPhotoDir() {
        File dir = new File(SDCardUtil.getAppFileDir() + "photo/");
        // The folder is created on first use; the returned path ends in a slash so callers can
        // append a file name directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 新建一个图片文件路径，如 .../photo/img_1500000000000.jpg
     */
    static File newPhotoFile(String prefix, String suffix) {
        return new File(getPhotoDir() + prefix + System.currentTimeMillis() + suffix);
    }

    /**
     * 按采样率解码，长边不超过 1280 像素；文件无法解码时返回 null
     */
    public static Bitmap compressSourceBitmap(String path) {
        return decodeSampledBitmap(path, MAX_SIZE);
    }

    static Bitmap decodeSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Halves the size by doubling the sample rate until the long side fits, using integer
        // division; e.g. 4000 x 3000 with max 1280 gives 4000, 2000, then 1000, so the rate is 4.
        // If the bounds pass could not read the file, the sizes are -1 and the rate stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以 JPEG、给定质量 (0-100) 保存，返回文件路径；失败返回 null
     */
    public static String saveBitmapByQuality(Bitmap bitmap, int quality) {
        File file = newPhotoFile("img_", ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            CloseableUtils.close(out);
        }
    }

    /**
     * Base64 图片数据写入文件，type 为 1 时存为 .png，否则 .jpg；返回文件路径，失败返回 ""
     */
    public static String saveBase64(String base64, int type) {
        File file = newPhotoFile("face_", type == 1 ? ".png" : ".jpg");
        FileOutputStream out = null;
        try {
            // Bad Base64 makes decode throw IllegalArgumentException, which is caught below. The
            // bytes are written unchanged, so the extension only names the file.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        } finally {
            CloseableUtils.close(out);
        }
    }
}
