package com.garrorel.music.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garrorel.music.Screens;
import com.garrorel.music.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleActivityTest {
    @Test
    public void promoRouteShowsItsPageAndBuysType5() throws Exception {
        Screens.login("13900001306");
        // pageKey names the page configuration to load, and pageName becomes the title checked
        // below.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", "garrorelmusic://simple?pageKey=promo_99_page_config&pageName=体验课");
        Robolectric.buildActivity(WebActivity.class, page).setup();
        SimpleActivity promo = Screens.next(SimpleActivity.class);
        Screens.settle(1500);
        assertEquals("体验课", promo.tvTitle.getText().toString());
        assertEquals(1, promo.recyclerVip.getAdapter().getItemCount());
        promo.ivBuy.performClick();
        Screens.settle(100);
        OrderConfirmActivityV2 order = Screens.next(OrderConfirmActivityV2.class);
        Screens.settle(1500);
        // The offer's paymentType 5 is carried into the order the confirm screen builds.
        assertEquals(5, order.order.paymentType);
        assertEquals("￥9.9", order.tvNewPrice.getText().toString());
        assertTrue(order.payChannels.size() == 2);
    }
}
