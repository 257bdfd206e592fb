/*
 * Logs in through LoginModel against the test server and records the callback's outcome in fields,
 * first with a wrong password and then with the right one. The login helper waits until either a
 * user arrives or a non-401 failure is recorded.
 */
package com.bj1580.fuse;

import com.bj1580.fuse.bean.UserInfoBean;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;

import org.junit.Test;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The job: the app reaches its server (HttpUtils.getCall as the models use it). */
public class ServerTest extends AppTest {

    /**
     * These fields are written by the callback and polled by await; failure stays 0 until an error
     * other than 401 arrives.
     */
    private UserInfoBean user;
    private int failure;
    private String failureMsg;

    private void login(String phone, String password) {
        LoginModel model = new LoginModel();
        model.setResponseCallBack(new GetDatasResponseCallBack<UserInfoBean>() {
            @Override
            public void successed(UserInfoBean data) {
                user = data;
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                // 401 only means the device registers first; the app then repeats the call
                if (code != 401) {
                    failure = code;
                    failureMsg = msg;
                }
            }
        });
        model.login(phone, password, "PASSWORD");
        // Returns once either outcome is recorded; a 401 alone keeps it waiting while the app
        // repeats the call.
        await(() -> user != null || failure != 0);
    }

    @Test
    public void registeredUserLogsInWithRightPasswordOnly() {
        login("13800138000", "654321");
        assertNull(user);
        assertEquals(417, failure);
        assertNotNull(failureMsg);

        // failure is reset by hand, or the second login's await would return at once on the old
        // 417.
        failure = 0;
        login("13800138000", "123456");
        assertNotNull(user);
        assertEquals(0, failure);
    }
}
