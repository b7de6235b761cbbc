/*
 * Exercises the app's web screens: WebActivity, HorizontalWebActivity, KeFuH5Activity, the H5
 * popup dialogs and the X5 screen. Robolectric's WebView loads nothing, so tests read the URL it
 * was asked to load. They drive navigation by calling the page's WebViewClient, WebChromeClient or
 * android JavaScript bridge directly. link() replaces @/ with the base address stored from
 * Hosting.server(), and settle, click and js idle the main looper so posted work runs before
 * assertions. Shares collects the Tag events a WeChat share answer posts on EventBus.
 */
package com.garrorel.music.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.widget.TextView;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.core.helper.WebJsBridge;

import app.event.Tag;
import app.oss.RequestManager;

import com.garrorel.music.Hosting;
import com.garrorel.music.Screens;
import com.garrorel.music.WeChatApp;
import com.garrorel.music.ui.web.x5.X5WebViewActivity;
import com.garrorel.music.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.garrorel.music.bean.PopupModel;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.garrorel.music.widget.ShareWXImageDialog;
import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;
import com.garrorel.music.ui.view.FlakeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Set before each test from Hosting.server(); the page URLs in these tests are built on it.
     */
    String base;

    /**
     * EventBus subscriber that records each Tag it receives in order; it is registered only around
     * the WeChat answer, so it counts just that answer's events.
     */
    public static class Shares {
        final List<Tag> shared = new ArrayList<>();

        @Subscribe
        public void onShared(Tag t) {
            shared.add(t);
        }
    }

    @Before
    public void server() throws Exception {
        base = Hosting.server();
    }

    /**
     * Builds and fully sets up an activity of class c with url in the web_url extra.
     */
    static <T extends Activity> T open(Class<T> c, String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("web_url", url);
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Alternates real sleeps with looper idling in 50 ms steps, so replies on other threads and
     * the main-thread work they post both run; ms 120 gives steps at 0, 50 and 100, 150 ms in all.
     */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Idles the looper before and after the click so pending work has run and whatever the click
     * posts runs too.
     */
    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the WebViewClient's answer: true means the app handled the link itself, false lets
     * the WebView load it. Each @/ becomes base, so @/note.html turns into base + note.html.
     */
    boolean link(WebView wv, String url) {
        return shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, url.replace("@/", base));
    }

    /**
     * Calls the method a page script would call on the bridge, then runs what that call posted to
     * the main thread.
     */
    static void js(WebJsBridge bridge, String json) {
        bridge.jsToAppFunc(json);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the next started activity of a, so each call consumes one start and returns its class
     * name.
     */
    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pagesLoadWithTheUserAndTitleAndGoBack() {
        // The access token set here must appear as the token parameter at the end of the loaded
        // URL, after platform, version and agentId; the title extra becomes the toolbar text.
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
        // setCanGoBack decides what the back arrow does: with history it calls goBack once,
        // without it finishes the screen.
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
        // A link to the same server is left to the WebView; an outside https link is handled by
        // starting an activity with that URL as data.
        assertFalse(link(wv, "@/note.html"));
        assertTrue(link(wv, "https://elsewhere.example/page.html"));
        assertEquals("https://elsewhere.example/page.html", shadowOf(web).getNextStartedActivity().getDataString());
        // copy puts its text parameter on the clipboard as the primary clip.
        assertTrue(link(wv, "garrorelmusic://copy?text=MUSIC2026"));
        ClipboardManager cm = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("MUSIC2026", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // hiddenBack with type 1 hides the back arrow, and videoPlay then shows the video
        // container.
        link(wv, "garrorelmusic://hiddenBack?type=1");
        assertEquals(View.GONE, web.ivWebBack.getVisibility());
        link(wv, "garrorelmusic://videoPlay?url=@/video/clip.mp4&img=@/img/cover.png");
        assertEquals(View.VISIBLE, web.mVideoParent.getVisibility());
        // coupon with isLogin=1 leads to LoginVerticalActivity here.
        link(wv, "garrorelmusic://coupon?isLogin=1");
        assertEquals(LoginVerticalActivity.class.getName(), next(web));
        link(wv, "garrorelmusic://kefuCenter");
        assertEquals(KefuCenterActivity.class.getName(), next(web));
        // loadUrl opens the URL in a new web screen, while loadWeb below loads it into this page's
        // WebView with the query parameters added.
        link(wv, "garrorelmusic://loadUrl?url=@/note.html");
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(base + "note.html", page.getStringExtra("web_url"));
        link(wv, "garrorelmusic://loadWeb?url=@/note.html");
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith(base + "note.html?"));
        link(wv, "garrorelmusic://showFlower");
        // showFlower adds a FlakeView as the last child of the web container.
        FlakeView flakes = (FlakeView) web.mWebParent.getChildAt(web.mWebParent.getChildCount() - 1);
        flakes.layout(0, 0, 360, 640);
        // Turned while the flakes fall: the new ones keep falling.
        flakes.layout(0, 0, 640, 360);
        // After the second layout, the view must still hold 400 flakes.
        assertEquals(400, flakes.getNumFlakes());
        link(wv, "garrorelmusic://back");
        link(wv, "garrorelmusic://back");
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBridgeAPageScriptCallsReachesItsActions() {
        WebActivity web = open(WebActivity.class, base + "campaign.html");
        // The bridge is the object the activity registered under the name android, the one page
        // scripts call.
        WebJsBridge bridge = (WebJsBridge) shadowOf(web.mWebView).getJavascriptInterface("android");
        // Each JSON message names an action; openWxCustomer and openUrl without a URL answer with
        // toasts and do not navigate.
        js(bridge, "{\"action\":\"openWxCustomer\"}");
        assertEquals("暂无法跳转客服页面~", ShadowToast.getTextOfLatestToast());
        js(bridge, "{\"action\":\"openUrl\"}");
        assertEquals("网页地址有误", ShadowToast.getTextOfLatestToast());
        js(bridge, "{\"action\":\"loadUrl\",\"url\":\"" + base + "note.html\"}");
        assertEquals(HorizontalWebActivity.class.getName(), next(web));
        js(bridge, "{\"action\":\"login\"}");
        assertEquals(LoginActivityV2.class.getName(), next(web));
        js(bridge, "{\"action\":\"hiddenBack\",\"type\":\"1\"}");
        assertEquals(View.GONE, web.ivWebBack.getVisibility());
        // reloadWebVC reloads by loading a javascript: URL into the WebView.
        js(bridge, "{\"action\":\"reloadWebVC\"}");
        assertEquals("javascript:window.location.reload(true)", shadowOf(web.mWebView).getLastLoadedUrl());
        js(bridge, "{\"action\":\"loadHtml5\",\"url\":\"" + base + "note.html\"}");
        assertTrue(shadowOf(web.mWebView).getLastLoadedUrl().startsWith(base + "note.html?"));
        // popController with index 1 finishes the screen.
        js(bridge, "{\"action\":\"popController\",\"index\":\"1\"}");
        assertTrue(web.isFinishing());
    }

    @Test
    public void kefuAsksTheServerForTheServicePage() throws Exception {
        HorizontalWebActivity land = open(HorizontalWebActivity.class, base + "campaign.html");
        // kefu does not open a page at once: the next screen only starts after a server answer, so
        // the test settles 1.5 s before expecting KeFuH5Activity.
        link(land.mWebView, "garrorelmusic://kefu");
        settle(1500);
        Intent kefu = shadowOf(land).getNextStartedActivity();
        assertEquals(KeFuH5Activity.class.getName(), kefu.getComponent().getClassName());
        KeFuH5Activity page = Robolectric.buildActivity(KeFuH5Activity.class, kefu).setup().get();
        assertEquals("在线客服", page.tvTitle.getText().toString());
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(base + "kefu.html?"));
    }

    @Test
    public void popupsAreRecordedShownOnceADayAndTheirButtonsWork() throws Exception {
        Screens.login("13900000015");
        ArrayList<PopupModel> list = new ArrayList<>();
        // The first argument serves as the popup id the server records when shown, and the fourth
        // as the page URL.
        list.add(new PopupModel(1, 2, "h5", base + "popup.html", 0));
        list.add(new PopupModel(2, 1, "h5", base + "index.html", 0));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), H5DialogActivity.class).putExtra("PopupList", list);
        H5DialogActivity popup = Robolectric.buildActivity(H5DialogActivity.class, i).setup().get();
        assertTrue(shadowOf(popup.mWebView).getLastLoadedUrl().startsWith(base + "popup.html?"));
        settle(500);
        assertTrue(StandInServer.api().users.get("13900000015").popups.contains(1L));
        // Once shown, popup 1 is not due again today, while popup 2, not yet shown, still is.
        assertFalse(RequestManager.getInstance().shouldShowPopup(list.get(0)));
        assertTrue(RequestManager.getInstance().shouldShowPopup(list.get(1)));
        assertFalse(link(popup.mWebView, "@/popup.html"));
        assertTrue(link(popup.mWebView, "https://elsewhere.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(popup).getNextStartedActivity().getAction());

        // loadWeb in a popup opens a WebActivity with the title parameter as WEB_TITLE_TEXT and
        // moves the dialog on to the next popup, index.html.
        link(popup.mWebView, "garrorelmusic://loadWeb?url=@/campaign.html&title=儿童音乐节");
        Intent web = shadowOf(popup).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("儿童音乐节", web.getStringExtra("WEB_TITLE_TEXT"));
        assertTrue(shadowOf(popup.mWebView).getLastLoadedUrl().startsWith(base + "index.html?"));
        // back on the last popup finishes the dialog.
        link(popup.mWebView, "garrorelmusic://back");
        assertTrue(popup.isFinishing());

        // The landscape dialog reuses the same list and opens at index.html, because popup 1 was
        // already shown today.
        H5DialogActivityHorizontal land = Robolectric.buildActivity(H5DialogActivityHorizontal.class, i).setup().get();
        assertTrue(shadowOf(land.mWebView).getLastLoadedUrl().startsWith(base + "index.html?"));
        link(land.mWebView, "garrorelmusic://loadUrl?url=@/note.html");
        // loadUrl on the last popup starts the web screen and also closes the dialog.
        assertEquals(base + "note.html", shadowOf(land).getNextStartedActivity().getStringExtra("web_url"));
        assertTrue(land.isFinishing());
    }

    @Test
    public void aNotFoundPopupSkipsOnlyItselfAndAShareWithoutLinkKeepsThePopup() {
        ArrayList<PopupModel> list = new ArrayList<>();
        // The first page is not found; once its title reports 404, only that entry is skipped and
        // the next, popup.html, loads.
        list.add(new PopupModel(1, 1, "h5", base + "404.html", 0));
        list.add(new PopupModel(2, 1, "h5", base + "popup.html", 0));
        list.add(new PopupModel(3, 1, "h5", base + "index.html", 0));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), H5DialogActivity.class).putExtra("PopupList", list);
        H5DialogActivity popup = Robolectric.buildActivity(H5DialogActivity.class, i).setup().get();
        WebView wv = popup.mWebView;
        // Robolectric's WebView calls neither back: the not-found page ends, then its title comes.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        shadowOf(wv).getWebChromeClient().onReceivedTitle(wv, "404 Not Found");
        // The third entry is not reached, so the dialog moves on by one entry per failed page.
        assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith(base + "popup.html?"));
        // share without a linkUrl is still handled by the app and leaves the popup open.
        assertTrue(link(wv, "garrorelmusic://share"));
        assertFalse(popup.isFinishing());
    }

    @Test
    public void sharingALinkOrPictureSendsToWeChatAndItsAnswerIsAnnounced() throws Exception {
        WebActivity web = open(WebActivity.class, base + "campaign.html");
        // The linkUrl is percent-encoded once and its inner & twice, as %2526, so after decoding,
        // title and desc stay inside linkUrl's own query; the dialog takes desc as content and the
        // link without its query as imagePath.
        link(web.mWebView, "garrorelmusic://share?linkUrl=@/campaign.html%3Ftitle%3D儿童音乐节%2526desc%3D一起来唱歌");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof KetShareSelectTypeDialog);
        assertEquals("一起来唱歌", ((KetShareSelectTypeDialog) d).content);
        assertEquals(base + "campaign.html", ((KetShareSelectTypeDialog) d).imagePath);
        d.findViewById(R.id.share_wechat).performClick();
        // Tapping the WeChat button closes the dialog and sends the request; settling lets that
        // work finish.
        assertFalse(d.isShowing());
        settle(500);
        // Builds the picture-share dialog directly with a 200 by 200 bitmap; idling the looper
        // lets it finish setting up before the timeline button is tapped.
        new ShareWXImageDialog(web, R.style.ShareWebDialogTheme, "", "看我的画", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)).show();
        d = ShadowDialog.getLatestDialog();
        assertEquals("看我的画", ((TextView) d.findViewById(R.id.tv_desc)).getText().toString());
        ShadowLooper.idleMainLooper();
        d.findViewById(R.id.timelineButton).performClick();
        assertFalse(d.isShowing());
        // Each share sends one request that logs a sendReq line under the WeChat SDK's tag, so the
        // link and the picture give two lines.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count());

        Shares subscriber = new Shares();
        EventBus.getDefault().register(subscriber);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        // WeChatApp.answer wraps the response in an intent for WXEntryActivity; a successful share
        // answer must post exactly one Tag event and finish the entry screen.
        WXEntryActivity entry = Screens.open(WXEntryActivity.class, WeChatApp.answer(web, resp));
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, subscriber.shared.size());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void x5ScreenOpensAndCloses() {
        // The X5 screen is opened with no URL extra and must finish on back.
        X5WebViewActivity x5 = Screens.open(X5WebViewActivity.class);
        x5.onBackPressed();
        assertTrue(x5.isFinishing());
    }
}
