/*
 * Checks three customer-service entry points: KefuCenterActivity reached from the portrait mine
 * tab, the service tab of the landscape MineActivity, and the WxKeFuActivity web page. The shared
 * helper dialsAndAsksForWeChat clicks a dial view and a WeChat view on either activity. It asserts
 * the dial intent and the toast shown because WeChat is not installed under Robolectric.
 */
package com.garrorel.music.ui.person.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garrorel.music.Hosting;
import com.garrorel.music.R;
import com.garrorel.music.Screens;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.person.MineActivity;
import com.garrorel.music.ui.person.WxKeFuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.WebUrls;
import app.util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class KefuCenterActivityTest {
    @Before
    public void server() throws Exception {
        Hosting.server();
    }

    /**
     * Takes view ids instead of views because the two screens give their dial and WeChat views
     * different ids; the dial intent must use ACTION_DIAL with the tel: URI built from
     * AppConstants.servicePhone.
     */
    private static void dialsAndAsksForWeChat(Activity a, int dial, int wechat) throws Exception {
        Screens.click(a, dial);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + AppConstants.servicePhone, call.getDataString());
        assertEquals("请先安装微信", Screens.toastAfter(a.findViewById(wechat)::performClick));
    }

    @Test
    public void serviceCenterAndLandscapeServiceTabDialAndOpenWeChatService() throws Exception {
        Screens.login("13900001405");
        // Index 3 opens HomeActivity on the mine tab, where layout_mine_kefu is clicked.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("index", 3);
        HomeActivity home = Screens.open(HomeActivity.class, i);
        Screens.click(home, R.id.layout_mine_kefu);
        KefuCenterActivity kefu = Screens.next(KefuCenterActivity.class);
        assertEquals("客服中心", kefu.getVb().title.tvTitle.getText().toString());
        dialsAndAsksForWeChat(kefu, R.id.leftImage, R.id.rightImage);

        MineActivity mine = Screens.open(MineActivity.class);
        Screens.click(mine, R.id.fl_mine_service);
        // The service tab shows the same number that the dial intent below must carry.
        assertEquals(AppConstants.servicePhone, ((android.widget.TextView) mine.findViewById(R.id.tv_mine_phone)).getText().toString());
        dialsAndAsksForWeChat(mine, R.id.tv_phone, R.id.tv_mail);
    }

    @Test
    public void weChatServicePageLoadsTheServiceRouteAndDialsItsTelLinks() {
        WxKeFuActivity page = Screens.open(WxKeFuActivity.class);
        assertEquals(WebUrls.customerServiceRoute, shadowOf(page.mWebView).getLastLoadedUrl());
        // Robolectric's WebView never navigates, so the page's WebViewClient is called directly; a
        // tel: link must start an activity whose data is that same URI.
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, "tel:4000000000");
        assertEquals("tel:4000000000", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Screens.click(page, R.id.iv_ket_purchase_back);
        assertTrue(page.isFinishing());
    }
}
