package com.garrorel.music.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogsTest {
    @Test
    public void mineTabLinkShareAndPagePictureShareReachWeChat() throws Exception {
        // The same base is the root for both the page URL and the shared image URL, and relative
        // paths are appended to it directly.
        String base = Hosting.server();
        Screens.login("13900001407");
        // Extra index 3 is the start state this test relies on for R.id.layout_mine_share to be on
        // screen when it is clicked just below.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, i).setup().get();
        Screens.click(home, R.id.layout_mine_share);
        // getLatestDialog gives the dialog shown most recently, so this picks up whatever the
        // click opened.
        Dialog link = ShadowDialog.getLatestDialog();
        assertTrue(link instanceof KetShareSelectTypeDialog);
        link.findViewById(R.id.share_wechat).performClick();
        // Choosing WeChat must close the dialog; the request it sends is counted at the end.
        assertFalse(link.isShowing());

        i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", base + "campaign.html");
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, i).setup();
        WebActivity web = c.get();
        // The share URL goes straight into shouldOverrideUrlLoading rather than coming from a
        // loaded page; imageUrl points at the test server.
        shadowOf(web.mWebView).getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "garrorelmusic://share?imageUrl=" + base + "img/banner.png&desc=一起来唱歌");
        // The test polls instead of checking once, since the picture dialog may appear after this
        // call returns.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof ShareWXImageDialog);
        Dialog picture = ShadowDialog.getLatestDialog();
        // The click on the timeline button runs only after this settle.
        Screens.settle(400);
        picture.findViewById(R.id.timelineButton).performClick();
        assertFalse(picture.isShowing());
        c.pause().stop().destroy();
        // Each of the two shares must add one sendReq line, so a missing or an extra request fails
        // the test.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count());
    }
}
