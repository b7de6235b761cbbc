/*
 * Activity that only forwards onCreate to its base and sets no content of its own.
 */
package com.garrorel.music.ui.web.x5;

import android.os.Bundle;

public class X5WebViewActivity extends BaseWebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
