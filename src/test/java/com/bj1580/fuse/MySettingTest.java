/*
 * Exercises the settings screen and the screens it opens for a logged-in user. Each test first
 * registers a fresh account from the second device, logs in on the log-in screen, then routes to
 * settings and follows clicks into the screens they start. Results are checked locally through
 * toasts, finishing activities, result codes and the DaoManager user row. They are also checked on
 * the server through logInElsewhere and appBasic, which speak HTTP directly. Keyboard hiding is
 * simulated by calling SoftKeyboard's private callback through reflection.
 */
package com.bj1580.fuse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.view.activity.BindingSchoolActivity;
import com.bj1580.fuse.view.activity.LoginActivity;
import com.bj1580.fuse.view.activity.MySettingActivity;
import com.bj1580.fuse.view.activity.SettingPasswordActivity;
import com.bj1580.fuse.view.activity.TransInfoActivity;
import com.bj1580.fuse.view.activity.UpDatePhoneActivity;
import com.sylatia.utils.SoftKeyboard;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the settings screen: password, phone, nickname and sex, log out, binding a school. */
public class MySettingTest extends LoginSupport {

    /**
     * Logging in comes first, so the settings screen loads with the new session's user.
     */
    private static MySettingActivity loggedInSettings(String phone, String password) {
        logInOnScreen(phone, password);
        return open("/activity/setting", MySettingActivity.class);
    }

    /** The keyboard goes away (the device's input method; SoftKeyboard is told so). */
    private static void hideKeyboard(MySettingActivity screen) throws Exception {
        // Reads the activity's private softKeyboard field and that helper's private callback, then
        // calls onSoftKeyboardHide as if the keyboard had closed; renaming either field makes
        // getDeclaredField throw.
        Field kb = MySettingActivity.class.getDeclaredField("softKeyboard");
        kb.setAccessible(true);
        Field cb = SoftKeyboard.class.getDeclaredField("callback");
        cb.setAccessible(true);
        ((SoftKeyboard.SoftKeyboardChanged) cb.get(kb.get(screen))).onSoftKeyboardHide();
    }

    @Test
    public void changePassword() {
        String phone = registeredUser("abc123");
        MySettingActivity settings = loggedInSettings(phone, "abc123");
        click(settings, R.id.re_my_setting_pwd);
        SettingPasswordActivity screen = launch(SettingPasswordActivity.class, nextStarted());
        type(screen, R.id.et_input_password, "xyz789");
        type(screen, R.id.et_confirm_password, "xyz789");
        click(screen, R.id.btn_confirm);
        await(screen::isFinishing);
        awaitToast("密码设置成功");
        // Both passwords are checked on the server from the other device: the old one must now
        // give 417, the new one 0.
        assertEquals(417, logInElsewhere(phone, "abc123"));
        assertEquals(0, logInElsewhere(phone, "xyz789"));
    }

    @Test
    public void passwordFieldsAreCheckedBeforeSending() {
        logInOnScreen(registeredUser("abc123"), "abc123");
        SettingPasswordActivity screen = open("/activity/settingpassword", SettingPasswordActivity.class);
        // Each row holds password, confirmation and expected toast: empty, shorter than six
        // characters, and two different entries.
        String[][] cases = {{"", "", "输入密码不能为空"}, {"abc", "abc", "密码必须至少6个字符"},
                {"abc123", "abc124", "两次输入密码不一致"}};
        for (String[] c : cases) {
            type(screen, R.id.et_input_password, c[0]);
            type(screen, R.id.et_confirm_password, c[1]);
            click(screen, R.id.btn_confirm);
            awaitToast(c[2]);
            // Each bad input is refused with the button still enabled and the screen open, so the
            // next row can be tried on the same screen.
            assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
        }
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changePhoneNumber() {
        String phone = registeredUser("abc123"), newPhone = newPhone();
        MySettingActivity settings = loggedInSettings(phone, "abc123");
        click(settings, R.id.re_my_setting_phone);
        // The update screen is taken from the settings activity's own next started intent.
        UpDatePhoneActivity screen = launch(UpDatePhoneActivity.class, shadowOf(settings).getNextStartedActivity());
        type(screen, R.id.et_update_new_phone, newPhone);
        click(screen, R.id.btn_update_phone_get_verify_code);
        awaitToast("验证码发送成功");
        // The code is read for the new number, since that is the number it was requested for.
        type(screen, R.id.et_update_phone_verify_code, SERVER.lastSmsCode(newPhone));
        click(screen, R.id.btn_update_phone_bind);
        // the user logs in again with the new number
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Binding the new number finishes both this screen and settings; on the server the old
        // number no longer logs in and the new one does with the unchanged password.
        assertTrue(screen.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals(417, logInElsewhere(phone, "abc123"));
        assertEquals(0, logInElsewhere(newPhone, "abc123"));
    }

    @Test
    public void editNicknameAndSexThenSeeThemAfterRestart() throws Exception {
        String phone = registeredUser("abc123");
        MySettingActivity settings = loggedInSettings(phone, "abc123");
        click(settings, R.id.re_my_setting_nick_name);
        // The test expects the nickname to be saved only after the keyboard hides, so hideKeyboard
        // is called before waiting on the user row.
        type(settings, R.id.tv_my_setting_nick_name, "新昵称");
        hideKeyboard(settings);
        await(() -> "新昵称".equals(DaoManager.getInstance().getUserBasicInfoBean().getNickName()));
        click(settings, R.id.rb_female);
        await(() -> "FEMALE".equals(DaoManager.getInstance().getUserBasicInfoBean().getSex()));
        // Settings is closed and routed to again, so the second screen must show the saved
        // nickname and sex when it loads.
        settings.finish();

        MySettingActivity again = open("/activity/setting", MySettingActivity.class);
        assertEquals("新昵称", ((EditText) again.findViewById(R.id.tv_my_setting_nick_name)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_female)).isChecked());
        // The server's record must carry the new nickname too, not only the local row.
        assertEquals("新昵称", appBasic().getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void logOut() {
        MySettingActivity settings = loggedInSettings(registeredUser("abc123"), "abc123");
        click(settings, R.id.btn_my_setting_logout);
        // Logging out asks first in a dialog; its right-hand button confirms.
        Dialog ask = ShadowDialog.getLatestDialog();
        inDialog(ask, R.id.btn_dialog_right).performClick();
        await(settings::isFinishing);
        awaitToast("退出登录成功");
        assertFalse(loggedIn());
        assertNull(DaoManager.getInstance().getUserBasicInfoBean());
        // appBasic sends whatever token is stored after logout, and the server must answer 403
        // instead of 0.
        assertEquals(403, appBasic().get("code").getAsInt());
    }

    @Test
    public void bindSchoolRecord() {
        MySettingActivity settings = loggedInSettings(registeredUser("abc123"), "abc123");
        click(settings, R.id.re_my_setting_school);
        Intent intent = nextStarted();
        BindingSchoolActivity screen = launch(BindingSchoolActivity.class, intent);
        type(screen, R.id.etPhoneNumber, "13900139000");
        type(screen, R.id.etCardNumber, "110101199003071233");
        // The car type is chosen from a list opened by llType: the option and the confirm button
        // are found by their text and clicked.
        click(screen, R.id.llType);
        withText(screen.getWindow().getDecorView(), "C1").performClick();
        withText(screen.getWindow().getDecorView(), "确定").performClick();
        assertEquals("C1", text(screen, R.id.etCarType));
        // The bind button is polled until the screen enables it once all fields are filled.
        await(() -> screen.findViewById(R.id.btnBinding).isEnabled());
        click(screen, R.id.btnBinding);

        // The result dialog is polled until it is showing and holds btnConfirm, since it only
        // appears after the binding request answers.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && inDialog(ShadowDialog.getLatestDialog(), R.id.btnConfirm) != null);
        inDialog(ShadowDialog.getLatestDialog(), R.id.btnConfirm).performClick();
        assertTrue(screen.isFinishing());
        // Confirming finishes the screen with AUTHENTICATION_SUCESS, and the local user row is
        // marked as authenticated with the school's name.
        assertEquals(MySettingActivity.AUTHENTICATION_SUCESS, shadowOf(screen).getResultCode());
        UserBasicInfoBean user = DaoManager.getInstance().getUserBasicInfoBean();
        assertTrue(user.isAuth());
        assertEquals("北京西山驾校", user.getSchoolName());

        // the settings page reloads; its school row now opens the bound record
        shadowOf(settings).receiveResult(intent, MySettingActivity.AUTHENTICATION_SUCESS, null);
        // After the result is delivered by hand with the same intent, the school row starts
        // TransInfoActivity instead of the binding screen.
        click(settings, R.id.re_my_setting_school);
        TransInfoActivity record = launch(TransInfoActivity.class, nextStarted());
        // The record's fields fill in after loading, so the name is awaited before the other texts
        // are checked.
        await(() -> "李娜".equals(text(record, R.id.tvName)));
        assertEquals("北京西山驾校", text(record, R.id.tvSchoolName));
        assertEquals("第一部分", text(record, R.id.tvTransPart));
    }
}
