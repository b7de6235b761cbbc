/*
 * Checks the portrait HomeActivity's tab pager. The index extra picks the starting page, and tab
 * clicks move the pager. Back must be pressed twice to finish: the first press only shows a toast.
 */
package com.garrorel.music.ui.home.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void indexSelectsTabTabsSwitchAndBackTwiceExits() throws Exception {
        // Building the activity must raise the launch count by more than one before the pager is
        // checked.
        int before = Screens.launches();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        Screens.await(() -> Screens.launches() > before + 1);
        // Extra index 2 selects page 2; tab_mine then moves to 3 and tab_hwg to 1.
        assertEquals(2, home.viewPager.getCurrentItem());
        Screens.click(home, R.id.tab_mine);
        assertEquals(3, home.viewPager.getCurrentItem());
        Screens.click(home, R.id.tab_hwg);
        assertEquals(1, home.viewPager.getCurrentItem());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the toast for resource 2131689526 without
        // finishing; the second press finishes the activity.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        Screens.settle(400);
        assertEquals(home.getString(2131689526), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
