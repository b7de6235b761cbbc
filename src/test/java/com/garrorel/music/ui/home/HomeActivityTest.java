/*
 * Checks the landscape HomeActivity. Its entry buttons open their screens, and its background
 * music plays looping through FestivalMusicService and stops on the VIP button. Returning from
 * stop to resume raises Screens.launches() by more than one. The service is built by hand and its
 * binder is registered with the shadow application, so the activity's bindService reaches this
 * instance and the test can inspect its mediaPlayer.
 */
package com.garrorel.music.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.service.FestivalMusicService;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;
import com.garrorel.music.ui.music.path.JSPathActivity;
import com.garrorel.music.ui.music.path.MDPathActivity;
import com.garrorel.music.ui.person.MineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.util.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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
    public void buttonsOpenTheirScreensMusicLoopsAndForegroundPostsAppLaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Background music is enabled through the global BGM flag before the activity starts.
        UserPrefs.setGlobalBoolean("BGM", true);
        // Every data source reports a 4000 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        Intent music = new Intent(app, FestivalMusicService.class).putExtra("music_name", "level_bg_music1");
        FestivalMusicService service = Robolectric.buildService(FestivalMusicService.class, music).create().get();
        // Maps a bindService to FestivalMusicService onto this service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FestivalMusicService.class), service.onBind(music));

        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = c.get();
        // Creating the activity starts the service with music_name level_bg_music1.
        assertEquals("level_bg_music1", shadowOf(app).getNextStartedService().getStringExtra("music_name"));
        // Lets the bound service start the player before the playing and looping state is read.
        Screens.settle(400);
        assertTrue(service.mediaPlayer.isPlaying() && service.mediaPlayer.isLooping());
        // "未登录" (not logged in) is the name shown with no user.
        assertEquals("未登录", home.tvName.getText().toString());
        opens(home, R.id.iv_md_yy, MDPathActivity.class);
        opens(home, R.id.iv_yy_js, JSPathActivity.class);
        opens(home, R.id.iv_yq_kc, MusicalInstrumentClassActivity.class);
        opens(home, R.id.iv_setting, MineActivity.class);
        // The VIP button must stop the music; which screen it opens is not checked here.
        Screens.click(home, R.id.iv_vip);
        assertFalse(service.mediaPlayer.isPlaying());

        // Stopping and restarting the activity counts as a return to the foreground, and the test
        // waits until the launch count passes before + 1.
        int before = Screens.launches();
        c.pause().stop();
        c.start().resume();
        Screens.await(() -> Screens.launches() > before + 1);
    }
}
