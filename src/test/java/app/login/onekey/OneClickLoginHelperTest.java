/*
 * Robolectric test of the one-key login page. It opens the login screen, ticks the checkbox on the
 * dialog that appears and presses login. The home screen must then start, with the phone number
 * stored in UserPrefs.
 */
package app.login.onekey;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class OneClickLoginHelperTest {
    @Before
    public void server() throws Exception {
        // Starts the local backend once and points the app at it before each test.
        Hosting.server();
    }

    @Test
    public void authPageLogsInWithTheSimNumberAndOpensHome() throws Exception {
        Screens.open(LoginVerticalActivity.class);
        // The page is a dialog that appears asynchronously, so the looper runs until one exists.
        Screens.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog page = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.authsdk_checkbox_view).performClick();
        page.findViewById(R.id.authsdk_login_view).performClick();
        Screens.next(HomeActivity.class);
        assertEquals("13800000000", UserPrefs.getUserPhone());
    }
}
