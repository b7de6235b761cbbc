/*
 * Creates 22 payment orders for a user, then checks that the purchase record screen pages them 20
 * at a time and can continue one order or cancel one. It also checks that refreshing after the
 * last page lets loading more fetch again. Orders are posted before the activity is built, so its
 * first request already sees them.
 */
package com.garrorel.music.ui.person.vertical.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garrorel.music.Screens;
import com.garrorel.music.ui.vip.OrderConfirmActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BuyRecordActivityTest {
    @Test
    public void pagesOrdersContinuesOneAndCancelsOne() throws Exception {
        Screens.login("13900001307");
        // Orders alternate between paymentType 4 and 5; 22 orders is a full page of 20 plus 2, so
        // one load more adds exactly 2.
        for (int i = 0; i < 22; i++) Screens.post("rechargeForPayment", "paymentType", i % 2 == 0 ? 4 : 5, "channel", "zfbpay");
        BuyRecordActivity a = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        Screens.settle(1500);
        assertEquals(20, a.adapter.getItemCount());
        a.showLoading();
        a.dismissLoading();
        // The rotation is sampled after dismissal; the same value 300 ms later shows the spinner
        // stopped turning with the dialog.
        float turn = a.loadingDialog.spinnerView.getRotation();
        Screens.settle(300);
        assertEquals("the dismissed spinner stops turning", turn, a.loadingDialog.spinnerView.getRotation(), 0f);
        a.mRefreshLayout.autoLoadMore();
        Screens.settle(1500);
        assertEquals(22, a.adapter.getItemCount());

        Screens.click(a, "去支付");
        OrderConfirmActivityV2 order = Screens.next(OrderConfirmActivityV2.class);
        // Continuing the first order opens the order screen with isContinue set and that order's
        // id.
        assertTrue(order.order.isContinue);
        assertEquals(a.adapter.getItemAt(0).getId(), order.order.orderId);

        Screens.click(a, "取消订单");
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.click(confirm.getWindow().getDecorView(), "确定");
        Screens.settle(2500);
        assertEquals("已取消", a.adapter.getItemAt(0).getStatusCn());
        // Cancelling marks the first row 已取消, and the count is back to 20, as after a reload of
        // the first page.
        assertEquals(20, a.adapter.getItemCount());
    }

    @Test
    public void refreshAfterTheLastPageLetsLoadMoreFetchAgain() throws Exception {
        Screens.login("13900001308");
        for (int i = 0; i < 22; i++) Screens.post("rechargeForPayment", "paymentType", 4, "channel", "zfbpay");
        BuyRecordActivity a = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        Screens.settle(1500);
        a.mRefreshLayout.autoLoadMore();
        Screens.settle(1500);
        assertEquals(22, a.adapter.getItemCount());
        a.mRefreshLayout.autoRefresh();
        Screens.settle(2500);
        // A refresh returns to the first 20; the next load more must still fetch the last 2, so
        // the end-of-list state reached earlier has to be cleared by the refresh.
        assertEquals(20, a.adapter.getItemCount());
        a.mRefreshLayout.autoLoadMore();
        Screens.settle(1500);
        assertEquals(22, a.adapter.getItemCount());
    }
}
