/*
 * Checks that the MD and JS learning-path screens load their stations and route taps. A tap on an
 * MD station while logged out opens the login screen, and after Screens.login the same station
 * opens MDPartActivityV2. A JS station tap opens JSPartActivityV2. The last test saves MD_INDEX 3
 * and JS_INDEX 2 in global prefs, past the end of the three MD and two JS books the server
 * returns, and checks that both paths still render.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.adapter.JsPathAdapter;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class MusicPathTest {
    @Test
    public void mdStationsShowAndATapOpensLoginThenTheParts() throws Exception {
        // Hosting.server() is called before the screen is built, with its value unused, since this
        // test logs in only later.
        Hosting.server();
        MDPathActivity a = Robolectric.buildActivity(MDPathActivity.class).setup().get();
        Screens.await(() -> a.bookList.size() == 3 && a.rvPathView.getChildCount() > 0);
        assertEquals("第1课 认识节奏", a.bookList.get(0).name);
        // Each row holds a MusicStationV3View with id point, and its contentLayout takes the tap.
        MusicStationV3View station = a.rvPathView.getChildAt(0).findViewById(com.garrorel.music.R.id.point);
        station.contentLayout.performClick();
        assertEquals(LoginVerticalActivity.class.getName(), Screens.nextName());
        Screens.login("13900000091");
        station.contentLayout.performClick();
        assertEquals(MDPartActivityV2.class.getName(), Screens.nextName());
    }

    @Test
    public void jsStationTapOpensItsParts() throws Exception {
        Screens.login("13900000092");
        JSPathActivity a = Robolectric.buildActivity(JSPathActivity.class).setup().get();
        Screens.await(() -> a.rvPathView.getChildCount() > 0);
        assertEquals(2, a.rvPathView.getAdapter().getItemCount());
        ((JsPathAdapter.ViewHolder) a.rvPathView.getChildViewHolder(a.rvPathView.getChildAt(0))).msv.contentLayout.performClick();
        assertEquals(JSPartActivityV2.class.getName(), Screens.nextName());
    }

    @Test
    public void aSavedBookIndexPastTheServersBooksStillShowsThePaths() throws Exception {
        Screens.login("13900000094");
        UserPrefs.setGlobalInt("MD_INDEX", 3);
        UserPrefs.setGlobalInt("JS_INDEX", 2);
        MDPathActivity md = Robolectric.buildActivity(MDPathActivity.class).setup().get();
        Screens.await(() -> md.bookList.size() == 3 && md.rvPathView.getChildCount() > 0);
        // With the saved index past the end, the first book is expected to be marked current.
        assertTrue(md.bookList.get(0).isCurrent);
        JSPathActivity js = Robolectric.buildActivity(JSPathActivity.class).setup().get();
        Screens.await(() -> js.rvPathView.getChildCount() > 0);
        assertEquals(2, js.rvPathView.getAdapter().getItemCount());
    }
}
