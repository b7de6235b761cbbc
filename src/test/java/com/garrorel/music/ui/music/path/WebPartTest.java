/*
 * Checks the two web-based part tiles of lesson 1. open taps a tile and builds the
 * HorizontalWebActivity it starts. The note tile must load note.html and count as read once the
 * page finishes. The rhythm tile must accept an answer sent as a custom-scheme URL and store it
 * for book 101.
 */
package com.garrorel.music.ui.music.path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.web.HorizontalWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPartTest {
    /** Taps the part tile at index on lesson 1 and opens the web screen it starts. */
    private static HorizontalWebActivity open(int index) throws Exception {
        MDPartActivityV2 a = Screens.lesson(101, "1");
        a.partGroup.getChildAt(index).performClick();
        Screens.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HorizontalWebActivity.class, i).setup().get();
    }

    private static String speed() throws Exception {
        // Returns the speed field of the findBook reply for book 101, the read-progress text the
        // note test searches.
        return JSON.parseObject(Screens.post("findBook", "bookId", "101").getData().toString()).getString("speed");
    }

    @Test
    public void theNoteLoadsAndCountsAsRead() throws Exception {
        Screens.login("13900000096");
        HorizontalWebActivity w = open(5);
        String url = shadowOf(w.mWebView).getLastLoadedUrl();
        assertTrue(url, url.contains("note.html"));
        // Robolectric's WebView loads nothing, so the page's finish is delivered to the screen's
        // WebViewClient by hand.
        shadowOf(w.mWebView).getWebViewClient().onPageFinished(w.mWebView, url);
        Screens.settle(4000);
        assertTrue(speed().contains("games_3"));
    }

    @Test
    public void aRhythmGamePostsItsAnswerThroughTheScheme() throws Exception {
        Screens.login("13900000097");
        HorizontalWebActivity w = open(4);
        WebView v = w.mWebView;
        assertTrue(shadowOf(v).getLastLoadedUrl().contains("h5/rhythm.html"));
        String answer = "{\"bookId\":101,\"gameId\":\"101-rhythmGame-game23-1\",\"type\":\"rhythmGame\",\"subType\":23,\"status\":1}";
        WebViewClient client = shadowOf(v).getWebViewClient();
        // The JSON answer is URL-encoded into the difficulty parameter. shouldOverrideUrlLoading
        // must return true, meaning the screen handled the link itself instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(v, "garrorelmusic://mqGame?day=1&difficulty=" + Uri.encode(answer)));
        Screens.settle(4000);
        String book = Screens.post("findBook", "bookId", "101").getData().toString();
        // The stored answer is at data.game.rhythmGame.game23[0].userAnswer, and its status must
        // be the 1 that was sent.
        assertEquals(1, JSON.parseObject(book).getJSONObject("data").getJSONObject("game").getJSONObject("rhythmGame")
                .getJSONArray("game23").getJSONObject(0).getJSONObject("userAnswer").getIntValue("status"));
    }
}
