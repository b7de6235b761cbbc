/*
 * Shows a customer-service web page in a WebView, with a back button that closes the screen.
 * initWebView enables JavaScript, turns off caching, intercepts every navigation and then loads
 * the service route. Intercepted links containing "tel:" go to the phone dialer. Because the
 * override always returns true, the WebView itself follows no link after the initial load.
 */
package com.garrorel.music.ui.person;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.config.WebUrls;
import app.util.AppUtils;
import app.util.ResourceHelper;

public class WxKeFuActivity extends BaseHorizontalActivity{
    @BindView(R.id.iv_ket_purchase_back)
    public ImageView ivKetPurchaseBack;
    @BindView(R.id.mWebView)
    public WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxkefu);
        ButterKnife.bind(this);
        initWebView();
    }

    public final void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the page come from the network on every visit.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断如果点击了拨打电话超链接
                if(!url.equals(ResourceHelper.getString(R.string.kefu_intent_url) + "://kefu")&&url.contains("tel:")){
                    // Splitting "tel:123" gives ["tel", "123"] and dials 123; a URL with any other
                    // number of colons gives a different length and is ignored.
                    String[] s=url.split(":");
                    if(s.length==2){
                        AppUtils.dialPhone(s[1],WxKeFuActivity.this);
                    }
                }
                // Returning true cancels the WebView's own navigation for every URL, phone link or
                // not.
                return true;
            }
        });
        mWebView.loadUrl(WebUrls.customerServiceRoute);
    }

    @OnClick(R.id.iv_ket_purchase_back)
    public void onViewClicked() {
        finish();
    }
}
