/*
 * Tests the dubbing flow under Robolectric with a simulated device. device grants storage and
 * microphone, creates the recorder's folders, makes audio playback take real time and feeds the
 * microphone silence while counting reads in heard. The first test records a take while the lesson
 * video plays, then checks that the uploaded answer is a WAV file saved under game 21. The second
 * seeds such an answer pointing at a tone file. It then checks the lyric screen, playback of the
 * dub beside a muted video, the share dialog, and deletion, which empties both the list and the
 * server's history. openDubbing reaches the hub from the JS lesson row that carries the dubbing
 * label.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.music.peiyin.HwgLyricActivity;
import com.garrorel.music.ui.music.peiyin.PlayPeiYinVideoActivity;
import app.audio.VoiceRecorder;
import com.garrorel.music.ui.music.peiyin.PeiYinVideoActivity;
import com.garrorel.music.ui.music.peiyin.PeiyinActivity;
import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class DubbingTest {
    /** Reads of the microphone. */
    static volatile int heard;

    /** The device: storage, both permissions, and a microphone giving silence at 16 kHz mono. */
    static void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One AudioRecord at 16 kHz mono 16-bit is opened, read for 320 bytes and released before
        // the custom source is set.
        AudioRecord warm = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 3200);
        warm.startRecording();
        warm.read(new byte[320], 0, 320);
        warm.stop();
        warm.release();
        // VoiceRecorder's temp and output paths need their parent folders before anything is
        // written to them.
        new File(VoiceRecorder.tempPath).getParentFile().mkdirs();
        new File(VoiceRecorder.outputPath).getParentFile().mkdirs();
        // Each written buffer blocks for its playing time: bytes × 1000 / (rate × channels × 2
        // bytes per sample). For example, 32000 bytes at 16 kHz mono last 32000 × 1000 / 32000 =
        // 1000 ms.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> sleep(data.length * 1000L / (format.getSampleRate() * format.getChannelCount() * 2)));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                heard++;
                // At 16 kHz mono 16-bit, audio runs 32 bytes per ms, so a 3200-byte read sleeps
                // 100 ms. Every read reports the full size.
                sleep(size / 32);
                return size;
            }
        });
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so a caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    static PeiyinActivity openDubbing() throws Exception {
        JSPartActivityV2 a = Robolectric.buildActivity(JSPartActivityV2.class, Screens.book(JSPartActivityV2.class, 201, "CJS", "1")).setup().get();
        Screens.await(() -> Screens.byText(a.partContainer, "配音") != null);
        ((View) Screens.byText(a.partContainer, "配音").getParent()).findViewById(R.id.llPart2).performClick();
        // The one-element array lets the lambda keep the intent it pops, since each poll removes
        // one started intent from the queue.
        Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PeiyinActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(PeiyinActivity.class, next[0]).setup().get();
    }

    @Test
    public void game21RecordsWhileTheVideoPlaysUploadsAndSubmits() throws Exception {
        device();
        Screens.login("13900001601");
        PeiyinActivity hub = openDubbing();
        // With no saved dub the hub shows its empty view, and after the take is submitted it must
        // be gone.
        assertEquals(View.VISIBLE, hub.llEmptyView.getVisibility());
        hub.onClick(hub.ivPeiyin);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PeiYinVideoActivity.class.getName(), game.getComponent().getClassName());
        ActivityController<PeiYinVideoActivity> ctl = Robolectric.buildActivity(PeiYinVideoActivity.class, game).setup();
        PeiYinVideoActivity g = ctl.get();
        // A lesson video lasts minutes, so on a device the recorder runs long before its end; this placeholder clip lasts
        // 0.5 s and its end can reach the screen right after its start. Once the video starts, the microphone is heard first.
        heard = 0;
        // When the player reports READY, this listener holds the callback until the microphone has
        // been read once or 10 s pass, polling every 5 ms.
        g.player.getPlayer().addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                for (long end = System.currentTimeMillis() + 10_000; state == Player.STATE_READY && heard == 0 && System.currentTimeMillis() < end; ) sleep(5);
            }
        });
        g.onClick(g.ivExoPlay);
        // Pressing play sets off the rest. The test waits until the hub's answer list holds one
        // entry and then expects a dialog.
        Screens.await(() -> hub.userAnswerList.size() == 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        JSONObject answer = JSON.parseArray(Screens.post("findBookGameAnswerHistory", "bookId", "201").getData().toString()).getJSONObject(0);
        assertEquals("201-rhymes-game21-1", answer.getString("gameId"));
        String url = answer.getString("userAnswer");
        try (InputStream in = new URL(url).openStream()) {
            byte[] take = in.readAllBytes();
            // A body longer than 44 bytes that starts with RIFF is a WAV header followed by audio
            // data.
            assertTrue(take.length > 44 && new String(take, 0, 4, java.nio.charset.StandardCharsets.US_ASCII).equals("RIFF"));
        }
        assertEquals(View.GONE, hub.llEmptyView.getVisibility());
    }

    @Test
    public void hubListsMyDubPlaysItOverTheMutedVideoSharesAndDeletesIt() throws Exception {
        // Every media source is reported as 1000 ms long with no preparation delay, so the dub's
        // MediaPlayer can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Screens.login("13900001602");
        // Seeds one game 21 answer whose userAnswer is the served tone file, so the hub lists one
        // row.
        Screens.post("addBookGameAnswer", "bookId", "201", "gameId", "201-rhymes-game21-1", "type", "rhymes", "subType", "21", "status", "1", "userAnswer", Hosting.server() + "audio/tone.wav");
        PeiyinActivity hub = openDubbing();
        Screens.await(() -> hub.rvRecord.getChildCount() == 1);
        View row = hub.rvRecord.getChildAt(0);

        // ivGeCi opens the lyric screen for the same book.
        hub.onClick(hub.ivGeCi);
        Intent lyric = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HwgLyricActivity l = Robolectric.buildActivity(HwgLyricActivity.class, lyric).setup().get();
        assertEquals("一闪一闪亮晶晶，满天都是小星星", l.tvLyric.getText().toString());

        row.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayPeiYinVideoActivity p = Robolectric.buildActivity(PlayPeiYinVideoActivity.class, play).setup().get();
        // videoBean.title holds a local file path. The ExoPlayer's volume is 0, and after play
        // mediaHelper's MediaPlayer is given that same path.
        assertTrue(new File(p.videoBean.title).exists());
        assertEquals(0f, p.player.getPlayer().getVolume(), 0f);
        p.onClick(p.ivExoPlay);
        Screens.await(() -> p.mediaHelper.player != null);
        assertEquals(DataSource.toDataSource(p.videoBean.title), shadowOf(p.mediaHelper.player).getDataSource());

        row.findViewById(R.id.iv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The share dialog is dismissed before delete is tapped. Deleting empties the list, brings
        // back the empty view and leaves the server's history as an empty JSON array.
        row.findViewById(R.id.iv_delete).performClick();
        Screens.await(() -> hub.userAnswerList.isEmpty());
        assertEquals(View.VISIBLE, hub.llEmptyView.getVisibility());
        assertEquals("[]", Screens.post("findBookGameAnswerHistory", "bookId", "201").getData().toString());
    }
}
