/*
 * Drives the portrait SplashVerticalActivity and the landscape SplashActivity through the
 * agreement dialog and their delayed start of the next screen. The tests share the global
 * UserPrefs flag is_agree_agreement1: accepting sets it, refusing leaves it unset, and with it set
 * the portrait splash shows no dialog and opens the portrait home after the main looper advances
 * 1100 ms. The landscape splash chooses between LoginActivityV2 and the landscape HomeActivity by
 * whether App holds a user with an access token. Robolectric shadows read the latest dialog and
 * the next started activity.
 */
package com.garrorel.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.ui.login.LoginActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.WebUrls;
import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Calls Hosting.server() before each test; other tests use the string it returns as the base
     * of page URLs.
     */
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * The latest dialog must already be showing; after clicking the button with the given label,
     * the main looper is advanced 1100 ms so work delayed after the click has run before the
     * caller checks.
     */
    private static void answerAgreement(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.byText(dialog.getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    /**
     * Pops the next started activity from the shadow and returns its class name; if nothing was
     * started, getComponent is called on null and the test fails with a NullPointerException.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void acceptingTheAgreementOpensThePortraitHomeAndIsRemembered() {
        Activity splash = Robolectric.buildActivity(SplashVerticalActivity.class).setup().get();
        // "同意" is the accept button; it must store the flag and, after the delay, open the
        // portrait home.
        answerAgreement("同意");
        assertTrue(UserPrefs.getGlobalBoolean("is_agree_agreement1"));
        assertEquals(com.garrorel.music.ui.home.vertical.HomeActivity.class.getName(), next(splash));

        // A second splash finds the flag set, so the latest dialog is not showing and the delayed
        // start again leads to the portrait home.
        Activity again = Robolectric.buildActivity(SplashVerticalActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(com.garrorel.music.ui.home.vertical.HomeActivity.class.getName(), next(again));
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        Activity splash = Robolectric.buildActivity(SplashVerticalActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_common_content);
        // pages holds the expected URL for each ClickableSpan in the order getSpans returns them;
        // serviceUrl appears twice, so exactly five links must exist.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {WebUrls.userAgreementUrl, WebUrls.serviceUrl, WebUrls.privacyUrl, WebUrls.childrenPrivacyUrl, WebUrls.serviceUrl};
        assertEquals(pages.length, links.length);
        for (int i = 0; i < links.length; i++) {
            // Each link click must start an ACTION_VIEW intent whose data string is the matching
            // URL.
            links[i].onClick(content);
            Intent view = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }

    @Test
    public void refusingTheAgreementFinishes() {
        Activity splash = Robolectric.buildActivity(SplashVerticalActivity.class).setup().get();
        // "不同意" refuses: the splash finishes, the flag stays false and no next screen is started.
        answerAgreement("不同意");
        assertTrue(splash.isFinishing());
        assertFalse(UserPrefs.getGlobalBoolean("is_agree_agreement1"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashOpensNoHome() {
        // With the flag preset, no dialog is shown; back is pressed and the activity destroyed
        // before the 1100 ms delay, and the pending start must not fire afterwards.
        UserPrefs.setGlobalBoolean("is_agree_agreement1", true);
        ActivityController<SplashVerticalActivity> splash = Robolectric.buildActivity(SplashVerticalActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void landscapeStartRoutesByLoginState() {
        UserPrefs.setGlobalBoolean("is_agree_agreement1", true);
        // No user is held yet, so the landscape splash routes to LoginActivityV2.
        Activity out = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivityV2.class.getName(), next(out));

        // Giving App a user with an access token makes the next landscape splash open the
        // landscape HomeActivity instead.
        UserInfoModel user = new UserInfoModel();
        user.setAccessToken("token");
        App.getInstance().updateUserInfo(user);
        Activity in = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(com.garrorel.music.ui.home.HomeActivity.class.getName(), next(in));
    }
}
