/*
 * Collects a video from the find tab of the portrait HomeActivity, then checks that the collection
 * screen lists just that video and that the about page's user agreement opens in
 * HorizontalWebActivity. One HomeActivity is used for every step. Because of that, the find
 * fragment's first row can still be read after switching to the mine tab, and the two descriptions
 * are compared against it.
 */
package com.garrorel.music.ui.person.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.home.vertical.fragment.FindFragment;
import com.garrorel.music.ui.web.HorizontalWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectVideoActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    @Test
    public void favouritedVideosListedAndAboutOpensTheAgreement() throws Exception {
        Screens.login("13900001404");
        // The index extra picks the tab HomeActivity opens on; 2 matches fragments.get(2), the
        // FindFragment read below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        FindFragment find = (FindFragment) home.fragments.get(2);
        // The list loads asynchronously, so the test polls until the adapter holds its three
        // courses before clicking the first row.
        Screens.await(() -> find.courseAdapter.items.size() == 3);
        find.rvContent.getChildAt(0).findViewById(R.id.iv_collection).performClick();
        // The first row's focus count turning to 1 marks the collect request as finished; without
        // this wait the collection screen could load before the server had the video.
        Screens.await(() -> "1".contentEquals(((TextView) find.rvContent.getChildAt(0).findViewById(R.id.tv_focus_num)).getText()));

        Screens.click(home, R.id.tab_mine);
        Screens.click(home, R.id.layout_mine_collect);
        CollectVideoActivity collect = Screens.next(CollectVideoActivity.class);
        Screens.await(() -> collect.courseAdapter.items.size() == 1);
        assertEquals(((TextView) find.rvContent.getChildAt(0).findViewById(R.id.tv_video_describe)).getText().toString(),
                ((TextView) collect.rvContent.getChildAt(0).findViewById(R.id.tv_video_describe)).getText().toString());

        Screens.click(home, R.id.layout_mine_about);
        AboutUsActivity about = Screens.next(AboutUsActivity.class);
        Screens.click(about, R.id.tv_user_agreement);
        // The agreement page is checked through the next started intent, by its class name and its
        // web_url extra, without building that activity.
        Intent web = Screens.started();
        assertEquals(HorizontalWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").contains("/user_agreement.html"));
    }
}
