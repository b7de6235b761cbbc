/*
 * Drives the textbook flow under Robolectric from the home screen onward. A logged-in user first
 * taps the textbook tile and gets a dialog instead of a new screen. After a payment entry of type
 * "3" is added to that user's server record, the same tap opens JiaoCaiActivity. The test then
 * plays a unit's audio and compares what the origin and the proxy serve, opens the answer screen,
 * and switches to the second fragment to start a video. tapTextbook builds a fresh HomeActivity on
 * each call, so each tap starts from a newly loaded home screen.
 */
package com.garrorel.music.ui.music.jc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.base.App;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.home.vertical.fragment.HomeFragment;
import com.garrorel.music.ui.music.path.MusicVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;

import app.audio.StreamPlayer;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class JiaoCaiActivityTest {
    /**
     * Reads the whole response body at the URL; the test uses it to compare the origin file with
     * what the proxy returns.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static Intent tapTextbook() throws Exception {
        // The tap comes only after the first home fragment has its indexBook and a 400 ms settle,
        // so the click is handled with the book data in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment f = (HomeFragment) home.fragments.get(0);
        Screens.await(() -> f.indexBook != null);
        Screens.settle(400);
        Screens.click(home, R.id.iv_jc_test);
        // Null here means no activity was started, which the first check reads as the purchase
        // gate stopping the tap.
        return Screens.nextIntent();
    }

    @Test
    public void textbookNeedsThePurchaseThenPlaysAudioShowsAnswersAndVideos() throws Exception {
        // Every media source is reported as 1000 ms long with no preparation delay, so
        // ShadowMediaPlayer can prepare and play the unit's audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Screens.login("13900001603");
        assertNull(tapTextbook());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A payment detail with type "3" on this user's record is what the second tap needs to get
        // past the dialog.
        JSONObject paid = new JSONObject();
        paid.put("type", "3");
        StandInServer.api().users.get("13900001603").paymentDetails.add(paid);
        Intent i = tapTextbook();
        assertEquals(JiaoCaiActivity.class.getName(), i.getComponent().getClassName());
        JiaoCaiActivity jc = Robolectric.buildActivity(JiaoCaiActivity.class, i).setup().get();
        JiaoCaiMDFragment md = (JiaoCaiMDFragment) jc.fragments.get(0);
        Screens.await(() -> md.adapter != null && md.rvContent.getChildCount() > 0);
        assertEquals(View.VISIBLE, jc.ivJcAnswer.getVisibility());

        // The first content row holds a nested list of units, and two are expected.
        ViewGroup units = md.rvContent.getChildAt(0).findViewById(R.id.rv_content);
        Screens.await(() -> units.getChildCount() == 2);
        units.getChildAt(0).performClick();
        StreamPlayer player = md.adapter.player;
        String origin = Hosting.server() + "audio/tone.wav";
        String proxied = App.getInstance().getProxyUrl(origin);
        // The player must get the proxy's URL rather than the origin, and both URLs must yield
        // identical bytes.
        assertEquals(DataSource.toDataSource(proxied), shadowOf(player.player).getDataSource());
        assertArrayEquals(get(origin), get(proxied));
        // isPlaying == 1 on the first track of the first content entry marks the tapped unit as
        // playing.
        Screens.await(() -> md.contentList.get(0).playList.get(0).isPlaying == 1);

        jc.ivJcAnswer.performClick();
        Intent answers = Screens.nextIntent();
        JiaoCaiAnswerActivity a = Robolectric.buildActivity(JiaoCaiAnswerActivity.class, answers).setup().get();
        Screens.await(() -> a.answerList.size() == 1);

        // rlYg switches to the second fragment, whose single row opens MusicVideoActivity.
        jc.rlYg.performClick();
        JiaoCaiJSFragment js = (JiaoCaiJSFragment) jc.fragments.get(1);
        Screens.await(() -> js.rvContent.getChildCount() == 1);
        js.rvContent.getChildAt(0).performClick();
        Intent video = Screens.nextIntent();
        assertEquals(MusicVideoActivity.class.getName(), video.getComponent().getClassName());
    }
}
