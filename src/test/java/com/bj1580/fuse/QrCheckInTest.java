/*
 * Drives the car check-in flow two ways: a generated QR image is handed to the camera hook so
 * CaptureActivity decodes it, or the car's code is typed into the verify screen. Both paths end on
 * ScanCodeResultActivity, whose start button must finish the result screen together with the
 * screen that opened it. The camera picture is static state shared across tests, so it is cleared
 * after each one.
 */
package com.bj1580.fuse;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.view.activity.CaptureActivity;
import com.bj1580.fuse.view.activity.ScanCodeResultActivity;
import com.bj1580.fuse.view.activity.ScannerVerifyCodeActivity;
import com.google.android.cameraview.CameraView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sylatia.utils.ui.AuthNumberView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import static com.bj1580.fuse.LessonsTest.awaitToast;
import static com.bj1580.fuse.LessonsTest.route;
import static com.bj1580.fuse.LessonsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starting practice: scan the car's QR code (decoded by the zxing core) or type its code. */
public class QrCheckInTest extends AppTest {

    /**
     * Runs after every test, so a QR picture set by one test never reaches the camera of the next.
     */
    @After
    public void plainCamera() {
        CameraView.setPicture(null);
    }

    /** A PNG of the QR code of text, as the camera would take it. */
    static byte[] qrPicture(String text) throws Exception {
        // The bitmap below is sized from the matrix's own width and height, not from the requested
        // 300, so it matches whatever the writer returned.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                // Set bits become black pixels and clear bits white, the plain dark-on-light image
                // a QR decoder reads.
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so every module edge survives exactly; Android ignores the quality
        // argument for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanCarCodeAndStartPractice() throws Exception {
        logIn("13800138000");
        // The key parameter in this text is what the result screen is later checked to carry as
        // its key extra.
        CameraView.setPicture(qrPicture("http://m.scanapp.example/download?key=T201A&param=201&typeStr=TRAIN&"));
        CaptureActivity capture = launch(CaptureActivity.class, route(ARouter.getInstance().build("/activity/capture")));
        // the camera takes its first shot half a second after the preview opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // nextStarted yields the intent the capture screen started after decoding; launching it is
        // how the test follows that navigation.
        ScanCodeResultActivity result = launch(ScanCodeResultActivity.class, nextStarted());
        assertEquals("T201A", result.getIntent().getStringExtra("key"));
        shown(result, "王小明");
        result.findViewById(R.id.btn_start_practice_car).performClick();
        // The capture screen behind the result must finish too, not only the result screen.
        await(() -> result.isFinishing() && capture.isFinishing());
    }

    @Test
    public void typeCarCodeAndStartPractice() {
        logIn("13800138000");
        CaptureActivity capture = launch(CaptureActivity.class, route(ARouter.getInstance().build("/activity/capture")));
        capture.findViewById(R.id.right_btn).performClick();
        ScannerVerifyCodeActivity verify = launch(ScannerVerifyCodeActivity.class, nextStarted());
        // The typed code goes into the EditText at child index 1 of AuthNumberView.
        AuthNumberView code = verify.findViewById(R.id.auth_number_view);
        ((EditText) code.getChildAt(1)).setText("999999");
        // A six-digit code the server does not accept must bring the error toast and open nothing.
        verify.findViewById(R.id.btn_scanner_verify_code_sure).performClick();
        awaitToast("请输入正确验证码");

        ((EditText) code.getChildAt(1)).setText("201001");
        // A valid code opens the result screen, which carries it as validCode and shows the site
        // and car from the server's answer.
        verify.findViewById(R.id.btn_scanner_verify_code_sure).performClick();
        ScanCodeResultActivity result = launch(ScanCodeResultActivity.class, nextStarted());
        assertEquals("201001", result.getIntent().getStringExtra("validCode"));
        assertEquals("顺达黄村训练场 1号车", ((TextView) result.findViewById(R.id.tv_scan_code_msg)).getText().toString());
        result.findViewById(R.id.btn_start_practice_car).performClick();
        // On this path it is the verify screen, not the capture screen, that must finish along
        // with the result.
        await(() -> result.isFinishing() && verify.isFinishing());
    }
}
