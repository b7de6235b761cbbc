package com.garrorel.music.ui.person.vertical.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garrorel.music.Flow;
import com.garrorel.music.ui.vip.VipPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalCouponActivityTest {
    @Test
    public void tabsListByStatusAndAUsableCouponOpensItsVipTier() throws Exception {
        Flow.login("13900001308");
        VerticalCouponActivity a = Robolectric.buildActivity(VerticalCouponActivity.class).setup().get();
        Flow.settle(2000);
        android.view.View root = a.getWindow().getDecorView();
        assertNotNull(Flow.byText(root, "新人优惠券"));
        assertNull(Flow.byText(root, "过期优惠券"));
        Flow.click(a, "已过期");
        Flow.settle(1500);
        assertNotNull(Flow.byText(root, "过期优惠券"));
        Flow.click(a, "已使用");
        Flow.settle(1500);
        Flow.click(a, "已用优惠券");
        Flow.settle(500);
        Flow.click(a, "可使用");
        Flow.click(a, "新人优惠券");
        Flow.settle(2500);
        VipPayActivity vip = Flow.next(VipPayActivity.class);
        assertEquals(0, vip.payData.index);
        assertEquals(true, a.isFinishing());
    }
}
