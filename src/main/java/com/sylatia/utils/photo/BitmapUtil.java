/*
 * Wraps the list of picked images used by a picture grid and picks out the ones that have a local
 * file to upload. It also turns a drawable resource into a Bitmap. The list is held by reference,
 * so changes the caller makes to it show up here.
 */
package com.sylatia.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * 九宫格选图列表：tempSelectBitmap 含"添加"占位项，getUploadBitmap 只取有本地路径的图片
 */
public class BitmapUtil {
    /**
     * Longest side, in pixels, of the thumbnails that ImageItem decodes.
     */
    static final int THUMB_SIZE = 400;
    private final ArrayList<ImageItem> tempSelectBitmap;

    public BitmapUtil(ArrayList<ImageItem> tempSelectBitmap) {
        this.tempSelectBitmap = tempSelectBitmap;
    }

    public ArrayList<ImageItem> getTempSelectBitmap() {
        return tempSelectBitmap;
    }

    /**
     * 待上传的图片，key 为其在真实图片中的序号 (0 起)
     */
    public SparseArray<ImageItem> getUploadBitmap() {
        SparseArray<ImageItem> upload = new SparseArray<>();
        for (ImageItem item : tempSelectBitmap) {
            if (!TextUtils.isEmpty(item.getImagePath())) {
                // Using the current size as the key numbers the kept items 0, 1, 2 with no gaps;
                // e.g. items [path, path, no path] give keys 0 and 1.
                upload.put(upload.size(), item);
            }
        }
        return upload;
    }

    public static Bitmap getBitmapFromDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a bitmap, such as vectors or colors, are drawn onto a new ARGB_8888
        // bitmap. Width and height are at least 1 because a drawable with no intrinsic size
        // reports -1, and createBitmap rejects sizes below 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
