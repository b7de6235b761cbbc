/*
 * Landscape counterpart of the H5 popup queue, marked deprecated: it reads popups from the
 * "PopupList" intent extra, applies the same per-id daily rules kept in UserPrefs, and loads each
 * URL into a transparent WebView. Navigations from the page act as commands that open login or
 * other web screens and then advance the queue. Unlike the portrait version, it has no video or
 * copy commands, opens both web commands in HorizontalWebActivity, and uses LoginActivityV2. The
 * queue empties through the back key, "back" links or error titles, and the activity finishes once
 * nothing is left.
 */
package com.garrorel.music.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.PopupModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalWebActivity;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.widget.KetShareSelectTypeDialog;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.ListUtil;
import app.util.UserPrefs;
import app.core.helper.WebJsBridge;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * H5 弹窗页面
 */
@Deprecated
public class H5DialogActivityHorizontal extends BaseHorizontalWebActivity {
    /**
     * Stays null until setupWebView runs, so a later intent does not configure the WebView a
     * second time.
     */
    public WebSettings webSettings;
    /**
     * Popups waiting to be shown, consumed from the front by pollNextPopup and replaced on every
     * loadPopupList call.
     */
    public LinkedList<PopupModel> popupList;
    /**
     * Set by H5DialogActivityHorizontal_ViewBinding during ButterKnife.bind in onCreate.
     */
    @BindView(2131297417)
    public WebView mWebView;

    /**
     * Posts the popup id to "addPopupHistory" without waiting; the success and failure callbacks
     * do nothing.
     */
    public final void recordPopupHistory(long id){
        JsonParams params = new JsonParams();
        params.putSafely("popupId",id);
        RequestManager.getInstance().postRequest("addPopupHistory", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String response, BaseModel model) {

            }

            @Override
            public void onFailure(String msg, String code) {

            }
        });

    }

    /**
     * Type 1 always shows. Other types show the first time and save today's date; type 2 shows
     * again only on a different day, and type 3 is skipped once a date exists. Skipped popups
     * recurse into the next one, and an empty queue finishes the activity.
     */
    public void showNextPopup() {
        PopupModel popupModel = pollNextPopup();
        if( popupModel != null ){
            int popupType = popupModel.getPopupType();
            // E.g. popup id 7 uses the key "Activity7"; the saved value is a yyyy-MM-dd string
            // compared by equality.
            String activityKey = "Activity" + popupModel.getId();
            String lastDate = UserPrefs.getGlobalString(activityKey);
            if( popupType == 1 ){
                showPopup(popupModel.getUrl(), popupModel.getId());
            } else{
                String todayDateStr = DateFormatUtils.formatDate(new Date(), "yyyy-MM-dd");
                if( TextUtils.isEmpty(lastDate) ){
                    showPopup(popupModel.getUrl(), popupModel.getId());
                    UserPrefs.setGlobalString(activityKey, todayDateStr);
                } else{
                    if( popupType == 2){
                        if( !todayDateStr.equals(lastDate) ){
                            showPopup(popupModel.getUrl(), popupModel.getId());
                            UserPrefs.setGlobalString(activityKey, todayDateStr);
                        } else {
                            showNextPopup();
                        }
                    } else if ( popupType == 3){
                        showNextPopup();
                    }

                }
            }
        } else {
            finish();
        }
    }

    /**
     * Replaces the queue and shows its first entry; the WebView is set up only for a non-empty
     * list on the first call.
     */
    public final void loadPopupList(Intent intent) {
        List<PopupModel> list = (List<PopupModel>) intent.getSerializableExtra("PopupList");
        popupList = new LinkedList<>(list);
        if( !ListUtil.isEmpty(popupList) ){
            if( webSettings == null ){
                setupWebView();
            }
        }
        showNextPopup();
    }

    /**
     * Applies the same WebView setup as the portrait popup: storage on, cache off, fixed zoom,
     * JavaScript with a bridge and a transparent background, plus the command-handling clients.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);//开启data storage
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不启用缓存
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true); //启用JS脚本
        // The bridge appears to page scripts as the global "android"; it depends on JavaScript
        // being enabled just above.
        mWebView.addJavascriptInterface(new WebJsBridge(this), "android");
        webSettings.setPluginState(WebSettings.PluginState.ON); //启用插件支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //允许https页面加载http图片等资源，不允许加载http脚本
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//设置MIXED_CONTENT_COMPATIBILITY_MODE
        }
        mWebView.setBackgroundColor(0); //设置背景透明
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                Log.i("----->", "onLoadResource = " + url);
                super.onLoadResource(view, url);
            }

            // Hides the loading indicator for every finished page, including error pages.
            @Override
            public void onPageFinished(WebView view, String url) {
                String title = view.getTitle();
                dismissLoading();
                Log.i("----->", "onPageFinished:" + title);
            }

            // Shows the loading indicator for each load, including every popup that showPopup
            // starts.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("----->", "onPageStarted");
                showLoading();
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("----->", "onReceivedError");
                /*
                 * 当你的网络发生异常，Webview就会跳出自己的错误界面。
                 * 如果我们不想看到这个页面时,可重写WebViewClient类的onReceivedError()方法来实现。
                 * 需要注意的是，要想WebViewClient类生效，必须将其设置给WebView。即：webView.setWebViewClient( ... )
                 */
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }


            // The host of the URI selects the command, and returning true keeps the WebView from
            // loading the link. Checks run in order, so a logged-out user clicking any link with
            // isLogin=1 reaches login first, without the queue advancing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("----->", "shouldOverrideUrlLoading:" + url);
                Uri uri = Uri.parse(url);
                if ("1".equals(uri.getQueryParameter("isLogin"))) {
                    if (!UserPrefs.isLoggedIn()) {//判断用户是否登录
                        LoginActivityV2.start(activityContext);
                        return true;
                    }
                }
                String host = uri.getHost();
                /**
                 * 点击返回按钮
                 */
                if ("back".equals(host)) {
                    showNextPopup();
                    return true;
                }

                /**
                 * 点击跳转到横版WebView页面
                 */
                if (url.contains("//loadUrl?url")) {
                    String targetUrl = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(targetUrl)) {
                        targetUrl = Uri.decode(targetUrl);
                        HorizontalWebActivity.launchWithUrl(activityContext, targetUrl);
                    }
                    showNextPopup();
                    return true;
                }

                /**
                 * 点击跳转到WebView页面
                 */
                if (url.contains("//loadWeb?url")) {
                    String webPageUrl = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(webPageUrl)) {
                        webPageUrl = Uri.decode(webPageUrl);
                        HorizontalWebActivity.launchWithUrl(activityContext, webPageUrl);
                    }
                    showNextPopup();
                    return true;
                }

                /**
                 * 点击跳转到登录页面
                 */
                if ("login".equals(host)) {
                    LoginActivityV2.start(activityContext);
                    showNextPopup();
                    return true;
                }

                /**
                 * 点击分享按钮
                 */
                if ("share".equals(host)) {
                    // Without linkUrl the click is consumed and nothing is shown.
                    String shareUrlList = uri.getQueryParameter("linkUrl");
                    if (shareUrlList == null) {
                        return true;
                    }
                    // E.g. "pic.png&title=Hi&desc=Fun" yields icon "pic.png", title "Hi" and
                    // description "Fun"; pairs containing a second "=" are ignored and the
                    // defaults stay.
                    String[] list = shareUrlList.split("&");
                    String shareTitle = "Maplewood Kids";
                    String shareDesc = "Maplewood Kids";
                    for (String str : list) {
                        if( str.startsWith("title")){
                            String[] temp = str.split("=");
                            if( temp.length == 2 ){
                                shareTitle = temp[1];
                            }
                        }
                        if( str.startsWith("desc")){
                            String[] temp = str.split("=");
                            if( temp.length == 2 ){
                                shareDesc = temp[1];
                            }
                        }
                    }
                    // Always the first item, even when that item is a title or desc pair.
                    String iconPath = Uri.decode(list[0]);
                    // The share dialog opens over the current popup, which stays queued in place
                    // because the queue does not advance.
                    KetShareSelectTypeDialog mKetPetShareCountryDialog = new KetShareSelectTypeDialog(activityContext, 2131755230, shareTitle, shareDesc, iconPath);
                    mKetPetShareCountryDialog.show();
                    return true;
                }

                // Anything not recognised goes to openElsewhere, and the WebView loads it only
                // when that call returns false.
                if (openElsewhere(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        // An error-like title moves straight to the next popup; the loading indicator is reset by
        // the next page's start and finish callbacks.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.contains("网页无法打开") || title.contains("找不到网页") || title.contains("404")) {
                    showNextPopup();
                }
            }
        });
    }

    /**
     * Loads the popup URL through AppUtils.buildWebUrl and records the view right away, before the
     * page finishes.
     */
    public final void showPopup(String targetUrl, long popupId ) {
        mWebView.loadUrl(AppUtils.buildWebUrl(targetUrl));
        recordPopupHistory(popupId);
    }

    /**
     * Returns and removes the first popup, or null when none remain; popupList must already be
     * set.
     */
    public PopupModel pollNextPopup() {
        if (popupList.size() != 0)
            return popupList.removeFirst();
        else
            return null;
    }

    /**
     * Binding must happen before loadPopupList, because setupWebView uses mWebView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_h5_dialog);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Intent intent = getIntent();



        setupCutoutDisplay();
        loadPopupList(intent);
    }

    /**
     * Back closes only the current popup by showing the next one, so the activity finishes only
     * after the last popup.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNextPopup();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new intent discards the remaining queue, replaces it with the new list and shows its first
     * popup immediately.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadPopupList(intent);
    }
}
