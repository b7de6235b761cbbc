/*
 * Drives the video playlist screen and then the single-clip player screen. Two VideoBeans whose
 * URLs point at Hosting.server() are passed to MusicVideoActivity.launch. The intent that call
 * starts is then used to build the playlist screen, where the test checks the question layout, the
 * list rows, the speed popup and switching clips. ExoPlayerActivity is then built directly from a
 * mediaUrl extra and left through the back key and the back button.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.meida.ExoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicVideoTest {
    private static VideoBean video(String title, String path) throws Exception {
        VideoBean v = new VideoBean();
        v.title = title;
        v.videoUrl = Hosting.server() + path;
        v.yqBookId = -1;
        return v;
    }

    @Test
    public void playlistSwitchesVideosAndSpeedAndTheOldPlayerPlaysItsIntent() throws Exception {
        List<VideoBean> list = new ArrayList<>();
        list.add(video("小星星", "video/clip.mp4"));
        list.add(video("认识节奏", "video/lesson.wav"));
        // Robolectric records started intents instead of starting screens, so the intent launch
        // produced is read back with getNextStartedActivity and passed to buildActivity. The piano
        // class screen only serves as the launching context.
        MusicVideoActivity.launch(Robolectric.buildActivity(PianoClassActivity.class).setup().get(), list);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MusicVideoActivity m = Robolectric.buildActivity(MusicVideoActivity.class, i).setup().get();
        assertEquals(View.VISIBLE, m.flQuestionLayout.getVisibility());
        // Rows exist only after the adapter binds, so the test waits for both before reading row
        // 1's title, which must match the second bean in list order.
        Screens.await(() -> m.rvList.getChildCount() == 2);
        assertEquals("认识节奏", ((TextView) m.rvList.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Playback state 4 is ExoPlayer's STATE_ENDED, so a short clip that has already finished
        // satisfies the wait as well as one still playing.
        Screens.await(() -> m.player6.isPlaying() || m.player6.getPlayer().getPlaybackState() == 4);

        m.speedButton.performClick();
        // The speed choices live in a popup window, taken as the application's latest one and
        // searched for the 1.5 label; picking it must change both the button text and the player's
        // speed.
        Screens.byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "1.5").performClick();
        assertEquals("1.5", m.speedButton.getText().toString());
        assertEquals(1.5f, m.player6.getPlaybackParameters().speed, 0f);

        // Tapping row 1 must select it and make the second bean's URL the player's current media
        // item.
        m.rvList.getChildAt(1).performClick();
        assertEquals(1, m.selectedPosition);
        assertEquals(list.get(1).videoUrl, m.player6.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        Intent old = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class).putExtra("mediaUrl", list.get(0).videoUrl);
        ExoPlayerActivity e = Robolectric.buildActivity(ExoPlayerActivity.class, old).setup().get();
        assertEquals(list.get(0).videoUrl, e.player2.getCurrentMediaItem().localConfiguration.uri.toString());
        Screens.await(() -> e.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, e.progressBar.getVisibility());
        e.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back key, then the back button before the screen is gone: released once.
        e.ivPlayerBack.performClick();
        // player2 being null shows the player was released and the field cleared by the two
        // presses, and the screen must be finishing.
        assertNull(e.player2);
        assertTrue(e.isFinishing());
    }
}
