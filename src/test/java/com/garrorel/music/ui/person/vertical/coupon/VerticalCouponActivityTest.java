/*
 * Walks the coupon screen's status tabs, checking which coupon titles appear on each. It then
 * checks that tapping a usable coupon opens VipPayActivity at the first tier and finishes the
 * coupon screen. Screens.settle waits fixed times for requests to answer, and Screens.byText looks
 * up a view by its text, giving null when no view matches.
 */
package com.garrorel.music.ui.person.vertical.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garrorel.music.Screens;
import com.garrorel.music.ui.vip.VipPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalCouponActivityTest {
    @Test
    public void tabsListByStatusAndAUsableCouponOpensItsVipTier() throws Exception {
        Screens.login("13900001308");
        VerticalCouponActivity a = Robolectric.buildActivity(VerticalCouponActivity.class).setup().get();
        Screens.settle(2000);
        android.view.View root = a.getWindow().getDecorView();
        assertNotNull(Screens.byText(root, "新人优惠券"));
        // The expired coupon must be absent from the first tab and appear only after switching to
        // 已过期.
        assertNull(Screens.byText(root, "过期优惠券"));
        Screens.click(a, "已过期");
        Screens.settle(1500);
        assertNotNull(Screens.byText(root, "过期优惠券"));
        Screens.click(a, "已使用");
        Screens.settle(1500);
        Screens.click(a, "已用优惠券");
        Screens.settle(500);
        Screens.click(a, "可使用");
        Screens.click(a, "新人优惠券");
        Screens.settle(2500);
        VipPayActivity vip = Screens.next(VipPayActivity.class);
        assertEquals(0, vip.payData.index);
        assertEquals(true, a.isFinishing());
    }
}
