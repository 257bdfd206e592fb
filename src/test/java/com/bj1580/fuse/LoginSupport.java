package com.bj1580.fuse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.view.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylatia.utils.PreferenceManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** Helpers of the log-in and settings tests (area 5): screens, fields, a second device. */
abstract class LoginSupport extends AppTest {
    private static final AtomicInteger SEQ = new AtomicInteger();

    @Before
    public void noStoredUser() {
        // DaoManager keeps its session in a static across tests
        DaoManager.getInstance().deleteUserBasicInfoBean();
        // ARouter's "interceptors ready" flag is static and stays set from the last test, while this
        // application's RouterInterceptor is still being set up on ARouter's pool: wait for it
        await(() -> !interceptors().isEmpty());
    }

    private static java.util.List<?> interceptors() {
        try {
            Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number nobody uses yet. */
    static String newPhone() {
        return String.format("135%04d%04d", System.currentTimeMillis() % 10000, SEQ.incrementAndGet());
    }

    /** Opens the route as the app does and starts the screen it leads to. */
    static <T extends Activity> T open(String route, Class<T> cls) {
        ARouter.getInstance().build(route).navigation();
        return launch(cls, nextStarted());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean loggedIn() {
        return PreferenceManager.getBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", false);
    }

    /** Logs in on the log-in screen, as the user does. */
    static void logInOnScreen(String phone, String password) {
        LoginActivity login = open("/activity/login", LoginActivity.class);
        type(login, R.id.etLoginPhone, phone);
        type(login, R.id.etLoginPassword, password);
        click(login, R.id.btnLogin);
        await(login::isFinishing);
    }

    /** A view of the tree whose text is the given one. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View inDialog(Dialog d, int id) {
        return d.getWindow().getDecorView().findViewById(id);
    }

    // ---- another device talking to the stand-in directly ----

    static JsonObject post(String token, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static String otherDevice() {
        return post(null, "/deviceRegist", "{}").getAsJsonObject("data").get("token").getAsString();
    }

    /** The code the other device gets when it logs in (0 = logged in). */
    static int logInElsewhere(String phone, String password) {
        return post(otherDevice(), "/login", "{\"phone\":\"" + phone + "\",\"code\":\"" + password
                + "\",\"verifyType\":\"PASSWORD\"}").get("code").getAsInt();
    }

    /** Registers an account from another device. */
    static String registeredUser(String password) {
        String phone = newPhone(), token = otherDevice();
        post(token, "/loginSend", "{\"phone\":\"" + phone + "\"}");
        JsonObject r = post(token, "/regist", "{\"phone\":\"" + phone + "\",\"code\":\"" + SERVER.lastSmsCode(phone)
                + "\",\"password\":\"" + password + "\"}");
        assertEquals(r.toString(), 0, r.get("code").getAsInt());
        return phone;
    }

    /** The answer of /sys/universal/basic for the app's own session. */
    static JsonObject appBasic() {
        String token = PreferenceManager.getString(RuntimeEnvironment.getApplication(), "token", "");
        return post(token, "/sys/universal/basic", "{}");
    }
}
