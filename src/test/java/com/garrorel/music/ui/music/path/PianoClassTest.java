/*
 * Checks which piano lessons open. open taps iv_gq on the instrument class screen and checks that
 * PianoClassActivity was started. It then builds a fresh one and waits until its rows and payment
 * details are loaded. Lesson one must open for anyone. Lesson two must ask for a login, then for a
 * purchase, and open once a payment of type 4 is on the user's record.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.Api;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PianoClassTest {
    private static PianoClassActivity open() throws Exception {
        MusicalInstrumentClassActivity m = Robolectric.buildActivity(MusicalInstrumentClassActivity.class).setup().get();
        m.findViewById(com.garrorel.music.R.id.iv_gq).performClick();
        assertEquals(PianoClassActivity.class.getName(), Screens.nextName());
        // Robolectric only records the start, so the screen is built here without the started
        // intent.
        PianoClassActivity p = Robolectric.buildActivity(PianoClassActivity.class).setup().get();
        Screens.await(() -> p.rvContent.getChildCount() > 1 && p.paymentDetails != null);
        return p;
    }

    @Test
    public void lessonOneIsFreeTheOthersNeedLoginAndPurchase() throws Exception {
        Hosting.server();
        PianoClassActivity p = open();
        p.rvContent.getChildAt(0).performClick();
        assertEquals(MusicVideoActivity.class.getName(), Screens.nextName());
        p.rvContent.getChildAt(1).performClick();
        assertEquals(LoginVerticalActivity.class.getName(), Screens.nextName());

        Screens.login("13900000098");
        Api.User u = StandInServer.api().users.get("13900000098");
        p = open();
        p.rvContent.getChildAt(1).performClick();
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先购买课程", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.nextName());

        JSONObject paid = new JSONObject();
        paid.put("type", "4");
        u.paymentDetails.add(paid);
        // A new screen is opened so its payment details are read after the payment was added; p
        // still holds those read before.
        open().rvContent.getChildAt(1).performClick();
        assertEquals(MusicVideoActivity.class.getName(), Screens.nextName());
    }
}
