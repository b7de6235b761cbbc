/*
 * Logs in, opens the portrait home on page 2 (FindFragment) and checks its course list. Three
 * filter chips and three courses load, and the third chip narrows the list to one course whose
 * counters start at 0. Play, favourite and share each raise one counter of that row to 1. The
 * counts come back from the server, so each check waits on the row's text.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.music.path.MusicVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Reads the text of the TextView with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void filterPlayFavouriteAndShareUpdateCounts() throws Exception {
        Screens.login("13900000804");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        FindFragment find = (FindFragment) home.fragments.get(2);
        Screens.await(() -> find.courseAdapter.items.size() == 3 && find.rvHeadFilter.getChildCount() == 3);
        // The third filter chip must narrow the list to one course, "认识钢琴", with a view count of
        // 0.
        find.rvHeadFilter.getChildAt(2).performClick();
        Screens.await(() -> find.courseAdapter.items.size() == 1);
        View row = find.rvContent.getChildAt(0);
        assertEquals("认识钢琴", text(row, R.id.tv_video_describe));
        assertEquals("0", text(row, R.id.tv_see_num));

        // Play starts MusicVideoActivity and raises the view count; row 0 is looked up again on
        // each check because the list may rebind after the update.
        row.findViewById(R.id.iv_play_center).performClick();
        assertEquals(MusicVideoActivity.class.getName(), Screens.started().getComponent().getClassName());
        Screens.await(() -> "1".equals(text(find.rvContent.getChildAt(0), R.id.tv_see_num)));
        find.rvContent.getChildAt(0).findViewById(R.id.iv_collection).performClick();
        Screens.await(() -> "1".equals(text(find.rvContent.getChildAt(0), R.id.tv_focus_num)));
        find.rvContent.getChildAt(0).findViewById(R.id.iv_share).performClick();
        // Share opens a dialog, and its share_wechat item must raise the share count.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Screens.await(() -> "1".equals(text(find.rvContent.getChildAt(0), R.id.tv_share_num)));

        // The second chip lists two courses, led by "小星星".
        find.rvHeadFilter.getChildAt(1).performClick();
        Screens.await(() -> find.courseAdapter.items.size() == 2);
        assertEquals("小星星", text(find.rvContent.getChildAt(0), R.id.tv_video_describe));
    }
}
