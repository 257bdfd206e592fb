/*
 * Scans for codes by taking a still photo from the camera view roughly once a second rather than
 * reading preview frames. onResume starts the camera and schedules the first shot. Each picture is
 * decoded and analysed on a private background thread, and the result is posted back to the main
 * thread. A failure schedules the next shot. A success stops scanning and sets isAnalyzed, so
 * later resumes take no more pictures. onPause stops the loop and bumps mScanGeneration, so
 * failures from pictures taken before the pause cannot restart it.
 */
package com.sylatia.zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.sylatia.utils.R;

/**
 * 扫码界面：相机每隔一段时间拍一张，后台解析二维码，识别成功回调 onAnalyzeSuccess 并停止扫描，
 * 识别失败回调 onAnalyzeFailed 后继续扫描
 */
public class CaptureFragment extends Fragment {

    private static final long FIRST_SHOT_DELAY = 500;
    private static final long SHOT_INTERVAL = 1000;
    /**
     * Longest side, in pixels, that decodePicture lets a decoded photo keep.
     */
    private static final int MAX_DECODE_SIZE = 1280;

    private CameraView mCameraView;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    /**
     * Main-thread handler that runs the shot runnable and delivers analysis results.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HandlerThread mDecodeThread;
    private Handler mDecodeHandler;
    /**
     * True from onResume until onPause or a successful read.
     */
    private boolean isScanning;
    /**
     * Set once a code has been read; after that, onResume leaves isScanning false.
     */
    private boolean isAnalyzed;
    /**
     * Incremented on each pause. A failure result carries the value from when its picture was
     * taken and is dropped if the value has since changed.
     */
    private int mScanGeneration;

    private final Runnable mShotRunnable = new Runnable() {
        @Override
        public void run() {
            // A shot still queued after a pause or a successful read does nothing.
            if (isScanning && mCameraView != null) {
                mCameraView.takePicture();
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A single decode thread lives for the fragment's lifetime, so pictures are analysed one
        // at a time in arrival order.
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sylatia_ui_capture, container, false);
        mCameraView = (CameraView) view.findViewById(R.id.sylatia_ui_camera_view);
        mCameraView.addCallback(mCameraCallback);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.start();
        isScanning = !isAnalyzed;
        // The first shot comes 500 ms after the camera starts; later shots are scheduled only
        // after a failure.
        mHandler.postDelayed(mShotRunnable, FIRST_SHOT_DELAY);
    }

    @Override
    public void onPause() {
        isScanning = false;
        // Drops a shot that is still waiting to run.
        mHandler.removeCallbacks(mShotRunnable);
        mScanGeneration++;
        mCameraView.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper discards decode tasks that have not started yet.
        mDecodeThread.quit();
    }

    private final CameraView.Callback mCameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Captured when the picture arrives, so a failure can later be recognised as coming
            // from before a pause.
            final int generation = mScanGeneration;
            mDecodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    // analyzeBitmap runs synchronously on the decode thread; a null bitmap from
                    // decodePicture is reported as a failure.
                    CodeUtils.analyzeBitmap(decodePicture(data), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(final Bitmap mBitmap, final String result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A success that arrives after a pause or after an earlier
                                    // success is ignored.
                                    if (!isScanning) {
                                        return;
                                    }
                                    // 识别成功后停止扫描，重新扫描需要换一个新的 CaptureFragment
                                    isScanning = false;
                                    isAnalyzed = true;
                                    if (analyzeCallback != null) {
                                        analyzeCallback.onAnalyzeSuccess(mBitmap, result);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Without the generation check, a picture taken before a pause
                                    // could start a second shot loop alongside the one onResume
                                    // began.
                                    if (!isScanning || generation != mScanGeneration) {
                                        return;
                                    }
                                    if (analyzeCallback != null) {
                                        analyzeCallback.onAnalyzeFailed();
                                    }
                                    // The next shot is queued only after this failure is handled,
                                    // so a new picture never overlaps a decode.
                                    mHandler.postDelayed(mShotRunnable, SHOT_INTERVAL);
                                }
                            });
                        }
                    });
                }
            });
        }
    };

    /**
     * 把相机的图片数据解码成不超过 MAX_DECODE_SIZE 的 Bitmap
     */
    private static Bitmap decodePicture(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        // Power-of-two sampling: for a 4000x3000 photo, 4000 / 2 = 2000 is still too large and
        // 4000 / 4 = 1000 fits, so sampleSize is 4 and the bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
