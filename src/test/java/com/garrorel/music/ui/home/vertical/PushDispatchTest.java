/*
 * Feeds push JSON to the portrait HomeActivity through the push_json extra and checks which screen
 * each action starts. videoPlay and loadUrl open HorizontalWebActivity. openUrl starts an
 * ACTION_VIEW intent for the decoded URL, and route follows a garrorelmusic URL to WebActivity or
 * a named screen. One controller is reused, so every push after the first arrives through
 * onNewIntent, and a PushEvent on the default EventBus is routed the same way.
 */
package com.garrorel.music.ui.home.vertical;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;
import com.garrorel.music.ui.person.vertical.coupon.VerticalCouponActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.ui.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.core.event.PushEvent;

@RunWith(RobolectricTestRunner.class)
public class PushDispatchTest {
    /**
     * Null until the first push builds the activity; later pushes reuse it.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Sends the JSON through the activity's intent and returns the next started activity.
     */
    private Intent push(String json) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("push_json", json);
        if (home == null) home = Robolectric.buildActivity(HomeActivity.class, i).setup();
        else home.newIntent(i);
        return Screens.started();
    }

    @Test
    public void pushJsonRunsEachActionOrARoute() throws Exception {
        String page = Hosting.server() + "note.html";
        Intent i = push("{\"action\":\"videoPlay\",\"url\":\"" + page + "\",\"img\":\"p.png\"}");
        assertEquals(HorizontalWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("garrorelmusic://videoPlay?url=" + page, i.getStringExtra("web_url"));
        i = push("{\"action\":\"loadUrl\",\"url\":\"" + page + "\"}");
        assertEquals(page, i.getStringExtra("web_url"));
        // The url is Uri-encoded in the JSON and must arrive decoded as the intent's data.
        i = push("{\"action\":\"openUrl\",\"url\":\"" + Uri.encode(page) + "\"}");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(page, i.getDataString());
        // A loadWeb route carries the encoded page in its url query and must hand WebActivity the
        // decoded page.
        i = push("{\"action\":\"route\",\"url\":\"garrorelmusic://loadWeb?url=" + Uri.encode(page) + "\"}");
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(page, i.getStringExtra("web_url"));
        i = push("{\"action\":\"route\",\"url\":\"garrorelmusic://coupon\"}");
        assertEquals(VerticalCouponActivity.class.getName(), i.getComponent().getClassName());

        // A PushEvent posted on the default EventBus is handled by the live activity like a
        // push_json extra.
        EventBus.getDefault().post(new PushEvent("{\"action\":\"route\",\"url\":\"garrorelmusic://kefuCenter\"}"));
        assertEquals(KefuCenterActivity.class.getName(), Screens.started().getComponent().getClassName());
    }
}
