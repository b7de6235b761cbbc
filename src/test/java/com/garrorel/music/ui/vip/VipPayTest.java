/*
 * Covers the VIP purchase path: opening VipPayActivity at a requested tier, confirming an order in
 * OrderConfirmActivityV2, unpaid answers from WeChat and Alipay, and how a coupon is chosen and
 * applied to the price. The order helper builds the confirm screen straight from an OrderBean
 * extra. The coupon helper builds CouponItemBean objects from JSON so the best-coupon rule can be
 * tried with chosen rules. After an unpaid answer the screen drops its order, so a later pay tap
 * is refused and the server lists no payment details.
 */
package com.garrorel.music.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.garrorel.music.Screens;
import com.garrorel.music.bean.CouponItemBean;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.garrorel.music.ui.vip.coupon.CouponTempVipActivity;
import com.garrorel.music.ui.person.vertical.record.BuyRecordActivity;
import com.garrorel.music.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class VipPayTest {
    @Test
    public void vipPageOpensAtTheAskedTierAndItsPayButtonOpensTheOrder() throws Exception {
        Screens.login("13900001301");
        BuyRecordActivity host = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        Screens.settle(500);
        // BuyRecordActivity only serves as a screen to call requestDataDict from; with 2 it leads
        // to VipPayActivity, whose selected price must then be type 3 at ¥299.
        host.requestDataDict(null, 2);
        Screens.settle(2500);
        VipPayActivity vip = Screens.next(VipPayActivity.class);
        Screens.settle(1500);
        assertEquals("您还不是VIP会员，开通立享特权", vip.tvVipState.getText().toString());
        assertEquals("3", vip.selectedPrice.type);
        assertEquals("¥299", vip.tvNewPrice.getText().toString());
        // Tapping the first row of the VIP list starts MusicVideoActivity instead of changing the
        // selected tier.
        vip.recyclerVip.getChildAt(0).performClick();
        assertEquals(MusicVideoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        vip.btnPay.performClick();
        Screens.settle(100);
        OrderConfirmActivityV2 order = Screens.next(OrderConfirmActivityV2.class);
        assertEquals(3, order.order.paymentType);
    }

    /**
     * Builds the confirm screen from an OrderBean of the given payment type and price, then
     * settles 1.5 s so the pay channels and the best coupon are in place before the test reads
     * them.
     */
    private static OrderConfirmActivityV2 order(int type, String price) throws Exception {
        OrderBean bean = new OrderBean();
        bean.paymentType = type;
        bean.price = price;
        bean.orderName = "秒懂音乐";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivityV2.class).putExtra("OrderBean", bean);
        OrderConfirmActivityV2 a = Robolectric.buildActivity(OrderConfirmActivityV2.class, intent).setup().get();
        Screens.settle(1500);
        return a;
    }

    @Test
    public void weChatAnswerLeavesTheOrderUnpaid() throws Exception {
        Screens.login("13900001302");
        OrderConfirmActivityV2 a = order(1, "199");
        assertEquals("wxpay2", a.getSelectedChannel());
        // A price of 199 is shown as ￥179, so this user's best coupon takes 20 off by default.
        assertEquals("￥179", a.tvNewPrice.getText().toString());
        a.btnOrderPay.performClick();
        Screens.settle(1500);
        // WeChat is absent: it would answer WXPayEntryActivity with a pay response.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // The prepay id is built from the screen's orderNo so the answer refers to the order just
        // placed; even with errCode 0 the screen must toast 订单未支付, drop its order and leave the
        // server with no payment details.
        resp.prepayId = "prepay-" + a.orderNo;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType());
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        Screens.settle(1500);
        assertTrue(ShadowToast.showedToast("订单未支付"));
        assertNull(a.order);
        assertEquals("[]", Screens.post("findPaymentDetails").getData().toString());
    }

    @Test
    public void alipayUnpaidSaysSoAndStaysLocked() throws Exception {
        Screens.login("13900001303");
        OrderConfirmActivityV2 a = order(4, "99");
        // The channel is picked by its label; without a pick the first channel is wxpay2, as the
        // previous test checks.
        Screens.click(a, "支付宝支付");
        assertEquals("zfbpay", a.getSelectedChannel());
        a.btnOrderPay.performClick();
        Screens.settle(2500);
        assertTrue(ShadowToast.showedToast("订单未支付"));
        assertNull(a.order);
        // With the order dropped, a second tap is refused with the page-expired toast and no new
        // order is placed.
        a.btnOrderPay.performClick();
        Screens.settle(100);
        assertTrue(ShadowToast.showedToast("页面已过期，请退出页面后重试"));
        assertEquals("[]", Screens.post("findPaymentDetails").getData().toString());
    }

    @Test
    public void aPickedCouponReplacesTheBestOne() throws Exception {
        Screens.login("13900001309");
        OrderConfirmActivityV2 a = order(1, "199");
        assertEquals("￥179", a.tvNewPrice.getText().toString());
        a.flToCouponArrow.performClick();
        Screens.settle(100);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CouponTempVipActivity> c = Robolectric.buildActivity(CouponTempVipActivity.class, pick).setup();
        // The coupon screen is built from the intent the arrow started, a VIP coupon is tapped,
        // and the screen is finished and destroyed. Afterwards the order has no couponId and the
        // full ￥199, so the picked coupon replaced the best one without discounting this order.
        Screens.click(c.get(), "VIP优惠券");
        c.get().finish();
        c.pause().stop().destroy();
        Screens.settle(300);
        assertNull(a.couponId);
        assertEquals("￥199", a.tvNewPrice.getText().toString());
    }

    @Test
    public void bestCouponIsTheType2WithTheLargestRuleForThisProduct() throws Exception {
        Screens.login("13900001304");
        OrderConfirmActivityV2 a = order(1, "199");
        // Rules map a payment type to an amount. For paymentType 1, a gives 500, c and e 3000, d
        // nothing, and b 9000 but only as type 1. Only the four type 2 coupons count as usable, d
        // included. c wins over e at an equal 3000, so the first of equal rules is kept, and 3000
        // takes ￥199 to ￥169, so amounts are in hundredths.
        a.coupons = new ArrayList<>(Arrays.asList(coupon("a", 2, "{\"1\":\"500\"}"), coupon("b", 1, "{\"1\":\"9000\"}"),
                coupon("c", 2, "{\"1\":\"3000\",\"2\":\"100\"}"), coupon("d", 2, "{\"2\":\"8000\"}"), coupon("e", 2, "{\"1\":\"3000\"}")));
        a.updateCouponUi();
        assertEquals("c", a.couponId);
        assertEquals("￥169", a.tvNewPrice.getText().toString());
        assertEquals(4, a.usableCoupons.size());
    }

    private static CouponItemBean coupon(String id, int type, String rules) {
        // The rules JSON is embedded as an escaped string field, so {"1":"500"} arrives in the
        // coupon JSON as the text "{\"1\":\"500\"}".
        return JsonUtil.parseObject("{\"id\":\"" + id + "\",\"type\":" + type + ",\"status\":1,\"rules\":" + "\"" + rules.replace("\"", "\\\"") + "\"" + "}", CouponItemBean.class);
    }
}
