package com.garrorel.music.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    String base;

    @Before
    public void server() throws Exception {
        base = Hosting.server();
    }

    static <T extends Activity> T open(Class<T> c, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("web_url", url);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    boolean link(WebView wv, String url) {
        return shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url.replace("@/", base));
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesLoadWithTheUserAndTitleAndGoBack() {
        UserInfoModel user = new UserInfoModel();
        user.setAccessToken("tok1");
        App.getInstance().updateUserInfo(user);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", base + "note.html").putExtra("WEB_TITLE_TEXT", "学习笔记");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        String loaded = shadowOf(web.mWebView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(base + "note.html?platform=android&version=2.3.1&agentId="));
        assertTrue(loaded, loaded.endsWith("&token=tok1"));
        assertEquals("学习笔记", web.tvTitle.getText().toString());
        shadowOf(web.mWebView).setCanGoBack(true);
        click(web, R.id.ivWebBack);
        assertEquals(1, shadowOf(web.mWebView).getGoBackInvocations());
        shadowOf(web.mWebView).setCanGoBack(false);
        click(web, R.id.ivWebBack);
        assertTrue(web.isFinishing());

        HorizontalWebActivity land = open(HorizontalWebActivity.class, base + "note.html");
        assertTrue(shadowOf(land.mWebView).getLastLoadedUrl().endsWith("&token=tok1"));
        click(land, R.id.iv_web_back);
        assertTrue(land.isFinishing());
    }

    @Test
    public void schemeLinksInAPageReachTheirScreens() {
        WebActivity web = open(WebActivity.class, base + "campaign.html");
        WebView wv = web.mWebView;
        assertFalse(link(wv, "@/note.html"));
        assertTrue(link(wv, "garrorelmusic://copy?text=MUSIC2026"));
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MUSIC2026", cm.getPrimaryClip().getItemAt(0).getText().toString());
        link(wv, "garrorelmusic://hiddenBack?type=1");
        assertEquals(View.GONE, web.ivWebBack.getVisibility());
        link(wv, "garrorelmusic://videoPlay?url=@/video/clip.mp4&img=@/img/cover.png");
        assertEquals(View.VISIBLE, web.mVideoParent.getVisibility());
        link(wv, "garrorelmusic://coupon?isLogin=1");
        assertEquals(LoginVerticalActivity.class.getName(), next(web));
        link(wv, "garrorelmusic://kefuCenter");
        assertEquals(KefuCenterActivity.class.getName(), next(web));
        link(wv, "garrorelmusic://loadUrl?url=@/note.html");
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(base + "note.html", page.getStringExtra("web_url"));
        link(wv, "garrorelmusic://loadWeb?url=@/note.html");
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith(base + "note.html?"));
        link(wv, "garrorelmusic://back");
        link(wv, "garrorelmusic://back");
        assertTrue(web.isFinishing());
    }
}
