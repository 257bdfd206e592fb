package com.bj1580.fuse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.UserInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.model.LoginModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.activity.WellCardActivity;
import com.bj1580.fuse.view.activity.WellCardInfoActivity;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The insurance ("well") card jobs. */
public class WellCardTest extends AppTest {

    /** Logs in as the log-in screen does: /login, then the basic info kept by greenDAO. */
    static void logIn(String phone, String password) {
        Object[] done = new Object[1];
        LoginModel model = new LoginModel();
        model.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                done[0] = data;
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (code != 401) {
                    throw new AssertionError(code + " " + msg);
                }
            }
        });
        model.login(phone, password, "PASSWORD");
        await(() -> done[0] instanceof UserInfoBean);
        PreferenceManager.putBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", true);
        model.getUniversalBasicInfo();
        await(() -> done[0] instanceof UserBasicInfoBean);
        DaoManager.getInstance().insertUserBasicInfoBean((UserBasicInfoBean) done[0]);
    }

    static void clickRow(Activity screen, int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void browseCardsThenOpenOneCardsDetails() {
        logIn("13800138000", "123456");
        WellCardActivity cards = launch(WellCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WellCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.state_layout);
        await(() -> list.getAdapter().getItemCount() > 0);

        clickRow(cards, R.id.state_layout, 0);
        WellCardInfoActivity info = launch(WellCardInfoActivity.class, nextStarted());
        TextView price = info.findViewById(R.id.tv_well_card_info_value);
        await(() -> price.getText().length() > 0);
        assertTrue(price.getText().toString().startsWith("¥"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_well_card_info_bottom).getVisibility());
    }
}
