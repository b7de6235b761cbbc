/*
 * Checks that a cartoon video opened from a lesson part hands off to its game at the stored
 * insertion point and then carries on. The first game position is 1000 ms. tickAt at 500 ms starts
 * nothing, while tickAt at 1500 ms, past the point, starts GameCrossBridgeActivity and sets
 * resumePending. A pause and resume of the activity then leaves the player set to play and in time
 * clears resumePending.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrorel.music.Screens;
import com.garrorel.music.ui.music.game.GameCrossBridgeActivity;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CartoonVideoTest {
    /** Robolectric's audio track plays a clip out at once, so the test moves the paused player and lets one progress tick run. */
    private static void tickAt(CartoonVideoActivity c, long ms) {
        c.player5.getPlayer().seekTo(ms);
        c.player5.setStartOrPause(true);
        c.player5.setStartOrPause(false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theGameOpensAtItsInsertionPointAndTheVideoGoesOnAfterIt() throws Exception {
        Screens.login("13900000095");
        MDPartActivityV2 a = Screens.lesson(101, "1");
        a.partGroup.getChildAt(0).performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent cartoon = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CartoonVideoActivity> ctl = Robolectric.buildActivity(CartoonVideoActivity.class, cartoon).setup();
        CartoonVideoActivity c = ctl.get();
        assertEquals(1000L, (long) c.video.gamePositionList.get(0));

        tickAt(c, 500);
        assertEquals(null, Screens.nextName());
        tickAt(c, 1500);
        assertEquals(GameCrossBridgeActivity.class.getName(), Screens.nextName());
        // resumePending marks that the video must go on when the screen returns, and the
        // pause/resume cycle below acts as the return from the game.
        assertTrue(c.resumePending);

        ctl.pause().resume();
        ExoPlayer p = c.player5.getPlayer();
        assertTrue(p.getPlayWhenReady());
        Screens.await(() -> !c.resumePending);
        assertFalse(c.resumePending);
    }
}
