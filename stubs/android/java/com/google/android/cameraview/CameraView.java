/*
 * Stand-in for CameraView (com.google.android.cameraview), not served on Maven Central and a
 * device besides: a black preview area. start() and stop() open and close the "camera";
 * takePicture() on an open camera hands the picture set by setPicture (a plain grey JPEG when none
 * is set) to onPictureTaken on the main thread. Tests hand in a picture with setPicture, or
 * deliver one right away with deliverPicture.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    /** What every camera takes, as JPEG or PNG bytes; null for the plain grey picture. */
    private static byte[] sPicture;

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mOpened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets the picture takePicture() hands over from now on (null: a plain grey picture). */
    public static void setPicture(byte[] picture) {
        sPicture = picture;
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void start() {
        if (!mOpened) {
            mOpened = true;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onCameraOpened(this);
            }
        }
    }

    public void stop() {
        if (mOpened) {
            mOpened = false;
            for (Callback callback : new ArrayList<>(mCallbacks)) {
                callback.onCameraClosed(this);
            }
        }
    }

    public void takePicture() {
        if (!mOpened) {
            return;
        }
        final byte[] data = sPicture != null ? sPicture : plainPicture();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliverPicture(data);
            }
        });
    }

    /** Hands data to every callback's onPictureTaken, as if the camera had just taken it. */
    public void deliverPicture(byte[] data) {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            callback.onPictureTaken(this, data);
        }
    }

    private static byte[] plainPicture() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    public abstract static class Callback {

        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
