/*
 * Covers the follow-singing game end to end, from the part screen of lesson 101. It records a take
 * over the beat, saves it, uploads it and ends the part. startPart logs in, opens the lesson and
 * taps a named part. The test then checks that the saved file, the uploaded copy and the answer
 * the server stores all agree.
 */
package com.garrorel.music.ui.music.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.music.path.MDPartActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.audio.VoiceRecorder;

@RunWith(RobolectricTestRunner.class)
public class LookSingGameTest {
    /** Logs in, opens lesson bookId's part screen and taps the part named part; returns the game it started. */
    static <T extends android.app.Activity> T startPart(String phone, int bookId, String part, Class<T> game) throws Exception {
        // Starts the server first, so the login and the lesson data come from it.
        Hosting.server();
        Screens.login(phone);
        MDPartActivityV2 a = Screens.lesson(bookId, "1");
        Screens.click(a, part);
        return Screens.next(game);
    }

    @Test
    public void aRecordingOverTheBeatIsSavedUploadedAnsweredAndEndsThePart() throws Exception {
        // The recorder needs microphone and storage permission; both are granted before the game
        // opens.
        Hosting.microphone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GameLookSingActivity g = startPart("13900001801", 101, "跟唱", GameLookSingActivity.class);

        // Tapping the mike opens the recording layout.
        Screens.click(g, R.id.iv_mike);
        assertEquals(View.VISIBLE, g.rlRecord.getVisibility());
        // The user stops once the beat has begun and the recorder runs (its thread may start after the first beat).
        Screens.await(() -> g.beatCount >= 1 && VoiceRecorder.getInstance().isRecording());
        // Stopping asks whether to keep the take; confirming it saves and uploads, and then shows
        // the next button.
        Screens.click(g, R.id.iv_word_stop_record);
        Screens.await(() -> Screens.dialogText("是否保存此录音？") != null);
        Screens.click(Screens.dialogText("确定"), "确定");
        Screens.await(() -> g.ivNext.getVisibility() == View.VISIBLE);

        byte[] saved = Files.readAllBytes(Paths.get(g.recordPath));
        // A WAV file starts with "RIFF" and has a 44-byte canonical header, so a longer file holds
        // some sample data.
        assertTrue(saved.length > 44 && new String(saved, 0, 4).equals("RIFF"));
        String url = g.currentQuestion.getUserAnswer().getUserAnswer();
        // Fetches the answer URL and requires its bytes to match the saved file exactly.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(saved, in.readAllBytes());
        }
        String book = Screens.post("findBook", "bookId", "101").getData().toString();
        // The server keeps the same URL under followSong.game18[0].userAnswer, and recording has
        // stopped.
        assertEquals(url, JSON.parseObject(book).getJSONObject("data").getJSONObject("game").getJSONObject("followSong")
                .getJSONArray("game18").getJSONObject(0).getJSONObject("userAnswer").getString("userAnswer"));
        assertEquals(View.VISIBLE, g.ivListen.getVisibility());
        assertTrue(!VoiceRecorder.getInstance().isRecording());

        // Next ends the part with the success dialog; returning closes the game.
        Screens.click(g, R.id.iv_next);
        Screens.await(() -> Screens.dialogText("闯关成功，继续努力呦！") != null);
        Screens.click(Screens.dialogText("返回路径"), "返回路径");
        assertTrue(g.isFinishing());
    }
}
