/*
 * Checks that path sounds go through the app's own players. The tone SoundPool of
 * SoundEffectPlayer must play when a part tile and a game option are tapped. The game's audio
 * player, the textbook list's player and the web page player, started through the JavaScript
 * bridge, must each play too.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.music.game.GameCrossBridgeActivity;
import com.garrorel.music.ui.music.jc.JiaoCaiActivity;
import com.garrorel.music.ui.music.jc.JiaoCaiMDFragment;
import com.garrorel.music.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import app.audio.SoundEffectPlayer;
import app.core.helper.WebJsBridge;

@RunWith(RobolectricTestRunner.class)
public class PathAudioTest {
    @Test
    public void lessonTonesGameVoiceAndTextbookPlaylistPlayThroughTheAppsPlayers() throws Exception {
        Screens.login("13900000164");
        // Every MediaPlayer data source gets a 1000 ms clip with no preparation delay, so whatever
        // URL a player sets can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MDPartActivityV2 part = Screens.lesson(101, "1");
        part.partGroup.getChildAt(1).performClick();
        // The tone pool comes from the SoundEffectPlayer singleton, so tones from both the part
        // screen and the game screen land on the same shadow.
        ShadowSoundPool tones = shadowOf(SoundEffectPlayer.getInstance().soundPool);
        assertTrue(tones.wasResourcePlayed(R.raw.heart));
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GameCrossBridgeActivity game = Robolectric.buildActivity(GameCrossBridgeActivity.class, i).setup().get();
        Screens.await(() -> game.audioPlayer.player != null && game.audioPlayer.player.isPlaying());
        game.onViewClicked(game.findViewById(R.id.option2));
        Screens.await(() -> tones.wasResourcePlayed(R.raw.selected));
        assertTrue(tones.wasResourcePlayed(R.raw.selected));

        JiaoCaiMDFragment md = (JiaoCaiMDFragment) Robolectric.buildActivity(JiaoCaiActivity.class).setup().get().fragments.get(0);
        Screens.await(() -> Screens.byText(md.rvContent, "1") != null);
        View item = Screens.byText(md.rvContent, "1");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        // Tapping the row must set isPlaying to 1 on the first content's first playlist entry and
        // start the adapter's player.
        Screens.await(() -> md.contentList.get(0).playList.get(0).isPlaying == 1);
        assertEquals(1, md.contentList.get(0).playList.get(0).isPlaying);
        assertTrue(md.adapter.player.player.isPlaying());

        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", Hosting.server() + "campaign.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        ((WebJsBridge) shadowOf(web.mWebView).getJavascriptInterface("android")).jsToAppFunc("{\"action\":\"onlineAudioPlay\",\"url\":\"" + Hosting.server() + "audio/tone.wav\",\"isLoop\":0}");
        Screens.await(() -> web.player.isPlaying());
        assertTrue(web.player.isPlaying());
    }
}
