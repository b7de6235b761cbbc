/*
 * Walks a new WeChat user through login against the test server that the @Before method starts. An
 * auth response built by WeChatApp.authResp from "0" and "wx-test-1" is sent to WXEntryActivity
 * while a LoginVerticalActivity is open, and it must lead to BindWxWithPhoneActivity. Entering a
 * phone number and the code from Hosting.lastCode(), then pressing next, must close both screens
 * and store that phone in UserPrefs. After clearUserPrefs, the same auth response alone must close
 * a new login screen and restore the same phone.
 */
package com.garrorel.music.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.WeChatApp;
import com.garrorel.music.ui.login.vertical.BindWxWithPhoneActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Before
    public void server() throws Exception {
        // Called before each test for its effect only; the return value is not used.
        Hosting.server();
    }

    @Test
    public void newWeChatUserBindsAPhoneThenLogsInWithWeChatAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginVerticalActivity login = Screens.open(LoginVerticalActivity.class);
        // These two clicks on the login screen happen before WXEntryActivity is opened with the
        // auth response.
        login.findViewById(R.id.container).performClick();
        login.findViewById(R.id.imageD).performClick();
        Screens.open(WXEntryActivity.class, WeChatApp.authResp(app, "0", "wx-test-1"));
        BindWxWithPhoneActivity bind = Screens.next(BindWxWithPhoneActivity.class);
        Screens.type(bind, R.id.et_login_phone, "13900000301");
        // The code typed next comes from Hosting.lastCode(), so the click on the get-code button
        // must have reached the server first.
        Screens.toastAfter(bind.findViewById(R.id.tv_get_verification_code)::performClick);
        Screens.type(bind, R.id.et_login_edit, Hosting.lastCode());
        bind.findViewById(R.id.tv_login_next).performClick();
        Screens.await(bind::isFinishing);
        // The login screen must close as well, not just the bind screen.
        assertTrue(login.isFinishing());
        assertEquals("13900000301", UserPrefs.getUserPhone());

        // With the stored phone cleared, the last assertion can only pass if the WeChat login
        // alone brings it back.
        UserPrefs.clearUserPrefs();
        LoginVerticalActivity again = Screens.open(LoginVerticalActivity.class);
        // Same WeChat id and no phone entry this time: the account bound above must be found.
        Screens.open(WXEntryActivity.class, WeChatApp.authResp(app, "0", "wx-test-1"));
        Screens.await(again::isFinishing);
        assertEquals("13900000301", UserPrefs.getUserPhone());
    }
}
