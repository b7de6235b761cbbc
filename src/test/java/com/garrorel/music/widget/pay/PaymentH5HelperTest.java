package com.garrorel.music.widget.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garrorel.music.Screens;
import com.garrorel.music.pay.CZ_YiBao;
import com.garrorel.music.ui.web.WebActivity;
import com.garrorel.music.widget.PayChannelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentH5HelperTest {
    @Test
    public void pagePaymentByAlipayOrYeePayIsRecheckedAndStaysUnpaid() throws Exception {
        Screens.login("13900001305");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", "garrorelmusic://payment?type=5&amount=990");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // The instanceof and isShowing check below fails if the dialog has not been shown by the
        // end of this settle.
        Screens.settle(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayChannelDialog && dialog.isShowing());
        // Clicks the entry by its visible label inside the dialog's decor view, not by a view id.
        Screens.click(dialog.getWindow().getDecorView(), "支付宝支付");
        Screens.settle(2000);
        assertTrue(ShadowToast.showedToast("订单未支付"));
        // The dialog offers WeChat and Alipay when the server has three channels; YeePay is the helper's third channel.
        web.paymentHelper.submitRecharge("yeepay", null);
        Screens.settle(1500);
        // Robolectric records started activities but does not launch them, so the test takes the
        // intent and builds CZ_YiBao from it itself.
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // orderNo is read from the helper after submitRecharge, so the checkout URL must carry the
        // order made by that call.
        assertTrue(checkout.getStringExtra("url").contains("pay.html?orderNo=" + web.paymentHelper.orderNo));
        ActivityController<CZ_YiBao> yb = Robolectric.buildActivity(CZ_YiBao.class, checkout).setup();
        // Clears earlier toasts, the Alipay one included, so the check below can only pass on a
        // new 订单未支付 after the YeePay screen closes.
        ShadowToast.reset();
        // The toast is expected only after this finish and the controller's pause, stop and
        // destroy.
        yb.get().finish();
        yb.pause().stop().destroy();
        Screens.settle(1500);
        assertTrue(ShadowToast.showedToast("订单未支付"));
        // The string form of the returned data must equal "[]", so neither attempt may leave a
        // payment record.
        assertEquals("[]", Screens.post("findPaymentDetails").getData().toString());
    }
}
