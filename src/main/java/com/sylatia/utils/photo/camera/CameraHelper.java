/*
 * Owns the one rear camera used by the masked preview and saves shots as JPEG files.
 * MaskSurfaceView drives its life: openCamera when the surface is created, startPreview when it
 * changes, releaseCamera when it is destroyed. isPreviewing records whether preview is running,
 * and tackPicture only shoots while it is. Taking a picture stops preview, so the flag is cleared
 * in the picture callback.
 */
package com.sylatia.utils.photo.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.sylatia.utils.CloseableUtils;
import com.sylatia.utils.log.L;
import com.sylatia.utils.photo.PhotoFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 后置相机 (android.hardware.Camera)：由 MaskSurfaceView 打开与释放，页面调用 startPreview / tackPicture
 */
public class CameraHelper {
    private static final String TAG = "CameraHelper";
    private static CameraHelper instance;
    private Camera camera;
    private boolean isPreviewing;

    private CameraHelper() {
    }

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * 打开相机并绑定预览的 SurfaceHolder，竖屏显示
     */
    void openCamera(SurfaceHolder holder) {
        try {
            if (camera == null) {
                // Camera.open opens the first rear-facing camera and returns null when there is
                // none, so the check below stops setup.
                camera = Camera.open();
            }
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(android.graphics.ImageFormat.JPEG);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only when the device lists it.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // Turns the preview 90 degrees for portrait; the value does not follow device
            // rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // Any failure releases the camera, so a later openCamera starts from scratch.
            L.e(TAG, "打开相机失败 " + e.getMessage());
            releaseCamera();
        }
    }

    public void startPreview() {
        if (camera != null && !isPreviewing) {
            camera.startPreview();
            isPreviewing = true;
        }
    }

    /**
     * 拍照并把 JPEG 保存到 PhotoFileUtils.getPhotoDir()；拍照后预览停止，需再调用 startPreview
     */
    public void tackPicture(final OnCaptureCallback callback) {
        // With no camera or no preview, the callback is called at once with failure.
        if (camera == null || !isPreviewing) {
            callback.onCapture(false, null);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                isPreviewing = false;
                String path = save(data);
                callback.onCapture(path != null, path);
            }
        });
    }

    private String save(byte[] data) {
        // Empty picture data is reported as a failure; files are named with an idcard_ prefix and
        // the current time.
        if (data == null || data.length == 0) {
            return null;
        }
        File file = new File(PhotoFileUtils.getPhotoDir() + "idcard_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            L.e(TAG, "保存照片失败 " + e.getMessage());
            return null;
        } finally {
            CloseableUtils.close(out);
        }
    }

    void releaseCamera() {
        if (camera != null) {
            // The flag is reset even with no camera open, so the next startPreview works after a
            // new openCamera.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        isPreviewing = false;
    }
}
