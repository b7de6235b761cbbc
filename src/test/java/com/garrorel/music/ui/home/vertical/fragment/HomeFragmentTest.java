/*
 * Checks the portrait home's first page, HomeFragment. Once the index book and banners load, the
 * card shows the book's name, and a banner opens WebActivity on a URL under the server base. The
 * three all-course entries open their screens without login. The two gated entries send a
 * logged-out user to LoginVerticalActivity, and after login iv_md_go opens MDPartActivityV2 while
 * iv_jc_test shows a dialog.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;
import com.garrorel.music.ui.music.path.JSPathActivity;
import com.garrorel.music.ui.music.path.MDPartActivityV2;
import com.garrorel.music.ui.music.path.MDPathActivity;
import com.garrorel.music.ui.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Returns the class name of the next started intent, or null if none was started.
     */
    private static String started() {
        Intent i = Screens.nextIntent();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void bannerCardsAndLoginGatedEntries() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment f = (HomeFragment) home.fragments.get(0);
        // Waits until both the index book and the banners have arrived before reading the card.
        Screens.await(() -> f.indexBook != null && !f.banners.isEmpty());
        assertEquals(f.indexBook.CMD.book.name, f.tvMdName.getText().toString());
        ((ViewGroup) f.bannerHome.getChildAt(0)).getChildAt(0).performClick();
        Intent web = Screens.nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").startsWith(Hosting.server()));
        Screens.click(home, R.id.ll_all_course_md);
        assertEquals(MDPathActivity.class.getName(), started());
        Screens.click(home, R.id.ll_all_course_JS);
        assertEquals(JSPathActivity.class.getName(), started());
        Screens.click(home, R.id.ll_all_course_yq);
        assertEquals(MusicalInstrumentClassActivity.class.getName(), started());
        Screens.click(home, R.id.iv_md_go);
        assertEquals(LoginVerticalActivity.class.getName(), started());
        Screens.click(home, R.id.iv_jc_test);
        assertEquals(LoginVerticalActivity.class.getName(), started());

        Screens.login("13900000801");
        // Waits until the fragment's name label no longer reads "未登录" (not logged in), showing it
        // has picked up the login.
        Screens.await(() -> "13900000801".length() > 0 && !"未登录".contentEquals(f.tvName.getText()));
        Screens.click(home, R.id.iv_md_go);
        assertEquals(MDPartActivityV2.class.getName(), started());
        Screens.click(home, R.id.iv_jc_test);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
