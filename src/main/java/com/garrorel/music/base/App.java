/*
 * Application class that keeps itself in a static field for global access and lazily builds the
 * shared media cache proxy and the WeChat API handle. Startup sets the instance, then runs font
 * loading and foreground monitoring on a background thread while registering storage config on the
 * main thread. WeChat login, image sharing and web page sharing each create and register the API
 * handle on first use, build a request and send it. User info updates save to preferences and,
 * through some entry points, also post an event.
 */
package com.garrorel.music.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.garrorel.music.R;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import app.oss.OssConfig;
import app.util.AppConstants;
import app.util.AppForegroundMonitor;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.event.Divider;
import media.cache.proxy.CacheProxyServer;
import sdk.config.ConfigRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class App extends MultiDexApplication {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in onCreate; the static getters return null before that, and getProxyServer needs it
     * set.
     */
    public static App instance;
    // 网页页面栈，最新的在最前
    public static List<BaseActivity> webActivityStack = new LinkedList<>();
    /**
     * Both names refer to the same list object as webActivityStack, so a change made through any
     * of the three is seen by all.
     */
    public static List<BaseActivity> activities = webActivityStack;
    public static List<BaseActivity> activityStack = webActivityStack;

    // 视频缓存代理服务器
    public CacheProxyServer proxyServer;

    // 微信分享
    public IWXAPI wxApi;

    /**
     * Null until the startup thread has loaded the fonts, so code reading them early in startup
     * may see null.
     */
    public Typeface yuantiTypeface = null;
    public Typeface yuantiRegularTypeface = null;


    public static App getInstance() {
        return instance;
    }

    public static App getAppInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public String getProxyUrl(String url) {
        return getProxyServer().getProxyUrl(url);
    }

    /**
     * Created on first call and reused after that for the life of the process.
     */
    public static CacheProxyServer getProxyServer() {
        if (instance.proxyServer == null) {
            instance.proxyServer = instance.createProxyServer();
        }
        return instance.proxyServer;
    }

    // 统一管理所有第三方SDK
    public final void initSdks() {
        // Runs on a new thread, so the fonts and the monitor may not be ready when onCreate
        // returns; the config registration below runs on the calling thread.
        new Thread(() -> initAppServices()).start();
        ConfigRegistry.register(OssConfig.getInstance().getConfig());
    }

    private void initAppServices() {
        AppForegroundMonitor.init(getInstance());
        yuantiTypeface = Typeface.createFromAsset(getAssets(), "font/hwbold.ttf");
        yuantiRegularTypeface = Typeface.createFromAsset(getAssets(), "font/hwregular.ttf");
    }

    /**
     * Encodes as JPEG at full quality; the bitmap is recycled only when asked, so callers passing
     * false keep ownership of it.
     */
    public byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        if (recycle) {
            bitmap.recycle();
        }

        byte[] shareImageData = outputStream.toByteArray();
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareImageData;
    }

    public void sendWeChatLogin(String bindQRCode) {

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }


        SendAuth.Req req = new SendAuth.Req();
        // WeChat returns the state value with the auth response, letting the caller tell what the
        // login was for.
        req.scope = "snsapi_userinfo";
        req.state = bindQRCode;
        wxApi.sendReq(req);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be set before initSdks, because its background thread calls
        // getInstance.
        App.instance = this;
        initSdks();

        UMConfigure.preInit(this, AppConstants.appId, AppUtils.getChannelId());

    }


    // 初始化代理服务器
    public final CacheProxyServer createProxyServer() {
        CacheProxyServer.Builder b = new CacheProxyServer.Builder(this);
        // getExternalFilesDir returns null when shared storage is unavailable; requireNonNull then
        // throws and no proxy is built.
        File cacheDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Objects.requireNonNull(cacheDirectory);
        String cacheDirectoryPath = cacheDirectory.getAbsolutePath();
        b.cacheDirectory(new File(cacheDirectoryPath));
        b.maxCacheSize(1069547520L);
        return b.build();
    }

    // 同步用户信息，一起到最近的用户对象，并进行消息通知
    public void updateUserInfo(UserInfoModel user) {
        // Saves first so listeners reacting to the Divider event read the new info; setUserInfo
        // goes through here and posts, while saveUserInfo only saves.
        persistUserInfo(user);

        EventBus.getDefault().post(new Divider());
    }

    public void persistUserInfo(UserInfoModel user) {
        UserPrefs.saveUserInfo(user);
    }

    public void setUserInfo(UserInfoModel user) {
        updateUserInfo(user);
    }

    public void saveUserInfo(UserInfoModel user) {
        persistUserInfo(user);
    }

    // state comes back as unionLogin's isBind: "1" binds WeChat to the signed-in account
    public void startWxAuth(String state) {
        sendWeChatLogin(state);
    }

    // The dialogs' bitmaps belong to Glide, and shareImage recycles what it is given: it gets a copy.
    public void shareWXImage(Bitmap bitmap, boolean toSession) {
        // toSession is inverted into onlyTimeline, so true sends to a chat and false to the
        // timeline.
        shareImage(bitmap.copy(bitmap.getConfig(), false), !toSession);
    }

    public void share(String url, String title, String description, boolean onlyTimeline) {
        shareWebPage(url, title, description, onlyTimeline);
    }

    // 分享类型
    // 0:会话, 1:朋友圈
    public void shareImage(Bitmap bitmap, boolean onlyTimeline) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The thumbnail is scaled to 150 by 150 before the source is recycled, and compressBitmap
        // then recycles the thumbnail, so the caller's bitmap is unusable after this call.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();
        msg.thumbData = compressBitmap(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (onlyTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        wxApi.sendReq(req);
    }

    public final String appendUserId(String url) {
        String userNo = UserPrefs.getUserNo();
        if(TextUtils.isEmpty(userNo)){
            // 未登录
            return url;
        }
        // The url is checked as given, without decoding. For example, "a?x=1" becomes "a?x=1&userId=42", "a"
        // becomes "a?userId=42", and a url already holding "userId=" gets nothing added.
        String str = url;
        StringBuilder string = new StringBuilder(str);
        if (str.contains("?")) {
            if (!str.contains("userId=")) {
                string.append("&userId=" + userNo);
            }
        } else {
            string.append("?userId=" + userNo);
        }
        return string.toString();
    }

    // 分享一个网页
    public void shareWebPage(final String url, final String title, final String description, final boolean onlyTimeline) {
        // The user id is appended on the calling thread before the work moves to a background
        // thread.
        final String finalUrl = appendUserId(url);
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = finalUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = description;
                    // The app logo is decoded and scaled for the thumbnail on the background
                    // thread; any failure is printed and that share is dropped.
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.applogo);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                    bmp.recycle();
                    msg.thumbData = compressBitmap(thumbBmp, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    if (onlyTimeline) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    wxApi.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
