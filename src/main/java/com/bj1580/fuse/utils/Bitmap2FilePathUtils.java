/*
 * Turns camera images the right way up and writes bitmaps out as JPEG files. getScreenOrieatation
 * combines the display rotation with the front camera's mounting angle, and rotaingBitmap rotates
 * a bitmap back by that camera angle. rotateToDegrees uses readPictureDegree to read the EXIF
 * orientation of JPEG bytes, rotates the decoded image upright and scales it to 180 by 320.
 * savePicture writes a bitmap at full JPEG quality into the DCIM directory from getImageDir, under
 * a name from generateFileName, and returns its path or null. Every method is static and no state
 * is shared.
 */
package com.bj1580.fuse.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.support.media.ExifInterface;
import android.util.Log;
import android.view.Surface;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Bitmap2FilePathUtils {




    /**
     * Converts the display rotation to degrees and combines it with the sensor orientation.
     * Front-facing: with sensor 270 and display 90, (270 + 90) % 360 = 0, and the mirror step (360
     * - 0) % 360 gives 0; with display 0 it gives 270, then 90. Back-facing: with sensor 90 and
     * display 90, (90 - 90 + 360) % 360 = 0, where the +360 keeps the result non-negative.
     */
    public static Integer getScreenOrieatation(Activity activity) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // Any rotation outside these four constants leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (cameraInfo.orientation - degrees + 360) % 360;
        }
        Log.e("TAG", "So=" + result);
        Log.e("TAG", "infoOrientation=" + cameraInfo.orientation);
        return result;
    }

    //按前置摄像头的方向旋转图片
    public static Bitmap rotaingBitmap(Bitmap bitmap) {
        // Rotates against the front camera's sensor orientation, so a sensor angle of 270 becomes
        // a rotation of -270.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, cameraInfo);
        Matrix matrix = new Matrix();
        matrix.postRotate(-cameraInfo.orientation);
        Bitmap b = null;
        // If memory runs out while making the rotated copy, the original bitmap is returned
        // unchanged.
        try {
            b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError err) {
        }
        if (b == null)
            b = bitmap;
        // The input is recycled only when a new bitmap was produced, so callers must use the
        // returned bitmap and drop the one they passed in.
        if (bitmap != b) {
            bitmap.recycle();
        }
        return b;
    }


    /**
     * 该方法为获取到正确旋转角度 旋转bitmap保证图片方向的正确性
     * @param bs 图片二进制
     * @return
     */
    public static Bitmap rotateToDegrees(byte[] bs) {
        // The bytes must decode to an image; otherwise decodeByteArray gives null and getWidth
        // throws. The decoded image is rotated by the EXIF angle, so a photo tagged 90 is turned
        // by 90 degrees.
        int degree = readPictureDegree(bs);
        Matrix localMatrix = new Matrix();
        localMatrix.reset();
        localMatrix.setRotate(degree);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bs,0,bs.length);
        int  width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, localMatrix, true);
        //压缩
        return Bitmap.createScaledBitmap(rotatedBitmap,180,320,true);
    }

    /**
     * 读取图片旋转的方向
     * @param data byte[]图片的二进制
     * @return
     */
    public static int readPictureDegree(byte[] data) {
        // Only the orientation tag decides the result; the other attributes are read only for
        // logging.
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(bais);
            final String Orientation = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            final String DATETIME = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
            final String Make = exifInterface.getAttribute(ExifInterface.TAG_MAKE);
            final String Model = exifInterface.getAttribute(ExifInterface.TAG_MODEL);
            final String Flash = exifInterface.getAttribute(ExifInterface.TAG_FLASH);
            final String ImageLength = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            final String ImageWidth = exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            final String GPS_LATITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            final String GPS_LONGITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            final String GPS_LATITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            final String GPS_LONGITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            final String TAG_EXPOSURE_TIME = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            final String APERTURE = exifInterface.getAttribute("ApertureValue");
            final String TAG_ISO_SPEED_RATINGS = exifInterface.getAttribute("ISOSpeed");
            final String TAG_DATETIME_DIGITIZED = exifInterface.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED);
            final String TAG_SUBSEC_TIME = exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME);
            final String TAG_SUBSEC_TIME_ORIG = exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL);
            final String TAG_SUBSEC_TIME_DIG = exifInterface.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED);
            final String TAG_GPS_ALTITUDE = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
            final String TAG_GPS_ALTITUDE_REF = exifInterface.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
            final String TAG_GPS_TIMESTAMP = exifInterface.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            final String TAG_GPS_DATESTAMP = exifInterface.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);

            final String TAG_WHITE_BALANCE = exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE);
            final String TAG_FOCAL_LENGTH = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            final String TAG_GPS_PROCESSING_METHOD = exifInterface.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD);

            Log.e("TAG", "## orientation=" + Orientation);
            Log.e("TAG", "## dateTime=" + DATETIME);
            Log.e("TAG", "## make=" + Make);
            Log.e("TAG", "## model=" + Model);
            Log.e("TAG", "## flash=" + Flash);
            Log.e("TAG", "## imageLength=" + ImageLength);
            Log.e("TAG", "## imageWidth=" + ImageWidth);
            Log.e("TAG", "## latitude=" + GPS_LATITUDE);
            Log.e("TAG", "## longitude=" + GPS_LONGITUDE);
            Log.e("TAG", "## latitudeRef=" + GPS_LATITUDE_REF);
            Log.e("TAG", "## longitudeRef=" + GPS_LONGITUDE_REF);
            Log.e("TAG", "## exposureTime=" + TAG_EXPOSURE_TIME);
            Log.e("TAG", "## aperture=" + APERTURE);
            Log.e("TAG", "## isoSpeedRatings=" + TAG_ISO_SPEED_RATINGS);
            Log.e("TAG", "## dateTimeDigitized=" + TAG_DATETIME_DIGITIZED);
            Log.e("TAG", "## subSecTime=" + TAG_SUBSEC_TIME);
            Log.e("TAG", "## subSecTimeOrig=" + TAG_SUBSEC_TIME_ORIG);
            Log.e("TAG", "## subSecTimeDig=" + TAG_SUBSEC_TIME_DIG);
            Log.e("TAG", "## altitude=" + TAG_GPS_ALTITUDE);
            Log.e("TAG", "## altitudeRef=" + TAG_GPS_ALTITUDE_REF);
            Log.e("TAG", "## gpsTimeStamp=" + TAG_GPS_TIMESTAMP);
            Log.e("TAG", "## gpsDateStamp=" + TAG_GPS_DATESTAMP);
            Log.e("TAG", "## whiteBalance=" + TAG_WHITE_BALANCE);
            Log.e("TAG", "## focalLength=" + TAG_FOCAL_LENGTH);
            Log.e("TAG", "## processingMethod=" + TAG_GPS_PROCESSING_METHOD);

            // We only recognize a subset of orientation tag values
            switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    degree = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    degree = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    degree = 270;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("TAG", "## degree=" + degree);
        return degree;
    }

    /**
     * Returns the written file's path, or null when the directory can't be created or writing
     * throws. Two saves within the same second get the same name, and the later file replaces the
     * earlier one.
     */
    private static String savePicture(Bitmap bitmap) {
        File appDir = getImageDir();
        // getImageDir only logs a failed mkdirs, so the directory is checked again here and null
        // is returned if it still can't be created.
        if (!appDir.exists()) {
            if (!appDir.mkdirs()) {
                return null;
            }
        }
        String fileName = generateFileName();
        String resultPath = appDir.getPath() + File.separator + fileName;

        File file = new File(resultPath);
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        } catch (Exception error) {
            return null;
        } finally {
            // Runs on every path, including the early null return; close errors are ignored, so a
            // successful write still returns its path.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
            }

        }

        return resultPath;
    }

    /**
     * Uses the shared public DCIM directory and tries to create it; the File is returned even if
     * creation fails.
     */
    private static File getImageDir() {
        String pathDir = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DCIM).getPath();
        File file = new File(pathDir);
        if (!file.exists()) {
            try {
                if (!file.mkdirs()) {
                    throw new IOException("Unable to create directory " + file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Builds img_ followed by 14 digits of year, month, day, hour, minute and second in the
     * default time zone, then .jpg.
     */
    private static String generateFileName() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale
                .getDefault());
        String dateString = sdf.format(new Date());
        return "img_" + dateString + ".jpg";
    }



}
