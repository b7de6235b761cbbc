/*
 * Checks how a pass-through push message delivered through PushManager.deliver is handled
 * depending on whether the app is in the foreground. While the portrait HomeActivity is resumed, a
 * route action opens its screen directly. Once that activity is stopped, a loadUrl action goes
 * through MainActivity, which then forwards the page to HorizontalWebActivity. Last, the package
 * manifest is checked for GePushService.
 */
package com.garrorel.music.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.MainActivity;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.util.AppForegroundMonitor;

@RunWith(RobolectricTestRunner.class)
public class GePushIntentServiceTest {
    /**
     * Hands the JSON to PushManager.deliver as UTF-8 bytes and returns its boolean result, which
     * every call in the test asserts to be true.
     */
    private static boolean push(String json) {
        return PushManager.deliver(RuntimeEnvironment.getApplication(), json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void passThroughMessageActsOnTheOpenHomeOrOpensMainInTheBackground() throws Exception {
        String page = Hosting.server() + "note.html";
        // Waits until the monitor singleton exists, then discards it and initializes a new one on
        // the application before any activity is built, so the lifecycle calls made below are the
        // ones it observes.
        Screens.await(() -> AppForegroundMonitor.getInstance() != null);
        AppForegroundMonitor.instance = null;
        AppForegroundMonitor.init(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // With HomeActivity resumed, a route action starts KefuCenterActivity at once.
        assertTrue(push("{\"action\":\"route\",\"url\":\"garrorelmusic://kefuCenter\"}"));
        assertEquals(KefuCenterActivity.class.getName(), Screens.started().getComponent().getClassName());

        // Pausing and stopping the only activity leaves nothing in the foreground, so the next
        // push must start MainActivity; building MainActivity with that intent then starts
        // HorizontalWebActivity carrying the page as web_url.
        home.pause().stop();
        assertTrue(push("{\"action\":\"loadUrl\",\"url\":\"" + page + "\"}"));
        Intent main = Screens.started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent web = Screens.started();
        assertEquals(HorizontalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("web_url"));

        // Reads the package's declared services with GET_SERVICES and requires one whose class
        // name equals GePushService's.
        ServiceInfo[] services = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services;
        assertTrue(Arrays.stream(services).anyMatch(s -> s.name.equals(GePushService.class.getName())));
    }
}
