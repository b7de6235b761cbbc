/*
 * Shows a web payment page in a WebView, loading the URL from the intent extra "url" with
 * JavaScript enabled. Every navigation goes through shouldOverrideUrlLoading. For the intent's
 * channel, a URL that carries that channel's completion marker closes the page, and any other URL
 * is loaded in the same view. When the page is destroyed, the WebView is torn down and an Overlay
 * event is posted over EventBus, which BasePayment turns into a recharge result query.
 */
package com.garrorel.music.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.event.Overlay;

import org.greenrobot.eventbus.EventBus;

/**
 * 易宝web支付
 *
 */
public class CZ_YiBao extends BaseHorizontalActivity {

    @BindView(R.id.webView)
    public WebView webView;

    public String url = "";
    /**
     * Must be present in the intent, because a switch on a null String throws
     * NullPointerException.
     */
    public String channel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        channel = getIntent().getStringExtra("channel");
        setContentView(R.layout.activity_yi_bao);
    }

    @Override
    public void onViewBound() {
        switch (channel) {
            case "yeepay":
                break;
            case "xfwap":
                break;
        }
        // The page starts loading before JavaScript is enabled and before the clients are set.
        webView.loadUrl(url);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                switch (channel) {
                    case "yeepay":
                        // For the first channel, reaching either of two merchant host substrings
                        // counts as the end of the payment, and the page closes.
                        if (url.contains("merchant-one.example") || url.contains("merchant-two.example")) {
                            CZ_YiBao.this.finish();
                        } else {
                            view.loadUrl(url);
                        }
                        break;
                    case "xfwap":
                        // For the "xfwap" channel, any URL that contains "payStatus" closes the
                        // page; for example, a return URL that carries that query key finishes the
                        // activity.
                        if (url.contains("payStatus")) {
                            CZ_YiBao.this.finish();
                        } else {
                            view.loadUrl(url);
                        }
                        break;
                }
                // Non-http schemes are handed to another app. This check runs after the channel
                // switch, so such a URL may also have been passed to loadUrl. A URL that no app
                // handles is ignored.
                if (!url.startsWith("http")) {
                    Intent in = new Intent();
                    in.setAction("android.intent.action.VIEW");
                    in.setData(Uri.parse(url));
                    try {
                        startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        // no app installed for this scheme
                    }
                }
                // Returning true stops the WebView from loading the URL itself, so only the
                // loadUrl calls above navigate; with any other channel, an http URL is not loaded
                // at all.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because the field is set to null after teardown and may be null if
        // binding never happened.
        if(webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }

        // Posted after teardown on every destroy, whether the payment finished or was abandoned,
        // so the payer always checks the order's real status.
        EventBus.getDefault().post(new Overlay());
    }
}
