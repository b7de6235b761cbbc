/*
 * Hosts a landscape WebView that runs H5 lessons and games, and switches to a native video player
 * or a full-screen web-video overlay when asked. Pages drive the screen by navigating to URLs
 * containing the app scheme. handleUrlFrom turns the host part of such a URL into an action: play
 * video, load a page, pay, share, track an event, close screens and so on. Game pages come from a
 * PartBean: loadGameUrls queues one group's pages, and onGameResult moves through the queue, then
 * the groups, then shows a completion dialog. Lifecycle callbacks keep the WebView, the player and
 * audio focus in step with the activity.
 */
package com.garrorel.music.ui.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseHorizontalWebActivity;
import com.garrorel.music.ui.login.LoginActivity;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.view.FlakeView;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.garrorel.music.widget.ShareWXImageDialog;
import com.garrorel.music.widget.pay.PaymentH5Helper;
import com.github.mzule.activityrouter.router.Routers;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.event.Counter;
import app.event.Toggle;
import app.event.Divider;
import app.audio.SoundEffectPlayer;
import app.config.BaseUrl;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.BookTestUtils;
import app.util.UserPrefs;
import app.util.ToastHelper;
import app.util.UrlUtil;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.UrlEncoder;
import app.core.helper.EventTracker;
import app.core.helper.WebJsBridge;
import app.ui.anim.DialogUtils;
import app.event.Flag;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Starting from a launch extra (web_url, learnPart or partNote), loadIntentData picks the first
 * page. Page and game navigation then goes through handleUrlFrom, and the back key, the back icon
 * and the back action all go through handleBack.
 */
public class HorizontalWebActivity extends BaseHorizontalWebActivity {
    @BindView(R.id.mVideoPlayer)
    public VideoPlayerView mVideoPlayer;
    @BindView(R.id.mWebView)
    public WebView mWebView;

    /**
     * The web-supplied full-screen video view. It is non-null only between enterFullScreen and
     * exitFullScreen, and handleBack checks it before anything else.
     */
    public View customView;
    /**
     * The FullScreenContainer added to the decor view while full-screen video is shown.
     * exitFullScreen removes it and sets it to null.
     */
    public FrameLayout customViewContainer;
    /**
     * The WebView callback saved by enterFullScreen. exitFullScreen calls onCustomViewHidden on it
     * so the page knows the custom view is gone.
     */
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Shared match-parent params, used both to place the custom view in its container and to place
     * the container in the decor view.
     */
    public static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS =
            new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * The queue of H5 game URLs for the current game group. onGameResult and loadIntentData take
     * pages from its head with removeFirst.
     */
    public LinkedList<String> urls;
    /**
     * The part whose game groups are being played. loadGameUrls removes the group it has queued,
     * so this object shrinks as the player advances.
     */
    public PartBean part;
    /**
     * The part used for the completion step in onGameResult: its read speed is updated and its
     * type selects the dialog title. It is passed on unchanged when the activity relaunches itself
     * for the next group.
     */
    public PartBean originPart;
    /**
     * Set when the activity is opened for a note. Its noteUrl becomes the page to load, and each
     * finished page load updates its read speed.
     */
    public PartBean notePart;

    @BindView(R.id.mWebParent)
    public FrameLayout mWebParent;
    @BindView(R.id.mVideoParent)
    public RelativeLayout mVideoParent;

    @BindView(R.id.iv_web_back)
    public ImageView ivWebBack;

    public TextView speedText;
    public SpeedPopupWindow speedPopup;
    public ExoUserPlayer player;
    public Dialog dialog;
    public PaymentH5Helper paymentHelper;

    /**
     * Set when a reload event arrives with enabled false. onResume clears it and reloads the
     * WebView.
     */
    public boolean pendingReload;
    /**
     * Becomes true once loadHtml5Page has run. Only then do back handling and finishActivitiesUpTo
     * return from the video screen to the web screen; a video opened with no page loaded is closed
     * by finishing instead.
     */
    public boolean isWebLoaded;

    // Black container for full-screen web video; it swallows all touches
    public static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Returns true when the URL was consumed here. Only URLs containing the app scheme string are
     * dispatched; any other URL returns false so the WebView can load it. An empty URL or one with
     * no host shows an error toast, finishes the activity and still returns true. The isFinish
     * argument can be forced to true by an isFinish=true query parameter. It only affects the
     * actions that call finishDelayed: the login redirect, loadHtml5 with no path, loadUrl and
     * openUrl.
     */
    public final boolean handleUrlFrom(String url, boolean isFinish) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
            finish();
            return true;
        }
        // The whole URL is decoded once before it is parsed. Percent-encoded separators in the
        // input therefore become real ones when the host and query parameters are read.
        url = Uri.decode(url);
        Uri uri = Uri.parse(url);
        String action = uri.getHost();
        if (action == null) {
            ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
            finish();
            return true;
        }
        // Any scheme URL carrying eventName is tracked here, before the action runs, whatever that
        // action is.
        String eventName = uri.getQueryParameter("eventName");
        if (!TextUtils.isEmpty(eventName)) {
            EventTracker.trackEventForKid(App.getAppContext(), eventName, true);
        }
        boolean finish2 = uri.getBooleanQueryParameter("isFinish", false);
        if (finish2) {
            isFinish = true;
        }
        // Each branch inside this block returns true. An action that matches none of the names
        // below is handed to Routers.open with the full decoded URL.
        if (url.contains(ResourceHelper.getString(R.string.scheme))) {
            // The login gate runs before action dispatch. With isLogin=1 and no signed-in user,
            // every action is replaced by opening the login screen.
            if ("1".equals(uri.getQueryParameter("isLogin")) && !UserPrefs.isLoggedIn()) {
                LoginActivityV2.start(activityContext);
                if (isFinish) {
                    finishDelayed();
                }
                return true;
            }
            if ("videoPlay".equals(action)) {
                // uriToPath gives the video address. An empty result closes the activity at once,
                // unlike loadHtml5, which closes only when isFinish is set.
                String playUrl = uriToPath(uri);
                if (TextUtils.isEmpty(playUrl)) {
                    ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
                    finish();
                    return true;
                }
                String img = uri.getQueryParameter("img");
                showVideo(playUrl, img);
                return true;
            }
            if ("loadHtml5".equals(action)) {
                String webUrl = uriToPath(uri);
                if (TextUtils.isEmpty(webUrl)) {
                    ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
                    if (isFinish) {
                        finishDelayed();
                    }
                    return true;
                }
                loadHtml5Page(webUrl);
                return true;
            }
            if ("payment".equals(action)) {
                String type = uri.getQueryParameter("type");
                String amount = uri.getQueryParameter("amount");
                String couponId = uri.getQueryParameter("couponId");
                startPayment(type, amount, couponId);
                return true;
            }
            if ("share".equals(action)) {
                // Two share forms are supported. With linkUrl, the title and desc parameters are
                // taken out of the link itself and the link is rebuilt without them. For example,
                // a link of the form page?id=5&title=T&desc=D is shared as page?id=5 with title T
                // and description D. With imageUrl, the image is downloaded and shared as a
                // bitmap. With neither, nothing happens.
                String linkUrl = uri.getQueryParameter("linkUrl");
                if (!TextUtils.isEmpty(linkUrl)) {
                    String shareUrl = Uri.decode(linkUrl);
                    UrlUtil.UrlParts linkUri = UrlUtil.parseUrl(shareUrl);
                    String shareTitle = linkUri.params.get("title");
                    String shareDesc = linkUri.params.get("desc");
                    linkUri.params.remove("title");
                    linkUri.params.remove("desc");
                    String reUrl = UrlUtil.buildUrl(linkUri);
                    // This check runs after parsing and rebuilding, so a link with no base address
                    // shows a toast and no share dialog.
                    if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(linkUri.url)) {
                        ToastHelper.showCenterToast("出错了，请稍后再试一下吧");
                        return true;
                    }
                    showShareDialog(shareTitle, shareDesc, reUrl);
                    return true;
                }
                String imageUrl = uri.getQueryParameter("imageUrl");
                if (!TextUtils.isEmpty(imageUrl)) {
                    String shareUri = Uri.decode(imageUrl);
                    String shareTitle = uri.getQueryParameter("title");
                    String shareDesc = uri.getQueryParameter("desc");
                    showLoading();
                    // The loading indicator shown above is dismissed in both the ready and the
                    // failed callback, so it cannot stay on screen after the download ends.
                    Glide.with(activityContext).asBitmap().load(shareUri).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dismissLoading();
                            new ShareWXImageDialog(activityContext, R.style.default_dialog_style, shareTitle, shareDesc, resource).show();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissLoading();
                            ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
                        }
                    });
                    return true;
                }
                return true;
            }
            if ("back".equals(action)) {
                handleBack();
                return true;
            }
            if ("login".equals(action)) {
                LoginActivity.launch(activityContext);
                return true;
            }
            if ("loadUrl".equals(action)) {
                String webUrl = uriToPath(uri);
                if (TextUtils.isEmpty(webUrl)) {
                    ToastHelper.showCenterToast(ResourceHelper.getString(App.getAppContext(),R.string.error));
                    return true;
                }
                HorizontalWebActivity.launchWithUrl(HorizontalWebActivity.this, webUrl);
                if (isFinish) {
                    finishDelayed();
                }
                return true;
            }
            if ("openUrl".equals(action)) {
                // The decoded target is handed to the system with ACTION_VIEW. If no app can
                // handle it, an error toast is shown, and the activity still closes afterwards
                // when isFinish is set.
                String realUrl = uriToPath(uri);
                if (TextUtils.isEmpty(realUrl)) {
                    ToastHelper.showCenterToast(ResourceHelper.getString(activityContext, R.string.error));
                    return true;
                }
                Uri openUrl = Uri.parse(realUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, openUrl);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastHelper.showCenterToast(ResourceHelper.getString(activityContext, R.string.error));
                }
                if (isFinish) {
                    finishDelayed();
                }
                return true;
            }
            if ("kefu".equals(action)) {
                openKefu();
                return true;
            }
            if ("mobClick".equals(action)) {
                // An event with only a name is tracked plainly, one with a value is tracked with
                // that value as a parameter, and one without a name is ignored.
                String name = uri.getQueryParameter("eventName");
                String value = uri.getQueryParameter("eventValue");
                if (TextUtils.isEmpty(name)) {
                    return true;
                } else if (TextUtils.isEmpty(value)) {
                    EventTracker.trackEventForKid(App.getAppContext(), name, true);
                    return true;
                } else {
                    EventTracker.trackEventWithParamsForKid(App.getAppContext(), name, true, value);
                    return true;
                }
            }
            if ("mqGame".equals(action)) {
                String week = uri.getQueryParameter("week");
                String day = uri.getQueryParameter("day");
                // The difficulty parameter is passed on as the result string. onGameResult parses
                // it as JSON and reads status and subType from it.
                String result = uri.getQueryParameter("difficulty");
                onGameResult(day, result);
                return true;
            }
            if ("onlineAudioStop".equals(action)) {
                stopPlayback();
                return true;
            }
            if ("showFlower".equals(action)) {
                showFlowerEffect();
                return true;
            }
            if ("popController".equals(action)) {
                String indexStr = uri.getQueryParameter("index");
                // Defaults to 1, so popController without an index closes one entry of the
                // activity stack. A non-numeric index makes parseInt throw NumberFormatException
                // here.
                int index = 1;
                if (!TextUtils.isEmpty(indexStr)) {
                    index = Integer.parseInt(indexStr);
                }
                finishActivitiesUpTo(index);
                return true;
            }
            if ("hiddenBack".equals(action)) {
                String type = uri.getQueryParameter("type");
                setBackButtonHidden("1".equals(type));
                return true;
            }
            Routers.open(activityContext, url);
            return true;
        }
        return false;
    }

    /**
     * Called after a login event. It starts a new instance of this activity with the same web_url
     * and closes this one after the finishDelayed pause. When the extra is empty it does nothing.
     */
    public void loadWebUrlFromIntent() {
        String webUrl = getIntent().getStringExtra("web_url");
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        HorizontalWebActivity.launchWithUrl(activityContext, webUrl);
        finishDelayed();
    }

    /**
     * Guards the delayed finish posted by finishDelayed, because the activity may already be
     * destroyed when the 300 ms pass.
     */
    private void finishIfAlive() {
        if (!isDestroyed()) {
            finish();
        }
    }

    @Override
    public void finishActivitiesUpTo(int index) {
        // An index of 0 closes nothing and also leaves the video screen as it is.
        if (index == 0) {
            return;
        }

        // When a native video is covering a loaded page, the video is released and the web screen
        // is shown again before activities are closed.
        if (mVideoParent.getVisibility() == View.VISIBLE && isWebLoaded) {
            mVideoParent.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.GONE);
            releaseVideo();
            mWebParent.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }

        // Closes the first index entries of App.activityStack, counted from position 0. Entries
        // past the end of the stack are skipped. For example, index 2 on a stack of three finishes
        // entries 0 and 1 and leaves entry 2.
        for (int i = 0; i < index; ++i) {
            if (i < App.activityStack.size()) {
                BaseActivity activity = App.activityStack.get(i);
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }


    @Override
    public void setBackButtonHidden(boolean hidden) {
        super.setBackButtonHidden(hidden);
        if (hidden) {
            ivWebBack.setVisibility(View.GONE);
        } else {
            ivWebBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadHtml5Page(String url) {
        // Setting this first means a video opened later from this page returns to the web view on
        // back instead of closing the activity.
        isWebLoaded = true;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // These settings are applied each time a page is loaded through this method, on the same
        // WebView instance, together with a fresh bridge and fresh clients.
        webSettings.setPluginState(WebSettings.PluginState.ON);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        mVideoPlayer.setVisibility(View.GONE);
        mVideoParent.setVisibility(View.GONE);
        mWebParent.setVisibility(View.VISIBLE);
        // Exposes WebJsBridge to page scripts under the name android. Pages may also reach native
        // code by navigating to scheme URLs.
        mWebView.addJavascriptInterface(new WebJsBridge(this), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each time a note page finishes loading, the note's read speed is recorded
                // through BookTestUtils.
                if (notePart != null) {
                    BookTestUtils.updateReadSpeed(notePart.getPartSpeed(), notePart.base.id, notePart.base.speed);
                }
                dismissLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            // Routing order: scheme URLs handled by handleUrlFrom come first, then URLs that
            // openElsewhere takes. On releases before Android O, everything else is loaded into
            // this same WebView by hand. From O on, returning false lets the WebView load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleUrlFrom(url, false) || openElsewhere(url)) {
                    return true;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setupChromeClient();
        // The hiddenBack parameter is read from the URL as given, before AppUtils.buildWebUrl
        // rewrites it. A value of 1 hides the back icon and any other value shows it. If the
        // parameter is absent, the icon is left as it is.
        UrlUtil.UrlParts p = UrlUtil.parseUrl(url);
        if (p.params.keySet().contains("hiddenBack")) {
            setBackButtonHidden("1".equals(p.params.get("hiddenBack")));
        }
        url = AppUtils.buildWebUrl(url);
        mWebView.loadUrl(url);
    }

    @Override
    public void reloadWeb() {
        // The native reload is followed by a script-level forced reload. Both are skipped once
        // onDestroy has set the WebView to null.
        if (mWebView != null) {
            mWebView.reload();
            mWebView.loadUrl("javascript:window.location.reload(true)");
        }
    }

    @Override
    public void showFlowerEffect() {
        super.showFlowerEffect();

        // Plays sound effect id 9 and lays a new FlakeView over the web container. The flake view
        // is added each time and is not removed here.
        SoundEffectPlayer.getInstance().play(9);
        FlakeView flakeView = new FlakeView(activityContext);
        mWebParent.addView(flakeView);
    }

    @Override
    public void openKefu() {
        showLoading();
        // Posts an empty-parameter "online" request. On success, the url field of the response
        // data JSON opens KeFuH5Activity. On failure, only the loading indicator is dismissed.
        RequestManager.getInstance().postRequest("online", new JsonParams(),
                new RequestManager.RequestCallback() {
                    @Override
                    public void onFailure(String errorCode, String msg) {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String code, BaseModel responseObj) {
                        dismissLoading();
                        String json = responseObj.getData().toString();
                        JSONObject retObject = JSON.parseObject(json);
                        String url = retObject.getString("url");
                        KeFuH5Activity.launch(activityContext, url, "在线客服");
                    }
                });
    }

    @Override
    public void startPayment(String type, String amount, String couponId) {
        try {
            // A missing or empty type or amount stops the payment with a toast. couponId may be
            // null or empty and is passed through.
            if (type == null || TextUtils.isEmpty(type) || amount == null || TextUtils.isEmpty(amount)) {
                ToastHelper.showCenterToast("数据有误，请稍后重试！");
                return;
            }
            // The helper is created once per activity and registered as a lifecycle observer at
            // that point. Later payments reuse the same instance.
            if (paymentHelper == null) {
                paymentHelper = new PaymentH5Helper();
                getLifecycle().addObserver(paymentHelper);
            }
            // Only the type is URL-encoded. Any exception from encoding or from starting the
            // payment is caught and shown as the same data-error toast.
            paymentHelper.initPayment(HorizontalWebActivity.this, UrlEncoder.encode(type), amount, couponId);
        } catch (Exception e) {
            ToastHelper.showCenterToast("数据有误，请稍后重试！");
        }
    }

    @Override
    public String getPageTitle() {
        return super.getPageTitle();
    }

    @Override
    public void showShareDialog(String title, String content, String shareUriBuildUrl) {
        // Empty titles or descriptions are replaced by a fixed default before the share dialog is
        // built.
        if (TextUtils.isEmpty(title)) {
            title = "KETPET剑桥少儿英语";
        }
        if (TextUtils.isEmpty(content)) {
            content = "KETPET剑桥少儿英语";
        }
        KetShareSelectTypeDialog dialog = new KetShareSelectTypeDialog(activityContext, R.style.default_dialog_style, title, content, shareUriBuildUrl);
        // The share dialog can be closed only from its own controls; the back key and outside
        // touches do nothing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens the game flow. loadIntentData reads learnPart and originPart back and queues the first
     * remaining game group of part.
     */
    public static void launchWithParts(Context context, PartBean part, PartBean originPart) {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("learnPart", part);
        intent.putExtra("originPart", originPart);
        context.startActivity(intent);
    }

    /**
     * Opens a single URL through the web_url extra. A scheme URL given here is dispatched by
     * handleUrlFrom with isFinish set.
     */
    public static void launchWithUrl(Context context, String url) {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    public static void launchWithUrlAndPic(Context context, String url, String placeholderPicUrl) {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_placeholder_pic", placeholderPicUrl);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithUrlAndPic, plus the web_banner flag.
     */
    public static void launchBanner(Context context, String webUrl, String bannerPic) {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("web_placeholder_pic", bannerPic);
        intent.putExtra("web_banner", true);
        context.startActivity(intent);
    }

    /**
     * Opens a note. loadIntentData loads the note's noteUrl unless a learnPart extra is also
     * present.
     */
    public static void launchWithNote(Context context, PartBean part) {
        Intent intent = new Intent(context, HorizontalWebActivity.class);
        intent.putExtra("partNote", part);
        context.startActivity(intent);
    }

    /**
     * Chooses the first page in this order: a queued game page when learnPart is present,
     * otherwise the note URL, otherwise web_url. If the chosen URL is still empty, the head of
     * urls is used, so that path expects loadGameUrls to have filled the queue.
     */
    @Override
    public void loadIntentData() {
        super.loadIntentData();
        String learnUrl = getIntent().getStringExtra("web_url");
        boolean showBack = getIntent().getBooleanExtra("web_banner", false);
        part = (PartBean) getIntent().getSerializableExtra("learnPart");
        originPart = (PartBean) getIntent().getSerializableExtra("originPart");
        notePart = (PartBean) getIntent().getSerializableExtra("partNote");
        if (part != null) {
            loadGameUrls();
        } else if (notePart != null) {
            learnUrl = notePart.noteUrl;
        }
        if (TextUtils.isEmpty(learnUrl)) {
            learnUrl = urls.removeFirst();
        }
        // Scheme URLs run with isFinish true, so actions that finish on completion close this
        // launch screen after 300 ms.
        if (learnUrl.contains(ResourceHelper.getString(R.string.scheme))) {
            handleUrlFrom(learnUrl, true);
        } else {
            loadHtml5Page(learnUrl);
        }
    }

    // Queues the H5 game pages of the first game group and drops that group from the part
    public final void loadGameUrls() {
        // Because group 0 is removed, passing the same part to launchWithParts later starts the
        // new instance at the following group. onGameResult depends on this to step through the
        // groups. The part must have at least one game group when this is called.
        urls = new LinkedList<>();
        for (ThemeBookGameBean bean : part.gameBeans.get(0).testList) {
            urls.add(BaseUrl.getBaseUrl(false) + bean.h5Game);
        }
        part.gameBeans.remove(0);
    }

    @OnClick({R.id.iv_web_back})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_web_back){
            handleBack();
        }
    }

    /**
     * setFlags(value, mask) changes only FLAG_FULLSCREEN. true clears it (value 0) and false sets
     * it, so the argument means "leave full screen".
     */
    public final void setFullScreenFlags(boolean exitFullScreen) {
        int show = exitFullScreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int hide = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(show, hide);
    }

    /**
     * The WebView may ask for a second custom view while one is already shown. That request is
     * refused at once by telling its callback the view is hidden, and the first view is kept.
     */
    public final void enterFullScreen(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        Window window = getWindow();
        View decor = window.getDecorView();
        // The decor view is cast to FrameLayout so the overlay can be stacked above all activity
        // content.
        FrameLayout decorView = (FrameLayout) decor;

        customViewContainer = new FullScreenContainer(this);
        customViewContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);

        customView = view;
        setFullScreenFlags(false);
        customViewCallback = callback;
    }

    public final void exitFullScreen() {
        if (customView == null) {
            return;
        }
        // onExitFullScreen runs first, then the window flags are restored, then the container is
        // removed. The saved callback is told last, after customView is cleared, so a re-entrant
        // onShowCustomView is accepted rather than refused.
        onExitFullScreen();
        setFullScreenFlags(true);
        Window window = getWindow();
        View decor = window.getDecorView();
        FrameLayout decorView = (FrameLayout) decor;
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Back is handled in a fixed order: leave full-screen web video first, then close a native
     * video shown over a loaded page, then go back in web history, and only then finish. Changing
     * the order would, for example, let back skip web history while a video covers it.
     */
    public final void handleBack() {
        if (customView != null) {
            exitFullScreen();
        } else if (mVideoParent.getVisibility() == View.VISIBLE && isWebLoaded) {
            mVideoParent.setVisibility(View.GONE);
            mVideoPlayer.setVisibility(View.GONE);
            releaseVideo();
            mWebParent.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always consumed. Every other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void playVideo(String playUrl, String img) {
        // Cleared so that showSpeedPopup builds a new popup bound to the new player instead of
        // reusing one tied to an earlier player.
        speedPopup = null;
        player = new VideoPlayerManager.Builder(1, mVideoPlayer)
                .setOnPlayClickListener(this::onPlayClicked)
                .setPlayUri(playUrl)
                .addVideoInfoListener(new VideoInfoListener() {
                    @Override
                    public void onPlayEnd() {
                        if (speedPopup != null) {
                            speedPopup.dismissBelowView();
                        }
                    }

                    @Override
                    public void isPlaying(boolean playWhenReady) {

                    }

                    @Override
                    public void onLoadingChanged() {

                    }

                    @Override
                    public void onPlayerError(ExoPlaybackException error) {

                    }

                    @Override
                    public void onPlayStart(long currentPosition) {

                    }
                })
                .create();
        mVideoPlayer.setVerticalFullScreen(true);

        speedText = mVideoPlayer.findViewById(R.id.exoMediaSpeed);
        // Each new video starts at normal speed, and the label is set to match the playback
        // parameters applied on the next line.
        speedText.setText("1.0");
        player.setPlaybackParameters(1.0f, 1);

        // The speed label opens the speed popup. onPlayEnd dismisses that popup when the video
        // ends.
        speedText.setOnClickListener(this::showSpeedPopup);
        speedText.setVisibility(View.VISIBLE);

        mVideoPlayer.setOpenProgress2(true);

        mVideoPlayer.setShowBack(false);
        player.initShowFull(false);
        GlideImageLoader.loadCropSimple(activityContext, img, mVideoPlayer.getPreviewImage());
    }

    private void onPlayClicked(View v) {
        player.startPlayer();
    }

    /**
     * Creates the popup on first use for the current player. Each tap shows it under the speed
     * label and tracks a rate-button event.
     */
    private void showSpeedPopup(View view) {
        if (speedPopup == null) {
            speedPopup = new SpeedPopupWindow(view.getContext(), player);
        }
        speedPopup.showBelowView(view, true,speedText);
        EventTracker.trackEventForKid(activityContext, "Video_RateButton", true);
    }

    /**
     * Hides the web container and shows the video container before the player is built, so the
     * video takes the web page's place. handleBack or finishActivitiesUpTo reverse this.
     */
    public void showVideo(String playUrl, String img) {
        mWebParent.setVisibility(View.GONE);
        mVideoParent.setVisibility(View.VISIBLE);
        mVideoPlayer.setVisibility(View.VISIBLE);
        playVideo(playUrl, img);
    }


    public final void setupChromeClient() {
        // Full-screen requests from page video are routed to enterFullScreen and exitFullScreen.
        // The loading view is an empty match-parent frame, so nothing is drawn while video
        // buffers.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                enterFullScreen(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(HorizontalWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }

    public final void releaseVideo() {
        // The back icon is made visible again here even if a page had hidden it with hiddenBack.
        ivWebBack.setVisibility(View.VISIBLE);
        if (player != null) {
            mVideoPlayer.onDestroy();
            player.onDestroy();
        }
        // Besides the player, this also releases the payment helper when one exists, so returning
        // from a video also releases it.
        if (paymentHelper != null) {
            paymentHelper.release();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The WebView is stopped and detached from its parent, cleared and pointed at
            // about:blank before destroy. It is then set to null, which the later null checks in
            // reloadWeb, onResume and the reload event handler rely on.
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
            // Gives up the audio focus that onPause may have requested and that onResume has not
            // yet released.
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
                audioManager = null;
            }
            if (player != null) {
                player.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the BindView fields and the back-icon click handler only after the
        // layout is set. Those fields are null before this point.
        setContentView(R.layout.activity_horizontal_web);
        ButterKnife.bind(this);
    }

    /**
     * Set in onPause and cleared in onResume or onDestroy. It is non-null only while the activity
     * holds the transient focus it requested.
     */
    public AudioManager audioManager;
    /**
     * The no-op listener used to request focus. The same instance must be passed to
     * abandonAudioFocus for the release to match the request.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    @Override
    public void onPause() {
        if (player != null) {
            player.onPause();
        }
        try {
            if (mWebView != null) {
                mWebView.onPause();
            }
            // Each pause requests transient music-stream focus with a listener that ignores
            // changes. The matching abandon is in onResume or onDestroy.
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audioManager != null) {
                audioFocusListener = focusChange -> {
                };
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Subscribe
    public void onPaySuccess(Counter event) {
        // A pay event of type Counter closes this activity.
        finish();
    }

    @Subscribe
    public void onLoginSuccessEvent(Divider event) {
        loadWebUrlFromIntent();
    }

    @Subscribe
    public void onRestartReloadEvent(Toggle event) {
        // An enabled event reloads at once. A disabled one is kept in pendingReload and acted on
        // at the next onResume.
        if (event.getEnabled()) {
            if (mWebView != null) {
                reloadWeb();
            }
        } else {
            pendingReload = true;
        }
    }

    @Override
    public void onResume() {
        try {
            if (player != null) {
                player.onResume();
            }
            if (mWebView != null) {
                mWebView.onResume();
                // The saved reload runs only when a WebView exists, and the flag is cleared first
                // so it runs once.
                if (pendingReload) {
                    pendingReload = false;
                    reloadWeb();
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

    public final void showFinishDialog(String title, String message, String confirm, String content) {
        // Does nothing while a previous finish dialog is still on screen, so repeated results
        // cannot stack dialogs or replay the sound.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        playRawResourceDefault(R.raw.all_part_complete);
        dialog = DialogUtils.createFlakeDialog(activityContext, message, title, content, confirm, new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirming broadcasts Flag(false) on the default EventBus, then closes the
                // dialog and this activity.
                EventBus.getDefault().post(new Flag(false));
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog is built even while the activity is finishing, but it is shown only while the
        // activity is still running.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Delays the finish by 300 ms. The Handler is created on the calling thread's looper, so this
     * must be called from a thread with a looper, such as the UI thread.
     */
    public void finishDelayed() {
        new Handler().postDelayed(() -> finishIfAlive(), 300);
    }


    /**
     * result must be a JSON object string; anything else throws JSONException to the caller. The
     * server's answer is not checked in either callback.
     */
    public final void submitGameAnswer(String result) throws JSONException {
        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
        RequestManager.getInstance().postRequest("addBookGameAnswer", jsonObject,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onFailure(String errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(String code, BaseModel responseObj) {

                    }
                });
    }

    @Override
    public void onGameResult(String day, String result) {
        // Results are acted on only when day is "1"; any other day leaves the screen as it is.
        if ("1".equals(day)) {
            try {
                submitGameAnswer(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Next step, in order: the next queued page of this group; else, for a multi-game part
            // with groups left, relaunch with the reduced part and close this screen; else the
            // completion dialog. A single-game part, or one with no part, simply finishes.
            if (!ListUtil.isEmpty(urls)) {
                loadHtml5Page(urls.removeFirst());
            } else if (part != null && !part.isSingleGame) {
                if (!ListUtil.isEmpty(part.gameBeans)) {
                    launchWithParts(HorizontalWebActivity.this, part, originPart);
                    finish();
                } else {
                    // Read speed is updated only for an origin part that is not yet marked
                    // finished. Here originPart must be non-null, as set by launchWithParts.
                    if (!originPart.getIsFinish()) {
                        BookTestUtils.updateReadSpeed(originPart.getPartSpeed(), originPart.base.id, originPart.base.speed);
                    }
                    String status = JsonUtil.getStringField("status", result);
                    String subType = JsonUtil.getStringField("subType", result);
                    String title = "闯关成功，再接再厉吧！";
                    // Only a type of 11.0 changes the title. For example, subType "23" with status
                    // "1" gives the first encouraging line, while "23" with any other status gives
                    // the second. Subtype "24" gives a fixed line, and other subtypes keep the
                    // default title.
                    if (originPart.type == 11.0) {
                        if ("23".equals(subType)) {
                            title = "1".equals(status) ? "你的节奏非常好，继续保持噢！" : "你的节奏错误有点多，继续加油噢！";
                        } else if ("24".equals(subType)) {
                            title = "你已完成节拍与节奏的内容";
                        }
                    }
                    showFinishDialog(title, "恭喜完成", "返回路径", "");
                }
            } else {
                finish();
            }
        }
    }
}
