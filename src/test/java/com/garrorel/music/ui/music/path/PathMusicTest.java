/*
 * Checks the background music service of the path screens. service sets the BGM switch on the
 * settings screen, builds FestivalMusicService with a music name, and registers its binder so the
 * path screens' bindService reaches it. With the switch on, an MD path screen must start the
 * music, and Flag events must pause and resume it. With the switch off, a JS path screen must
 * leave the service without a player.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.garrorel.music.Hosting;
import com.garrorel.music.service.FestivalMusicService;
import com.garrorel.music.ui.person.vertical.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.event.Flag;

@RunWith(RobolectricTestRunner.class)
public class PathMusicTest {
    /** Robolectric's bindService does not create the service: the test creates it and hands its binder to the bind. */
    private static FestivalMusicService service(boolean bgm) {
        Robolectric.buildActivity(SettingActivity.class).setup().get().switchBgm.setChecked(bgm);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FestivalMusicService.class).putExtra("music_name", "level_bg_music1");
        FestivalMusicService s = Robolectric.buildService(FestivalMusicService.class, i).create().get();
        IBinder b = s.onBind(i);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), FestivalMusicService.class), b);
        return s;
    }

    @Test
    public void pathMusicPlaysPausesForAPartAndStaysOffWhenSwitchedOff() throws Exception {
        Hosting.server();
        // Every source gets a 1200 ms clip with no preparation delay, so the music can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1200, 0));
        FestivalMusicService s = service(true);
        MDPathActivity path = Robolectric.buildActivity(MDPathActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(s.mediaPlayer.isPlaying());
        // Flag(true) must pause the music and Flag(false) resume it, each checked right after its
        // post.
        EventBus.getDefault().post(new Flag(true));
        assertFalse(s.mediaPlayer.isPlaying());
        EventBus.getDefault().post(new Flag(false));
        assertTrue(s.mediaPlayer.isPlaying());
        path.finish();

        FestivalMusicService off = service(false);
        Robolectric.buildActivity(JSPathActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // With the switch off, the service's mediaPlayer is still null after the JS path screen
        // has set up: no player has been made.
        assertNull(off.mediaPlayer);
    }
}
