package com.bj1580.fuse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj1580.fuse.view.activity.WellCardActivity;
import com.bj1580.fuse.view.activity.MyOrderActivity;
import com.bj1580.fuse.view.activity.WellCardInfoActivity;
import com.bj1580.fuse.view.activity.WellCardOrderActivity;
import com.bj1580.fuse.view.activity.WellCardOrderConfirmActivity;
import com.bj1580.fuse.view.activity.WellCardSucessActivity;
import com.alipay.sdk.app.PayTask;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The insurance ("well") card jobs. */
public class WellCardTest extends AppTest {

    static void clickRow(Activity screen, int listId, int row) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void browseCardsThenOpenOneCardsDetails() {
        WellCardInfoActivity info = firstCard();
        TextView price = info.findViewById(R.id.tv_well_card_info_value);
        await(() -> price.getText().length() > 0);
        assertTrue(price.getText().toString().startsWith("¥"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_well_card_info_bottom).getVisibility());
    }

    /** Logged in, the card list's first card opened. */
    private static WellCardInfoActivity firstCard() {
        logIn("13800138000");
        WellCardActivity cards = launch(WellCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WellCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.state_layout);
        await(() -> list.getAdapter().getItemCount() > 0);
        clickRow(cards, R.id.state_layout, 0);
        return launch(WellCardInfoActivity.class, nextStarted());
    }

    private static void payWithAlipay(WellCardOrderConfirmActivity confirm) throws Exception {
        enableClicks();
        confirm.findViewById(R.id.btn_well_card_apply_activation).performClick();
        payWithAlipayInDialog();
    }

    @Test
    public void applyForACardPayItAndSeeTheSuccessScreen() throws Exception {
        WellCardInfoActivity info = firstCard();
        await(() -> info.findViewById(R.id.ll_well_card_info_bottom).getVisibility() == View.VISIBLE);
        info.findViewById(R.id.btn_well_card_info_apply).performClick();
        WellCardOrderActivity form = launch(WellCardOrderActivity.class, nextStarted());

        ((EditText) form.findViewById(R.id.et_well_card_order_username)).setText("");
        form.findViewById(R.id.btn_well_card_order_apply).performClick();
        assertEquals("姓名不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper ran

        ((EditText) form.findViewById(R.id.et_well_card_order_username)).setText("李娜");
        ((EditText) form.findViewById(R.id.et_well_card_order_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.et_well_card_order_card)).setText("110101199003071233");
        ((TextView) form.findViewById(R.id.tv_well_card_order_school_name)).setText("北京顺达驾校");
        ((TextView) form.findViewById(R.id.tv_well_card_order_driving_type)).setText("C1");
        ((CheckBox) form.findViewById(R.id.cb_well_card_order)).setChecked(true);
        form.findViewById(R.id.btn_well_card_order_apply).performClick();
        WellCardOrderConfirmActivity confirm = launch(WellCardOrderConfirmActivity.class, nextStarted());

        // the billing stand-in answers unpaid: the order waits on this screen
        payWithAlipay(confirm);
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PayTask.setAnswerPaid(true);
        try {
            payWithAlipay(confirm);
            WellCardSucessActivity done = launch(WellCardSucessActivity.class, nextStarted());
            // only the paying request hears the answer: the success screen opens once
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            done.findViewById(R.id.btn_see_wellcard).performClick();
            Intent orders = nextStarted();
            assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals("the well-card orders", 2, orders.getIntExtra("orderType", 0));
            MyOrderActivity mine = launch(MyOrderActivity.class, orders);
            await(() -> mine.findViewById(R.id.tv_order_video_title) != null);
            assertEquals("无忧卡·科目二", ((TextView) mine.findViewById(R.id.tv_order_video_title)).getText().toString());
            assertFalse("a paid order's row shows no pay button", mine.findViewById(R.id.btn_my_order_pay).isShown());
        } finally {
            PayTask.setAnswerPaid(false);
        }
    }
}
