/*
 * Shows either a web page or a native video player in one screen, and turns links in the app's own
 * scheme into native actions such as payment, sharing, login, event tracking or closing screens.
 * The launch helpers put the address and flags into the Intent; onViewBound reads them and either
 * dispatches the address through handleUrl or loads it with onLoadHtml5. While a page is open,
 * every navigation passes through shouldOverrideUrlLoading, which calls handleUrl again, so page
 * links can switch to the video view, open dialogs or start new screens. The web container, the
 * video container and the fullscreen custom view share visibility state through webShown,
 * userPlayer and customView, and handleBack unwinds them in that order before closing. Lifecycle
 * callbacks pause, resume and tear down the WebView, the player and the audio focus request.
 */
package com.garrorel.music.ui.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;
import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.SpeedPopupWindow;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseWebActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.view.FlakeView;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.garrorel.music.widget.ShareWXImageDialog;
import com.garrorel.music.widget.pay.PaymentH5Helper;
import com.github.mzule.activityrouter.router.Routers;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.audio.SoundEffectPlayer;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.event.Counter;
import app.event.Divider;
import app.event.Toggle;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.UrlEncoder;
import app.util.UrlUtil;
import app.util.UserPrefs;
import app.core.helper.EventTracker;
import app.core.helper.WebJsBridge;

import org.greenrobot.eventbus.Subscribe;

public class WebActivity extends BaseWebActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and binding have both run.
     */
    @BindView(R.id.fl_web_parent)
    public FrameLayout mWebParent;
    @BindView(R.id.wv_web_view)
    public WebView mWebView;
    @BindView(R.id.video_parent)
    public RelativeLayout mVideoParent;
    @BindView(R.id.video_player)
    public VideoPlayerView mVideoPlayer;
    @BindView(R.id.tv_web_title)
    public TextView tvTitle;
    @BindView(R.id.ivWebBack)
    public View ivWebBack;
    @BindView(R.id.rl_web_title_layout)
    public RelativeLayout rlTitleLayout;

    /**
     * customView, customViewContainer and customViewCallback are non-null only while a page's
     * fullscreen view is shown; enterCustomView sets all three, and exitCustomView clears the
     * first two and signals the callback.
     */
    public View customView;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Created by playVideo each time a video is shown; the lifecycle callbacks check it for null
     * because a screen that only shows web content never creates it.
     */
    public ExoUserPlayer userPlayer;
    /**
     * Read from the "web_title_show" extra, which defaults to true; when false the whole title bar
     * is hidden.
     */
    public boolean titleShow;
    /**
     * A non-empty fixed title from the Intent stops onPageFinished from replacing the header with
     * the page's own title.
     */
    public String titleText;
    /**
     * Created on the first tap of the speed label and reset to null by playVideo, so every popup
     * is bound to the current player.
     */
    public SpeedPopupWindow speedPopup;
    public TextView speedText;
    /**
     * Set only by launchBanner; it changes the reported page name to "home_banner".
     */
    public boolean webBanner;
    /**
     * Becomes true once onLoadHtml5 has run; handleBack and onProgress switch from the video back
     * to the web view only when it is true, so a screen that only plays video closes instead.
     */
    public boolean webShown;
    /**
     * Created on the first payment request and registered as a lifecycle observer; releasePlayer
     * releases it.
     */
    public PaymentH5Helper paymentHelper;
    /**
     * The audio focus request is made in onPause and abandoned in onResume or onDestroy, so these
     * two fields are non-null only while the screen is paused.
     */
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Set when a Toggle event arrives disabled; onResume consumes it once and reloads the page.
     */
    public boolean reloadOnResume;

    /**
     * Shared match-parent params, used both for the custom view inside its container and for the
     * container inside the window's decor view.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Black container for fullscreen page views. onTouchEvent returns true, so touches that reach
     * it are consumed and do not fall through to the views beneath it in the decor view.
     */
    public static class BlackBackgroundLayout extends FrameLayout {

        public BlackBackgroundLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Opens the screen with only an address, so the title bar stays visible and shows the page's
     * own title.
     */
    public static void launchWithUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    /**
     * Besides the address, passes a placeholder picture and the banner flag; the flag only changes
     * what getPageName reports.
     */
    public static void launchBanner(Context context, String url, String placeholderPic) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_placeholder_pic", placeholderPic);
        intent.putExtra("web_banner", true);
        context.startActivity(intent);
    }

    /**
     * Fixes the header text; pages loaded later cannot override it because titleText is non-empty.
     */
    public static void launchWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("WEB_TITLE_TEXT", title);
        context.startActivity(intent);
    }

    /**
     * Reads the launch extras and configures the title bar. An address that contains the app
     * scheme string is dispatched by handleUrl with destroyAfter true, so action links that honour
     * that flag close this screen afterwards; any other address is loaded as a web page.
     */
    @Override
    public void onViewBound() {
        super.onViewBound();
        String url = getIntent().getStringExtra("web_url");
        webBanner = getIntent().getBooleanExtra("web_banner", false);
        titleShow = getIntent().getBooleanExtra("web_title_show", true);
        titleText = getIntent().getStringExtra("WEB_TITLE_TEXT");
        if (!titleShow) {
            rlTitleLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(titleText)) {
                tvTitle.setText(titleText);
            }
        }
        if (url.contains(ResourceHelper.getString(R.string.app_scheme))) {
            handleUrl(url, true);
        } else {
            onLoadHtml5(url);
        }
    }

    /**
     * Banner launches report "home_banner"; all other launches use the base class's name.
     */
    @Override
    public String getPageName() {
        if (webBanner) {
            return "home_banner";
        }
        return super.getPageName();
    }

    /**
     * Url的处理方式
     *
     * @param url          url
     * @param destroyAfter 结束后销毁
     * @return boolean
     */
    public final boolean handleUrl(String url, boolean destroyAfter) {
        // An empty address shows an error and closes the screen; returning true tells the WebView
        // the navigation was handled.
        if (TextUtils.isEmpty(url)) {
            showToast(ResourceHelper.getString(App.getContext(), R.string.url_error));
            finish();
            return true;
        }
        // The whole address is percent-decoded once before parsing. An address without a host,
        // such as a bare relative path, also closes the screen.
        url = Uri.decode(url);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            showToast(ResourceHelper.getString(App.getContext(), R.string.url_error));
            finish();
            return true;
        }
        {
            // Any address that carries eventName is tracked here before dispatch, whether or not
            // it belongs to the app scheme.
            String event = uri.getQueryParameter("eventName");
            if (!TextUtils.isEmpty(event)) {
                EventTracker.trackEventForKid(App.getContext(), event, true);
            }
        }
        // isFinish=true in the query forces destroyAfter on for this call, even when the WebView
        // client passed false.
        if (uri.getBooleanQueryParameter("isFinish", false)) {
            destroyAfter = true;
        }
        // Only addresses containing the app scheme string are dispatched by host. Any other
        // address returns false at the end, which lets the WebView client try openElsewhere and
        // then load it normally.
        if (url.contains(ResourceHelper.getString(R.string.app_scheme))) {
            // isLogin=1 gates the action behind login: a logged-out user is sent to the login
            // screen, and the requested action is skipped entirely rather than deferred.
            if ("1".equals(uri.getQueryParameter("isLogin"))) {
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activityContext);
                    if (destroyAfter) {
                        finishDelayed();
                    }
                    return true;
                }
            }
            // videoPlay, loadHtml5 and loadWeb take their target address from uriToPath. An empty
            // result shows an error and closes the screen after a delay; otherwise the video or
            // page replaces the current content of this same screen.
            if ("videoPlay".equals(host)) {
                String videoUrl = uriToPath(uri);
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast(ResourceHelper.getString(App.getContext(), R.string.url_error));
                    finishDelayed();
                } else {
                    showVideo(videoUrl, uri.getQueryParameter("img"));
                }
            } else if ("loadHtml5".equals(host)) {
                String videoUrl = uriToPath(uri);
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast(ResourceHelper.getString(App.getContext(), R.string.url_error));
                    finishDelayed();
                } else {
                    onLoadHtml5(videoUrl);
                }
            } else if ("loadWeb".equals(host)) {
                String videoUrl = uriToPath(uri);
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast(ResourceHelper.getString(R.string.url_error));
                    finishDelayed();
                } else {
                    onLoadHtml5(videoUrl);
                }
            } else if ("payment".equals(host)) {
                // The amount query value is passed as the data argument of onJsCallback, which
                // rejects the request when either type or amount is empty.
                onJsCallback(uri.getQueryParameter("type"), uri.getQueryParameter("amount"), uri.getQueryParameter("couponId"));
            } else if ("share".equals(host)) {
                // share supports two forms. With linkUrl, title and desc are read from the link's
                // own query, removed from it, and the link rebuilt by UrlUtil.buildUrl from the
                // remaining parts; for example, a linkUrl whose query holds title=A, desc=B and
                // id=3 shares the title A and the description B, with a link carrying only id=3.
                String linkUrl = uri.getQueryParameter("linkUrl");
                if (!TextUtils.isEmpty(linkUrl)) {
                    linkUrl = Uri.decode(linkUrl);
                    UrlUtil.UrlParts urlParts = UrlUtil.parseUrl(linkUrl);
                    String title = urlParts.params.get("title");
                    String desc = urlParts.params.get("desc");
                    urlParts.params.remove("title");
                    urlParts.params.remove("desc");
                    String webLink = UrlUtil.buildUrl(urlParts);
                    if (TextUtils.isEmpty(linkUrl) || TextUtils.isEmpty(urlParts.url)) {
                        showToast("出错了，请稍后再试一下吧");
                        return true;
                    }
                    onShare(title, desc, webLink);
                } else {
                    // Without linkUrl, an imageUrl is downloaded as a Bitmap by Glide and shown in
                    // the image share dialog; the loading indicator stays up until the image is
                    // ready or fails to load. If neither parameter is present, nothing happens.
                    String imageUrl = uri.getQueryParameter("imageUrl");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        imageUrl = Uri.decode(imageUrl);
                        String title = uri.getQueryParameter("title");
                        String desc = uri.getQueryParameter("desc");
                        showLoading();
                        Glide.with(activityContext).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                dismissLoading();
                                new ShareWXImageDialog(getShareContext(WebActivity.this), R.style.ShareWebDialogTheme, title, desc, resource).show();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                dismissLoading();
                            }
                        });
                    }
                }
            } else if ("back".equals(host)) {
                handleBack();
            } else if ("login".equals(host)) {
                LoginVerticalActivity.Companion.start(activityContext);
            } else if ("loadUrl".equals(host)) {
                // loadUrl opens the address in a new WebActivity instead of navigating inside this
                // one; this screen closes only when destroyAfter is set.
                String videoUrl = uriToPath(uri);
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast(ResourceHelper.getString(App.getContext(), R.string.url_error));
                } else {
                    launchWithUrl(this, videoUrl);
                    if (destroyAfter) {
                        finishDelayed();
                    }
                }
            } else if ("openUrl".equals(host)) {
                String videoUrl = uriToPath(uri);
                if (TextUtils.isEmpty(videoUrl)) {
                    showToast(ResourceHelper.getString(activityContext, R.string.url_error));
                } else {
                    // openUrl hands the address to another app through ACTION_VIEW. When no app
                    // can handle it, an error is shown, and the screen still closes if
                    // destroyAfter is set.
                    Uri parse = Uri.parse(videoUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        showToast(ResourceHelper.getString(activityContext, R.string.url_error));
                    }
                    if (destroyAfter) {
                        finishDelayed();
                    }
                }
            } else if ("kefu".equals(host)) {
                onOpenKefu();
            } else if ("mobClick".equals(host)) {
                // mobClick records eventName with eventValue as a parameter when one is given;
                // without an eventName nothing is recorded here.
                String eventId = uri.getQueryParameter("eventName");
                String eventValue = uri.getQueryParameter("eventValue");
                if (TextUtils.isEmpty(eventId)) {
                    return true;
                }
                if (TextUtils.isEmpty(eventValue)) {
                    EventTracker.trackEventForKid(App.getContext(), eventId, true);
                } else {
                    EventTracker.trackEventWithParamsForKid(App.getContext(), eventId, true, eventValue);
                }
            } else if ("onlineAudioStop".equals(host)) {
                stopPlayback();
            } else if ("showFlower".equals(host)) {
                onShowFlower();
            } else if ("popController".equals(host)) {
                // index defaults to 1, so a bare popController link closes one entry of the
                // activity list.
                String count = uri.getQueryParameter("index");
                int number = 1;
                if (!TextUtils.isEmpty(count)) {
                    number = Integer.parseInt(count);
                }
                onProgress(number);
            } else if ("hiddenBack".equals(host)) {
                String type = uri.getQueryParameter("type");
                onHideBack("1".equals(type));
            } else if ("vipMember".equals(host)) {
                // vipMember is the only scheme host that returns false, so the WebView client goes
                // on to try openElsewhere with the same address; the listener closes this screen
                // when it is clicked.
                loadVipConfigWithListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return false;
            } else if ("copy".equals(host)) {
                // The text query value goes onto the system clipboard as plain text, with a
                // confirmation toast.
                String url2 = uri.getQueryParameter("text");
                ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", url2);
                clipboard.setPrimaryClip(clip);
                showToast("已复制到剪贴板");
            } else {
                // Any other scheme host is passed whole to the router, which opens the matching
                // screen.
                Routers.open(activityContext, url);
                if (destroyAfter) {
                    finishDelayed();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reopens the original launch address in a new WebActivity and closes this one after the usual
     * delay; with no address, nothing happens.
     */
    public void loadUrlFromIntent() {
        String url = getIntent().getStringExtra("web_url");
        if (!TextUtils.isEmpty(url)) {
            launchWithUrl(activityContext, url);
            finishDelayed();
        }
    }

    /**
     * 重新加载网页
     */
    @Override
    public void onPageStarted2() {
        // Reloads in two ways: through WebView.reload, and through the page's own forced location
        // reload run as JavaScript.
        if (mWebView != null) {
            mWebView.reload();
            mWebView.loadUrl("javascript:window.location.reload(true)");
        }
    }

    /**
     * 播放音效并显示飘落动画
     */
    @Override
    public void onShowFlower() {
        // Plays sound effect 9 from the shared player and adds a new FlakeView on top of the web
        // container on each call.
        super.onShowFlower();
        SoundEffectPlayer.getInstance().play(9);
        FlakeView mFlakeView = new FlakeView(activityContext);
        mWebParent.addView(mFlakeView);
    }

    /**
     * 获取在线客服地址并打开
     */
    @Override
    public void onOpenKefu() {
        // Posts an empty request to "online". On success the response data is parsed as JSON, and
        // its "url" field is opened in the KeFuH5Activity screen; the loading indicator is
        // dismissed on both success and failure.
        showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("online", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String errorMessage) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                dismissLoading();
                JSONObject imObject = JSON.parseObject(baseModel.getData().toString());
                KeFuH5Activity.start(getKefuContext(WebActivity.this), imObject.getString("url"), "在线客服");
            }
        });
    }

    /**
     * 关闭视频并结束前index个页面
     */
    @Override
    public void onProgress(int index) {
        // Zero does nothing. Otherwise the video is closed back to the web view when web content
        // exists, and the first index entries of App.activities are finished; for example, index 2
        // finishes entries 0 and 1, and indexes beyond the list size are skipped.
        if (index == 0) {
            return;
        }
        if (mVideoParent.getVisibility() == View.VISIBLE && webShown) {
            mVideoParent.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.GONE);
            releasePlayer();
            mWebParent.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < index; i++) {
            if (i < App.activities.size()) {
                BaseActivity temp = (BaseActivity) App.activities.get(i);
                if (temp != null) {
                    temp.finish();
                }
            }
        }
    }

    /**
     * true hides the back button and false shows it again.
     */
    @Override
    public void onHideBack(boolean playWhenReady) {
        super.onHideBack(playWhenReady);
        if (playWhenReady) {
            ivWebBack.setVisibility(View.GONE);
        } else {
            ivWebBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化WebView并加载网页
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onLoadHtml5(String url) {
        // Marks that web content exists, so closing the video later returns to the page instead of
        // closing the screen.
        webShown = true;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes the WebView fetch pages from the network instead of its cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);//开启数据库存储
        webSettings.setDomStorageEnabled(true);//开启DOM
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Lets pages start media without a user tap; the setting exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // From API 21, mixed-content compatibility mode lets an https page load some http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        // Switching to the web container hides the video views, but the player itself is not
        // released here.
        mVideoPlayer.setVisibility(View.GONE);
        mVideoParent.setVisibility(View.GONE);
        mWebParent.setVisibility(View.VISIBLE);

        // Page JavaScript reaches native code through a WebJsBridge object registered under the
        // name "android".
        mWebView.addJavascriptInterface(new WebJsBridge(WebActivity.this), "android");

        // The page title fills the header only when no fixed title was given at launch; the
        // loading indicator shows when a page starts and is dismissed when it finishes.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!TextUtils.isEmpty(webView.getTitle())) {
                    if (TextUtils.isEmpty(getTitleText(WebActivity.this))) {
                        tvTitle.setText(webView.getTitle());
                    }
                }
                dismissLoading();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                showLoading();
            }

            // App scheme links are handled natively with destroyAfter false, so the screen stays
            // open unless the link sets isFinish. Unhandled addresses are loaded into this WebView
            // manually below API 26, and on API 26 and above the method returns false so the
            // WebView loads them itself; both paths keep navigation inside this screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = handleUrlFromClient(WebActivity.this, url, false) || openElsewhere(url);
                if (result) {
                    return true;
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        view.loadUrl(url);
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });
        setupChromeClient();

        // A hiddenBack parameter in the starting address sets the back button before the page
        // loads; the address actually loaded is the one returned by AppUtils.buildWebUrl.
        UrlUtil.UrlParts urlParts = UrlUtil.parseUrl(url);
        if (urlParts.params.keySet().contains("hiddenBack")) {
            String hideBack = urlParts.params.get("hiddenBack");
            onHideBack("1".equals(hideBack));
        }
        url = AppUtils.buildWebUrl(url);
        mWebView.loadUrl(url);
    }

    /**
     * Static forwarders like this one let the anonymous WebView clients reach instance members of
     * the activity.
     */
    public static boolean handleUrlFromClient(WebActivity webActivity, String url, boolean destroyAfter) {
        return webActivity.handleUrl(url, destroyAfter);
    }

    /**
     * Builds a new player on each call and drops any previous speed popup. The speed label and the
     * playback parameters are both reset to 1.0, a tap on the play button starts the player, and
     * the end of playback dismisses the speed popup if it is open.
     */
    public final void playVideo(String url, String img) {
        speedPopup = null;
        userPlayer = new VideoPlayerManager.Builder(1, mVideoPlayer)
                .setOnPlayClickListener(view -> onPlayClick(view))
                .setPlayUri(url)
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayEnd() {
                        if (speedPopup != null) {
                            speedPopup.dismissBelowView();
                        }
                    }

                    @Override
                    public void onPlayStart(final long position) {

                    }

                    @Override
                    public void isPlaying(boolean isPlay) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }
                }).create();
        mVideoPlayer.setVerticalFullScreen(true);
        speedText = mVideoPlayer.findViewById(R.id.exoMediaSpeed);
        speedText.setText("1.0");
        userPlayer.setPlaybackParameters(1.0f, 1.0f);
        speedText.setOnClickListener(view -> showSpeedPopup(view));
        speedText.setVisibility(View.VISIBLE);
        mVideoPlayer.setOpenProgress2(true);
        mVideoPlayer.setShowBack(false);
        userPlayer.initShowFull(false);
        GlideImageLoader.loadCropSimple(activityContext, img, mVideoPlayer.getPreviewImage());
    }

    /**
     * 显示倍速播放
     *
     * @param view
     */
    private void showSpeedPopup(View view) {
        // The popup is created lazily on the first tap and bound to the player that was current at
        // that moment.
        if (speedPopup == null) {
            speedPopup = new SpeedPopupWindow(view.getContext(), userPlayer);
        }
        speedPopup.showBelowView(view, true, speedText);
        EventTracker.trackEventForKid(activityContext, "Video_RateButton", true);
    }

    private void onPlayClick(View v) {
        userPlayer.startPlayer();
    }

    /**
     * Hides the web container before showing the video views, then builds the player for the given
     * address and preview image.
     */
    public void showVideo(String url, String img) {
        mWebParent.setVisibility(View.GONE);
        mVideoParent.setVisibility(View.VISIBLE);
        mVideoPlayer.setVisibility(View.VISIBLE);
        playVideo(url, img);
    }

    /**
     * Routes the page's fullscreen requests to enterCustomView and exitCustomView; while a video
     * loads, the page gets an empty full-size frame as its progress view.
     */
    public final void setupChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(WebActivity.this, view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView(WebActivity.this);
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }

    /**
     * 设置全屏样式
     *
     * @param enable 是否全屏
     */
    public final void setFullscreen(boolean enable) {
        // The mask limits the change to FLAG_FULLSCREEN, so passing false clears only that bit and
        // leaves the other window flags untouched.
        int flag = enable ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 隐藏显示的自定义View
     */
    public final void exitCustomView() {
        // Restores the window, removes the black container from the decor view and clears the
        // fields before notifying the WebView through the callback, so a repeated call returns
        // early at the null check.
        if (customView == null) return;
        onExitFullScreen();
        setFullscreen(false);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * hideCustomView and showCustomView are the entry points used by the chrome client.
     */
    public static void hideCustomView(WebActivity webActivity) {
        webActivity.exitCustomView();
    }

    public static void showCustomView(WebActivity webActivity, View view, WebChromeClient.CustomViewCallback callback) {
        webActivity.enterCustomView(view, callback);
    }

    public static String getTitleText(WebActivity webActivity) {
        return webActivity.titleText;
    }

    public static Context getShareContext(WebActivity webActivity) {
        return webActivity.activityContext;
    }

    public static Context getKefuContext(WebActivity webActivity) {
        return webActivity.activityContext;
    }

    /**
     * 将要显示自定义View
     */
    public final void enterCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view can be shown at a time; a second request is refused at once by
        // signalling its own callback. The container is added to the decor view, so it covers the
        // whole window, title bar included.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new BlackBackgroundLayout(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decor.addView(customViewContainer, FULL_SCREEN_PARAMS);
        customView = view;
        setFullscreen(true);
        customViewCallback = callback;
    }

    /**
     * The layout must be set before ButterKnife.bind, since binding looks the annotated views up
     * in it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivWebBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivWebBack) {
            handleBack();
        }
    }

    /**
     * The delayed callback can run after the activity is already destroyed; this guard skips
     * finish in that case.
     */
    private void finishIfAlive() {
        if (!isDestroyed()) {
            finish();
        }
    }

    /**
     * Closes the screen 600 ms later through a Handler on the calling thread's looper, leaving
     * time for a screen started just before to open.
     */
    public void finishDelayed() {
        new Handler().postDelayed(() -> finishIfAlive(), 600);
    }

    /**
     * Unwinds in a fixed order: the fullscreen custom view first, then the video back to the web
     * view (only when web content exists), then the WebView history, and only then the activity.
     */
    public final void handleBack() {
        if (customView != null) {
            exitCustomView();
        } else if (mVideoParent.getVisibility() == View.VISIBLE && webShown) {
            mVideoParent.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.GONE);
            releasePlayer();
            mWebParent.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The WebView is stopped, detached from its parent, stripped of its clients, sent to
     * about:blank and destroyed. The audio focus and the player are released, and everything sits
     * inside one try block, so a failure still reaches super.onDestroy.
     */
    @Override
    public void onDestroy() {
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                unregisterForContextMenu(mWebView);
                mWebView.loadUrl("about:blank");
                mWebView.destroy();
                mWebView = null;
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
                audioManager = null;
            }
            if (userPlayer != null) {
                userPlayer.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The back key is handled on key-up through handleBack; returning true keeps the default back
     * handling from also running.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * A Counter event closes the screen.
     */
    @Subscribe
    public void onPaySuccess(Counter counter) {
        finish();
    }

    /**
     * A Divider event reopens the launch address in a new screen.
     */
    @Subscribe
    public void onLoginSuccessEvent(Divider counter) {
        loadUrlFromIntent();
    }

    /**
     * An enabled Toggle reloads the page immediately; a disabled one defers the reload until the
     * next onResume.
     */
    @Subscribe
    public void onRestartReloadEvent(Toggle flake) {
        if (flake.getEnabled()) {
            if (mWebView != null) {
                onPageStarted2();
            }
        } else {
            reloadOnResume = true;
        }
    }

    /**
     * 释放播放器和支付
     */
    public final void releasePlayer() {
        // Makes the back button visible again, destroys the player view and the player, and
        // releases the payment helper. userPlayer keeps its reference afterwards.
        ivWebBack.setVisibility(View.VISIBLE);
        if (userPlayer != null) {
            mVideoPlayer.onDestroy();
            userPlayer.onDestroy();
        }
        if (paymentHelper != null) {
            paymentHelper.release();
        }
    }

    @Override
    public void onPause() {
        if (userPlayer != null) {
            userPlayer.onPause();
        }
        try {
            if (mWebView != null) {
                mWebView.onPause();
            }
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                audioFocusListener = focusChange -> {

                };
                audioManager.requestAudioFocus(audioFocusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (userPlayer != null) {
                userPlayer.onResume();
            }
            if (mWebView != null) {
                mWebView.onResume();
                if (reloadOnResume) {
                    reloadOnResume = false;
                    onPageStarted2();
                }
            }
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
                audioManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * jsCallBack
     * 发起H5支付
     *
     * @param type 支付方式
     * @param data 支付金额
     */
    @Override
    public void onJsCallback(String type, String data, String couponId) {
        // Both type and amount must be non-empty. The helper is created once and observes this
        // activity's lifecycle, and the payment type is URL-encoded before it is passed on; any
        // exception shows the same error toast.
        try {
            if (null == type || TextUtils.isEmpty(type) || null == data || TextUtils.isEmpty(data)) {
                showToast("数据有误，请稍后重试！");
            } else {
                if (paymentHelper == null) {
                    paymentHelper = new PaymentH5Helper();
                    getLifecycle().addObserver(paymentHelper);
                }
                paymentHelper.initPayment(WebActivity.this, UrlEncoder.encode(type), data, couponId);
            }
        } catch (Exception e) {
            showToast("数据有误，请稍后重试！");
        }
    }

    /**
     * 分享dialog
     */
    @Override
    public void onShare(String title, String desc, String webLink) {
        // An empty title or description falls back to the same fixed text. The dialog cannot be
        // dismissed with the back key or by touching outside it.
        String ketShareTitle;
        String ketShareDesc;
        if (TextUtils.isEmpty(title)) {
            ketShareTitle = "KETPET剑桥少儿英语";
        } else {
            ketShareTitle = title;
        }
        if (TextUtils.isEmpty(desc)) {
            ketShareDesc = "KETPET剑桥少儿英语";
        } else {
            ketShareDesc = desc;
        }
        KetShareSelectTypeDialog mSelectTypeDialog = new KetShareSelectTypeDialog(activityContext, R.style.ShareWebDialogTheme, ketShareTitle, ketShareDesc, webLink);
        mSelectTypeDialog.setCancelable(false);
        mSelectTypeDialog.setCanceledOnTouchOutside(false);
        mSelectTypeDialog.show();
    }

}
