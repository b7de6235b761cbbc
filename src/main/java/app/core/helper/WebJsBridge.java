/*
 * Lets JavaScript in a web page drive the hosting BaseWebActivity: the page calls jsToAppFunc with
 * a JSON string, which is reposted to the UI thread and passed to handleAction. handleAction reads
 * the action field and pulls further fields from the same JSON for that action. It then calls a
 * method on the activity, launches another screen, shows a toast, copies text or posts a Toggle
 * event on EventBus.
 */
package app.core.helper;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.ui.base.BaseWebActivity;
import com.garrorel.music.ui.login.LoginActivity;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.web.HorizontalWebActivity;

import app.event.Toggle;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;
import app.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives actions posted by web pages and handles them on the UI thread.
 */
public class WebJsBridge {

    /**
     * Every action is carried out on this activity, which is also the context for the screens it
     * launches.
     */
    public BaseWebActivity webActivity;

    public WebJsBridge(BaseWebActivity activity) {
        this.webActivity = activity;
    }

    private void dispatchAction(String actionJson) {
        handleAction(actionJson);
    }

    public final String getUrl(String json){
        return JsonUtil.getStringField("url", json);
    }

    /**
     * An action value that matches none of the names below does nothing.
     */
    public final void handleAction(String json) {
        String action = JsonUtil.getStringField("action", json);
        if ("videoPlay".equals(action)) {
            String url = getUrl(json);
            String img = JsonUtil.getStringField("img", json);
            final StringBuilder strBuffer = new StringBuilder();
            strBuffer.append(ResourceHelper.getString(R.string.coral_schema_url))
                    .append("://videoPlay?url=")
                    .append(url)
                    .append("&img=")
                    .append(img);
            HorizontalWebActivity.launchWithUrlAndPic(webActivity, strBuffer.toString(), img);
        } else if ("loadHtml5".equals(action)) {
            String url = getUrl(json);
            // An empty url shows an error toast and stops; the same check guards loadUrl and
            // openUrl.
            if (TextUtils.isEmpty(url)) {
                ToastHelper.showCenterToast(ResourceHelper.getString(App.getContext(), R.string.web_err_url));
                return;
            }
            // When isLogin is 1 and nobody is logged in, the login screen opens instead, and this
            // URL is neither loaded nor kept.
            if ("1".equals(JsonUtil.getStringField("isLogin", json))) {
                if (UserPrefs.isLoggedIn()) {
                    webActivity.onLoadHtml5(url);
                } else {
                    LoginActivityV2.start(webActivity);
                }
            } else {
                webActivity.onLoadHtml5(url);
            }
        } else if ("payment".equals(action)) {
            String type = JsonUtil.getStringField("type", json);
            String amount = JsonUtil.getStringField("amount", json);
            String couponId = JsonUtil.getStringField("couponId", json);
            webActivity.onJsCallback(type,amount,couponId);
        } else if ("share".equals(action)) {
            String title = JsonUtil.getStringField("title", json);
            String desc = JsonUtil.getStringField("desc", json);
            String linkUrl = JsonUtil.getStringField("linkUrl", json);
            webActivity.onShare(title, desc, linkUrl);
        } else if ("login".equals(action)) {
            LoginActivity.launch(webActivity);
        } else if ("loadUrl".equals(action)) {
            String url = getUrl(json);
            if (TextUtils.isEmpty(url)) {
                ToastHelper.showCenterToast(ResourceHelper.getString(App.getContext(), R.string.web_err_url));
                return;
            }
            HorizontalWebActivity.launchWithUrl(webActivity, url);
        } else if ("openUrl".equals(action)) {
            String url = getUrl(json);
            if (TextUtils.isEmpty(url)) {
                ToastHelper.showCenterToast(ResourceHelper.getString(App.getContext(), R.string.web_err_url));
                return;
            }
            // Hands the URL to whatever app handles ACTION_VIEW; if none does, the same error
            // toast is shown.
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                webActivity.startActivity(it);
            } catch (ActivityNotFoundException e) {
                ToastHelper.showCenterToast(ResourceHelper.getString(App.getContext(), R.string.web_err_url));
            }
        } else if ("kefu".equals(action)) {
            webActivity.onOpenKefu();
        } else if ("mobClick".equals(action)) {
            // Tracks the page-supplied event name with forKid set, so the current kid id, if any,
            // is attached as kidId params.
            String eventName = JsonUtil.getStringField("eventName", json);
            //采集埋点
            EventTracker.trackEventForKid(App.getContext(), eventName,true);
        } else if ("onlineAudioPlay".equals(action)) {
            // Only isLoop 1 passes true for looping; any other value passes false.
            int isLoop = JsonUtil.getIntField("isLoop", json);
            String url = getUrl(json);
            webActivity.loadPage(url, isLoop == 1);
        } else if ("onlineAudioStop".equals(action)) {
            webActivity.stopPlayback();
        } else if ("showFlower".equals(action)) {
            webActivity.onShowFlower();
        } else if ("popController".equals(action)) {
            String s = JsonUtil.getStringField("index", json);
            String isReload = JsonUtil.getStringField("isReload", json);
            // index defaults to 1 when the field is empty; isReload 1 also posts Toggle(true)
            // after onProgress.
            int index = 1;
            if (!TextUtils.isEmpty(s)) {
                index = Integer.parseInt(s);
            }

            webActivity.onProgress(index);

            if (!TextUtils.isEmpty(isReload) && isReload.equals("1")) {
                EventBus.getDefault().post(new Toggle(true));
            }
        } else if ("hiddenBack".equals(action)) {
            // type 1 passes true to onHideBack; an empty or other value passes false.
            String typeStr = JsonUtil.getStringField("type", json);
            int type = 0;
            if (!TextUtils.isEmpty(typeStr)) {
                type = Integer.parseInt(typeStr);
            }
            webActivity.onHideBack(type == 1);
        } else if ("reloadWebVC".equals(action)) {
            // Posts the same Toggle(true) event as popController does with isReload 1.
            EventBus.getDefault().post(new Toggle(true));
        } else if ("copy".equals(action)) {
            String text = JsonUtil.getStringField("text", json);
            // Copies the text to the system clipboard through the application context, then
            // confirms with a toast.
            ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clipData);
            ToastHelper.showCenterToast("已复制到剪贴板");
        } else if ("openWxCustomer".equals(action)) {
            // This action only shows a toast.
            ToastHelper.showCenterToast("暂无法跳转客服页面~");
        } else if ("questionEnd".equals(action)) {
            String gameEnd = JsonUtil.getStringField("gameEnd", json);
            String data = JsonUtil.getStringField("data", json);
            webActivity.onQuestionEnd(gameEnd, data);
        }
    }

    /**
     * The annotation exposes this method to page scripts. WebView calls it off the UI thread, so
     * the work is posted with runOnUiThread before any view or activity is touched.
     */
    @JavascriptInterface
    public void jsToAppFunc(String json) {
        webActivity.runOnUiThread(() -> dispatchAction(json));
    }

}
