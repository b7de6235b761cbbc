/*
 * Logs in, opens the portrait home on page 1 (HwgFragment) and follows a shop row into
 * HwgTyActivity. In the list, the first row's pay icon leads to OrderConfirmActivityV2 and the row
 * itself to HwgTyActivity. The intent from that row is then built into a real HwgTyActivity. In
 * it, row 1 is locked and offers a buy button leading to the order screen, while row 0 loads its
 * part and opens PeiyinActivity.
 */
package com.garrorel.music.ui.home.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.fragment.HwgFragment;
import com.garrorel.music.ui.music.peiyin.PeiyinActivity;
import com.garrorel.music.ui.vip.OrderConfirmActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HwgTyActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void shopOpensRhymeBooksFreeOneDubsLockedOneGoesToOrder() throws Exception {
        Screens.login("13900000803");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        // Page 1 of the home's fragments list is the HwgFragment; its rows come from the server,
        // so the test waits for them before clicking.
        HwgFragment hwg = (HwgFragment) home.fragments.get(1);
        Screens.await(() -> hwg.rvContentHwg.getChildCount() > 0);
        hwg.rvContentHwg.getChildAt(0).findViewById(R.id.iv_pay).performClick();
        assertEquals(OrderConfirmActivityV2.class.getName(), Screens.nextIntent().getComponent().getClassName());
        hwg.rvContentHwg.getChildAt(0).performClick();
        Intent shop = Screens.nextIntent();
        assertEquals(HwgTyActivity.class.getName(), shop.getComponent().getClassName());

        HwgTyActivity ty = Robolectric.buildActivity(HwgTyActivity.class, shop).setup().get();
        // The shop must load exactly two rows; row 1 is "童谣 拔萝卜".
        Screens.await(() -> ty.rvContent.getChildCount() == 2);
        assertEquals("童谣 拔萝卜", ((TextView) ty.rvContent.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        ty.rvContent.getChildAt(1).performClick();
        // Clicking the locked row shows a dialog whose "去购买" (go buy) button starts
        // OrderConfirmActivityV2.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        Screens.byText(d.getWindow().getDecorView(), "去购买").performClick();
        assertEquals(OrderConfirmActivityV2.class.getName(), Screens.started().getComponent().getClassName());
        ty.rvContent.getChildAt(0).performClick();
        // Row 0 is playable: once its currentPart has loaded, PeiyinActivity is started.
        Screens.await(() -> ty.currentPart != null);
        assertEquals(PeiyinActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
