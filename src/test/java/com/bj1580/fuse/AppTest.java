package com.bj1580.fuse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.UserInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.NetConst;
import com.sylatia.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import retrofit2.Call;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app as Robolectric starts it (FuseApplication from the manifest),
 * with helpers that let the router's and the network's background threads finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The server stand-in, one for the whole run; the app's server setting points at it. */
    protected static final StubServer SERVER = StubServer.start(0);

    @BeforeClass
    public static void pointAppAtServer() {
        // runs before the application of the first test is created, so HttpUtils reads it
        System.setProperty(NetConst.SERVER_SETTING, SERVER.baseUrl());
    }

    @Before
    public void freshState() throws Exception {
        // each test starts from the server's seed, whatever the tests before it stored
        SERVER.reset();
        // the app's and its libraries' statics outlive a test: leave none of a test before
        DaoManager.getInstance().deleteUserBasicInfoBean();
        EventBus.getDefault().removeAllStickyEvents();
        enableClicks();
        // ARouter's "interceptors ready" flag is static too: wait until this app's RouterInterceptor is set up
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        await(() -> {
            try {
                return !((java.util.List<?>) interceptors.get(null)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // the app registers the device at its start (FuseApplication): done within the version screen's 3 s
        await(() -> !"0".equals(PreferenceManager.getString(RuntimeEnvironment.getApplication(), "token", "0")));
    }

    @After
    public void resetRouter() {
        // ARouter keeps its tables in statics: let the next test's application init it afresh
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** ButterKnife drops clicks until its main-looper post has run: lets the next click through. */
    protected static void enableClicks() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (background threads may post to it). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the location device's first fix arrive: it comes a moment after a client starts. */
    protected static void awaitFirstFix() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationClient.FIRST_FIX_DELAY_MS));
    }

    /** Waits for the next activity the app starts, and returns its intent. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Logs in as the log-in screen leaves the app: /login, the basic info kept by greenDAO, the login flag. */
    protected static void logIn(String phone) {
        Object[] done = new Object[1];
        LoginModel model = new LoginModel();
        model.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                done[0] = data;
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                // 401 only makes the app register the device and repeat the call
                if (code != 401) {
                    throw new AssertionError(code + " " + msg);
                }
            }
        });
        model.login(phone, "123456", "PASSWORD");
        await(() -> done[0] instanceof UserInfoBean);
        PreferenceManager.putBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", true);
        model.getUniversalBasicInfo();
        await(() -> done[0] instanceof UserBasicInfoBean);
        DaoManager.getInstance().insertUserBasicInfoBean((UserBasicInfoBean) done[0]);
    }

    /** Taps the clickable view that shows the text (a tab title, a list row). */
    protected static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** In the pay-type dialog an order screen opened: picks Alipay and confirms. */
    protected static void payWithAlipayInDialog() {
        await(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_coupon_dialog);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = types.findViewById(R.id.recycler_coupon_dialog);
        // every pay type laid out, as on a tall screen
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        tapText(list, "支付宝");
        types.findViewById(R.id.btn_coupon_sure).performClick();
    }
}
