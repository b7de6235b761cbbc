/*
 * Opens the inherited WebActivity under this class, passing the page address and title as the
 * web_url and WEB_TITLE_TEXT extras.
 */
package com.garrorel.music.ui.web;

import android.content.Context;
import android.content.Intent;

/**
 * 在线客服页面: the WebActivity screen under its own name.
 */
public class KeFuH5Activity extends WebActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, KeFuH5Activity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("WEB_TITLE_TEXT", title);
        context.startActivity(intent);
    }

    /**
     * Same as start, under a second name.
     */
    public static void launch(Context context, String url, String title) {
        start(context, url, title);
    }
}
