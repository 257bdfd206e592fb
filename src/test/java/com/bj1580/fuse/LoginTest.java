/*
 * Drives the log-in and registration screens end to end under Robolectric: each test launches an
 * activity from the intent the previous screen started, types into its fields and clicks. It then
 * checks the outcome through toasts, the stored login flag and the DaoManager user row.
 * Server-side effects are checked through direct HTTP calls to SERVER that act as a second device.
 * SMS codes are read back from SERVER rather than typed as constants. Most tests work on a fresh
 * phone number, and the inherited @Before clears any stored user first.
 */
package com.bj1580.fuse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.view.activity.BindingSchoolActivity;
import com.bj1580.fuse.view.activity.LoginActivity;
import com.bj1580.fuse.view.activity.MySettingActivity;
import com.bj1580.fuse.view.activity.RegisterAccountActivity;
import com.google.gson.JsonObject;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the log-in screen: register, log in, forgot password, the log-in gate, session end. */
public class LoginTest extends LoginSupport {

    /** Fills the register / forgot-password form, with the SMS code the stand-in sent. */
    private static void fillWithSmsCode(RegisterAccountActivity screen, String phone, String password) {
        // The phone is typed before the code button is clicked, and lastSmsCode(phone) is polled
        // until the server holds a code for exactly that number.
        type(screen, R.id.etPhone, phone);
        click(screen, R.id.btnGetVerifyCode);
        await(() -> SERVER.lastSmsCode(phone) != null);
        // Waiting for the toast as well as the recorded code means the app has handled the
        // server's answer, not only that the server produced a code.
        awaitToast("验证码发送成功");
        type(screen, R.id.etVerifyCode, SERVER.lastSmsCode(phone));
        type(screen, R.id.etPassword, password);
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        // The register button is polled until enabled, so the click happens in a state a user
        // could reach.
        await(() -> screen.findViewById(R.id.btnRegister).isEnabled());
        click(screen, R.id.btnRegister);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = open("/activity/login", LoginActivity.class);
        click(login, R.id.tvRegister);
        // The register link starts RegisterAccountActivity with isRegister true; the same activity
        // also serves forgot password, where only the title differs.
        Intent intent = nextStarted();
        assertTrue(intent.getBooleanExtra("isRegister", false));
        RegisterAccountActivity register = launch(RegisterAccountActivity.class, intent);
        assertEquals("注册", text(register, R.id.tvTitle));

        String phone = newPhone();
        fillWithSmsCode(register, phone, "abc123");
        // The login activity stays alive under the register screen and is typed into again once
        // registration finishes.
        await(register::isFinishing);
        awaitToast("注册成功");

        // back on the log-in screen
        type(login, R.id.etLoginPhone, phone);
        type(login, R.id.etLoginPassword, "abc123");
        click(login, R.id.btnLogin);
        await(login::isFinishing);
        awaitToast("登录成功");
        assertTrue(loggedIn());
        UserBasicInfoBean user = DaoManager.getInstance().getUserBasicInfoBean();
        // The expected nickname is built from the phone's last four digits, for example
        // 13512340007 gives substring(7) = "0007".
        String name = "学员" + phone.substring(7);
        assertEquals(name, user.getNickName());
        assertEquals(phone, user.getPhone());
        // appBasic asks the server with the app's stored token, so this checks the server's record
        // matches the local row.
        JsonObject basic = appBasic().getAsJsonObject("data");
        assertEquals(name, basic.get("nickName").getAsString());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysLoggedOut() {
        LoginActivity login = open("/activity/login", LoginActivity.class);
        // The empty-phone toast is compared without await because it is expected straight after
        // the click, before any request.
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.login_phone_null_tip), ShadowToast.getTextOfLatestToast());

        type(login, R.id.etLoginPhone, "13800138000");
        type(login, R.id.etLoginPassword, "wrong-one");
        click(login, R.id.btnLogin);
        awaitToast("手机号或密码错误");
        // The button coming back enabled marks the failed request as finished, so the following
        // asserts see the final state.
        await(() -> login.findViewById(R.id.btnLogin).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
        assertNull(DaoManager.getInstance().getUserBasicInfoBean());
    }

    @Test
    public void loginOnlyRouteOpensLoginWhenLoggedOutAndTheScreenOnceLoggedIn() {
        // open launches whatever intent the route started, so asking for LoginActivity checks that
        // the logged-out route was sent to log-in instead.
        LoginActivity login = open("/activity/setting/binding_school", LoginActivity.class);
        assertFalse(login.isFinishing());

        // Only the preference is set, with no real session, and the route is expected to open the
        // screen itself.
        PreferenceManager.putBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", true);
        BindingSchoolActivity screen = open("/activity/setting/binding_school", BindingSchoolActivity.class);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void forgotPasswordResetsItBySmsCode() {
        // The account is made from the other device, so the app itself holds no session when the
        // forgot-password flow starts.
        String phone = registeredUser("old-pass");
        LoginActivity login = open("/activity/login", LoginActivity.class);
        click(login, R.id.btnForgetPassword);
        RegisterAccountActivity forgot = launch(RegisterAccountActivity.class, nextStarted());
        assertEquals("找回密码", text(forgot, R.id.tvTitle));

        fillWithSmsCode(forgot, phone, "new-pass");
        await(forgot::isFinishing);
        awaitToast("密码修改成功");
        // The first log-in screen is closed before logInOnScreen opens a new one.
        login.finish();

        // The old password must now be refused with code 417; 0 would mean it still logs in.
        assertEquals(417, logInElsewhere(phone, "old-pass"));
        logInOnScreen(phone, "new-pass");
        assertTrue(loggedIn());
    }

    @Test
    public void registerRefusesATakenPhoneAndAWrongCode() {
        // Launched with a plain explicit intent, without the isRegister extra.
        RegisterAccountActivity register = launch(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class));
        // This fixed number is expected to be registered already, so the flow fails with the
        // taken-phone toast, the button is re-enabled and the screen stays open.
        fillWithSmsCode(register, "13800138000", "abc123");
        awaitToast("该手机号已注册");
        await(() -> register.findViewById(R.id.btnRegister).isEnabled());

        assertFalse(register.isFinishing());

        RegisterAccountActivity again = launch(RegisterAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterAccountActivity.class));
        // No code is requested for the fresh number, so the typed code cannot match one the server
        // sent.
        type(again, R.id.etPhone, newPhone());
        type(again, R.id.etVerifyCode, "000000");
        type(again, R.id.etPassword, "abc123");
        ((CheckBox) again.findViewById(R.id.cb)).setChecked(true);
        click(again, R.id.btnRegister);
        awaitToast("验证码错误");
        assertFalse(again.isFinishing());
    }

    @Test
    public void sessionEndsWhenLoggedInElsewhere() {
        String phone = registeredUser("abc123");
        logInOnScreen(phone, "abc123");
        // The second device logs in to the same account and gets 0, which ends the app's own
        // session on the server.
        assertEquals(0, logInElsewhere(phone, "abc123"));

        // the next call of the app gets 402
        open("/activity/setting", MySettingActivity.class);
        // The intent started next carries loginTip 1, and the local flag and user row are already
        // cleared.
        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("loginTip", 0));
        assertFalse(loggedIn());
        assertNull(DaoManager.getInstance().getUserBasicInfoBean());

        // The log-in screen started with that intent shows a dialog, found by its text since no
        // view id is checked.
        launch(LoginActivity.class, intent);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(withText(tip.getWindow().getDecorView(), "您的登录状态已过期，请重新登录！") != null);
    }
}
