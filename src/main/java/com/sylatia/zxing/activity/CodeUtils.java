/*
 * Reads a QR code, Code 128 or EAN-13 barcode from a bitmap with ZXing and reports the text or a
 * failure through a callback. analyzeBitmap copies the pixels into an RGB luminance source and
 * first tries the hybrid binarizer, then the global histogram binarizer if nothing is found. It
 * then calls exactly one callback method on the calling thread. A null bitmap goes straight to
 * onAnalyzeFailed.
 */
package com.sylatia.zxing.activity;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 二维码解析工具
 */
public class CodeUtils {

    /**
     * 解析结果回调
     */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * 解析图片中的二维码（也识别常见条形码），在调用线程上同步回调
     */
    public static void analyzeBitmap(Bitmap mBitmap, AnalyzeCallback analyzeCallback) {
        Result result = null;
        if (mBitmap != null) {
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            // A full ARGB copy: a 1280x960 bitmap needs 1,228,800 ints, about 4.9 MB.
            int[] pixels = new int[width * height];
            mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                    BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            // TRY_HARDER makes ZXing spend more time searching in exchange for a higher read rate.
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            try {
                // decodeWithState uses the hints set above, whereas plain decode would clear them.
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 光照不均时换一种二值化再试一次
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
                } catch (ReaderException ignored) {
                }
            } finally {
                // Runs after both attempts, whether or not either one succeeded.
                reader.reset();
            }
        }
        // With no callback, the decode still runs and its result is discarded.
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            // The same bitmap that was analysed is passed back together with the decoded text.
            analyzeCallback.onAnalyzeSuccess(mBitmap, result.getText());
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
