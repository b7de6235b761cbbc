/*
 * Base screen for web pages. It keeps a shared newest-first list of live web activities, sends
 * links for other hosts to an outside app, and passes page URLs and stop/release requests to the
 * inherited player. onCreate adds the activity to App.webActivityStack and onDestroy takes it off
 * again. uriToPath hands the work to AppUtils.resolveWebUrl. Most js and page callbacks are empty
 * hooks that subclasses override to react to bridge calls.
 */
package com.garrorel.music.ui.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.os.Bundle;

import com.garrorel.music.R;
import com.garrorel.music.base.App;

import app.config.BaseUrl;
import app.util.AppUtils;
import app.util.ResourceHelper;

public class BaseWebActivity extends BaseActivity {

    public String uriToPath(Uri uri) {
        return AppUtils.resolveWebUrl(uri);
    }

    /**
     * A web link to another host than the app's own opens in the browser, out of reach of the JS
     * bridge, and true is returned. The app's own pages and other schemes give false and stay in
     * the web view.
     */
    public final boolean openElsewhere(String url) {
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())
                || TextUtils.equals(uri.getHost(), Uri.parse(BaseUrl.getBaseUrl(false)).getHost())) {
            return false;
        }
        // True is returned even when no app can handle the link, so the caller still keeps the web
        // view from loading it; the user only sees the url_error toast.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            showToast(ResourceHelper.getString(this, R.string.url_error));
        }
        return true;
    }

    public void onExitFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    // 加载页面
    public void loadPage(String show_url, boolean flag) {
        // The URL goes only to the inherited player, and only when one exists; with no player this
        // method does nothing.
        if (player != null) {
            player.playUrl(show_url);
        }
    }

    // 进度回调
    public void onProgress(int progress) {
    }

    // js调用hiddenBack回调
    public void onHideBack(boolean loading) {
    }

    // js调用loadHtml5回调
    public void onLoadHtml5(String str) {
    }

    // 页面开始加载回调
    public void onPageStarted2() {
    }

    // js调用showFlower回调
    public void onShowFlower() {
    }

    // js调用kefu回调
    public void onOpenKefu() {
    }

    @Override
    public boolean needsPlayer() {
        return true;
    }

    // js调用questionEnd回调
    public void onQuestionEnd(String param1String1, String param1String2) {
    }

    // 调用js方法回调
    public void onJsCallback(String param1String1, String param1String2, String param1String3) {
    }

    // js调用share回调
    public void onShare(String param1String1, String param1String2, String param1String3) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 0 puts the newest web activity first in the shared stack; any exception from the
        // add is swallowed, so creation carries on.
        try {
            App.webActivityStack.add(0, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The contains check limits removal to instances that were actually added; a failure
            // here is swallowed as in onCreate.
            if (App.webActivityStack.contains(this)) {
                App.webActivityStack.remove(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //退出播放
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void stopPlayback() {
        // Unlike onStop, which releases the player, this only stops playback and leaves the
        // release to onStop.
        if (player != null) {
            player.stopPlayback();
        }
    }


}
