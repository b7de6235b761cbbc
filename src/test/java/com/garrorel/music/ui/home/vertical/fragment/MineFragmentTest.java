/*
 * Opens the portrait home on page 3 (MineFragment) and checks how it changes with login. While
 * logged out the login label is visible, and both it and the coupon row lead to
 * LoginVerticalActivity. After Screens.login the fragment shows the nickname, a gender icon and a
 * positive coupon count, and hides the login label. Each row then opens its own screen, and share
 * shows a dialog.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.vertical.AboutUsActivity;
import com.garrorel.music.ui.person.vertical.CollectVideoActivity;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;
import com.garrorel.music.ui.person.vertical.SettingActivity;
import com.garrorel.music.ui.person.vertical.coupon.VerticalCouponActivity;
import com.garrorel.music.ui.person.vertical.record.BuyRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Clicks the view with the given id and asserts that the next started activity is of the given
     * class.
     */
    private static void opens(HomeActivity home, int id, Class<?> screen) throws Exception {
        Screens.click(home, id);
        assertEquals(screen.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void loggedOutGoesToLoginLoggedInShowsUserCouponsAndRows() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        MineFragment mine = (MineFragment) home.fragments.get(3);
        assertEquals(View.VISIBLE, mine.tvLogin.getVisibility());
        opens(home, R.id.tv_login, LoginVerticalActivity.class);
        // Logged out, the coupon row is gated like the login label.
        opens(home, R.id.rl_mine_coupon, LoginVerticalActivity.class);

        Screens.login("13900000805");
        // The coupon count row turning visible marks the user data as loaded.
        Screens.await(() -> mine.rl_coupon_count.getVisibility() == View.VISIBLE);
        assertEquals("宝贝", mine.tvNickName.getText().toString());
        assertEquals(View.GONE, mine.tvLogin.getVisibility());
        assertNotNull(mine.ivGender.getBackground());
        // The coupon text must parse as an integer above zero; non-numeric text fails the test
        // with NumberFormatException.
        assertTrue(Integer.parseInt(mine.tvCouponNum.getText().toString()) > 0);
        opens(home, R.id.rl_mine_coupon, VerticalCouponActivity.class);
        opens(home, R.id.layout_mine_record, BuyRecordActivity.class);
        opens(home, R.id.layout_mine_collect, CollectVideoActivity.class);
        opens(home, R.id.layout_mine_kefu, KefuCenterActivity.class);
        opens(home, R.id.layout_mine_about, AboutUsActivity.class);
        opens(home, R.id.layout_mine_setting, SettingActivity.class);
        Screens.click(home, R.id.layout_mine_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
