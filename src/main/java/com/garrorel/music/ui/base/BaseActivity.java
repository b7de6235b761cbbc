/*
 * Base class for the app's screens. In onCreate it applies the window style before the platform
 * call. It then registers the activity with the activity stack, EventBus and the foreground
 * monitor, and creates a player when needsPlayer asks for one; onDestroy undoes each of these. It
 * also offers a shared loading dialog, toasts, raw-sound playback and a VIP config request whose
 * response DataDictCallback handles. Subclasses adjust behaviour by overriding hooks such as
 * needsPlayer, getStatusBarColor, getPageId, isClickEnabled, onViewBound and onWindowReady.
 */
package com.garrorel.music.ui.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.umeng.analytics.MobclickAgent;

import app.audio.BackgroundPlayer;
import app.audio.PlaybackController;
import app.audio.SoundEffectPlayer;
import app.audio.StreamPlayer;
import app.event.Header;
import app.event.Name;
import app.event.Separator;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.base.BaseFragment;
import app.util.AppForegroundMonitor;
import app.util.JsonActionDispatcher;
import app.util.ResourceHelper;
import app.util.ToastHelper;
import app.core.helper.ActivityStack;
import app.core.helper.EventTracker;
import app.common.core.util.compat.CutoutHelper;
import app.common.core.util.compat.CutoutCompat;
import app.util.VersionChecker;
import app.util.rom.WindowCutoutChecker;
import app.ui.anim.RotatingLoadingDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements AppForegroundMonitor.ForegroundListener {

    /**
     * Set in onCreate and again in setContentView; showLoading and startActivityOf go through it.
     */
    public Context activityContext;
    /**
     * Created in onCreate only when needsPlayer returns true, otherwise lazily by playRawResource;
     * released in onDestroy.
     */
    public PlaybackController player;
    /**
     * Becomes true only when one of the cutout branches in setupCutoutDisplay runs;
     * onAttachedToWindow reads it.
     */
    public boolean immersiveMode;
    /**
     * Created lazily by showLoading and then reused; onDestroy dismisses it and sets it to null.
     */
    public RotatingLoadingDialog loadingDialog;
    /**
     * Released in onDestroy when non-null.
     */
    public StreamPlayer downloadTask;
    /**
     * Milliseconds of the last touch that isDoubleClick accepted; it starts at 0, so the first
     * touch is always accepted.
     */
    public long lastClickTime;

    public BaseActivity() {
        super();
    }

    public BaseActivity(@LayoutRes int layoutId) {
        super(layoutId);
    }

    public void loadVipConfig() {
        loadVipConfigWithListener(null);
    }

    /**
     * Always requests with index 0; the listener may be null, and VipDownloadListener checks for
     * that.
     */
    public void loadVipConfigWithListener(View.OnClickListener listener) {
        requestDataDict(listener, 0);
    }

    /**
     * The loading dialog shown here is hidden by DataDictCallback, by dismissLoading on success or
     * by handleRequestError on failure; index travels through to VipPayData.index.
     */
    public void requestDataDict(View.OnClickListener listener, int index) {
        showLoading();

        JsonParams params = new JsonParams();
        params.putSafely("key", "vip_music_page_config");

        RequestManager.getInstance().postRequest("findDataDict", params, new DataDictCallback(this, index, listener));
    }

    public void reportAppLaunch() {
        JsonParams params = new JsonParams();
        // The response is ignored in both cases.
        RequestManager.getInstance().postRequest("appLaunch", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String url, String msg) {

            }

            @Override
            public void onSuccess(String url, BaseModel model) {

            }
        });
    }

    /**
     * Uses the same toString key as addToStack, so it removes this activity's own entry.
     */
    public void removeFromStack() {
        if ((null != AppForegroundMonitor.getInstance())) {
            AppForegroundMonitor.getInstance().removeListener(this.toString());
        }
    }

    /**
     * An empty or null message falls back to the generic network-error toast in showToast.
     */
    public void handleRequestError(String message) {
        dismissLoading();
        showToast(message);
    }

    /**
     * The light status-bar icon flag needs API 23, so older versions get a fixed colour instead;
     * setSystemUiVisibility replaces any visibility flags that were set before.
     */
    public void setStatusBarStyle(BaseActivity baseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = baseActivity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getStatusBarColor());
                baseActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                Window window = baseActivity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(-6710887);
            }
        }
    }

    /**
     * Plays a sound effect, then finishes.
     */
    public void exitActivity() {
        SoundEffectPlayer.getInstance().play(5);
        this.finish();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Default colour for API 23 and later; subclasses override it.
     */
    public int getStatusBarColor() {
        return -1;
    }

    /**
     * Returning false turns on the rapid-tap filter in dispatchTouchEvent.
     */
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // isDoubleClick runs only when clicks are disabled, because of short-circuiting. Example:
        // downs at 1000 and 1200 ms; the second is consumed (200 < 300) and lastClickTime stays
        // 1000, so a down at 1350 passes (350) and becomes the new reference.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isClickEnabled() && isDoubleClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void applyFullScreen() {
        setImmersiveFlags();
    }

    public final void initPlayer() {
        player = new PlaybackController();
    }

    /**
     * Called by the foreground monitor when the app goes to background; it stops this activity's
     * player and pauses the shared background player.
     */
    @Override
    public void onBackground() {
        stopPlayback();
        BackgroundPlayer.getInstance().pause();
    }

    public void addToStack() {
        if ((null != AppForegroundMonitor.getInstance())) {
            AppForegroundMonitor.getInstance().addListener(this.toString(), this);
        }
    }

    /**
     * setupCutoutDisplay adds FLAG_TRANSLUCENT_STATUS, and setStatusBarStyle clears it again on
     * Lollipop and later, so the order matters.
     */
    public void initWindowStyle() {
        setupCutoutDisplay();
        setStatusBarStyle(this);
    }

    @Override
    public void onForeground() {
        BackgroundPlayer.getInstance().syncState();
    }

    /**
     * Return true for layouts without ButterKnife bindings; setContentView then skips binding.
     */
    public boolean isButterKnifeDisabled() {
        return false;
    }

    // True when this touch comes within 300 ms of the last accepted one
    public final boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 300L) {
            return true;
        }
        // Only accepted touches move the reference time.
        lastClickTime = time;
        return false;
    }

    /**
     * logEvent has an empty body, so nothing is recorded unless a subclass overrides it.
     */
    public void logDebug(String message) {
        logEvent("TTT", message);
    }

    public void logEvent(String key, String value) {
    }

    public void playRawResourceDefault(@RawRes int resId) {
        playRawResource(resId, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On P and later, onWindowReady is deferred to here and fires only when the window reports
        // a cutout; the pre-P vendor branches call it directly in setupCutoutDisplay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (WindowCutoutChecker.hasCutout(getWindow()) && immersiveMode) {
                onWindowReady();
            }
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the cutout mode and status-bar flags are set before any
        // content is inflated.
        initWindowStyle();
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        this.activityContext = this;
        // Needed because this class declares @Subscribe methods; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        addToStack();
        if (needsPlayer()) {
            initPlayer();
        }
        initData();
    }

    public boolean needsPlayer() {
        return false;
    }

    public final void initData() {
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // getPageId returns null unless overridden; this pairs with reportModuleStart in onStart.
        EventTracker.reportModuleEnd(getPageId());

        dismissLoading();
        removeFromStack();
        EventBus.getDefault().unregister(this);

        // Frees the player whether initPlayer or playRawResource created it.
        if (this.player != null) {
            this.player.clearListeners();
            this.player.release();
        }

        if (this.downloadTask != null) {
            this.downloadTask.release();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        RequestManager.getInstance().releaseDialog();
        ActivityStack.getInstance().removeActivity(this);
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    /**
     * Priority 1 delivers this before subscribers with the default priority 0 on the same thread
     * mode.
     */
    @Subscribe(priority = 1)
    public void onPushMsgEvent(Name event) {
        if (TextUtils.isEmpty(event.getText())) {
            return;
        }

        // Only the activity on top of the task handles the push message
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task. Only the activity whose class matches
        // that task's top activity dispatches the text, and it removes the sticky event so
        // activities registered later don't handle it again. Empty text returns early and leaves
        // the event in place.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (null != runningTaskInfos && runningTaskInfos.size() > 0) {
            ComponentName cName = runningTaskInfos.get(0).topActivity;

            if (this.getClass().getName().equals(cName.getClassName())) {
                JsonActionDispatcher.dispatchAction(this, event.getText());
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause, both keyed by the full class name.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        EventTracker.reportModuleStart(getPageId());
    }

    @Subscribe
    public void onLogoutSuccessEvent(Separator event) {

    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();

        // Stops the player once the activity is no longer visible; stopPlayback does nothing when
        // it isn't playing.
        stopPlayback();
    }

    /**
     * Hook called at the end of setContentView, after views are bound.
     */
    public void onViewBound() {

    }

    public String getPageId() {
        return null;
    }

    @Subscribe
    public void onPopupBaseEvent(Header event) {

    }

    public void onWindowReady() {

    }

    /**
     * Creates the player if needed, even when needsPlayer is false. The descriptor is handed to
     * playAsset and not closed here.
     */
    public void playRawResource(@RawRes int resId, PlaybackController.CompletionListener completionListener) {
        AssetFileDescriptor descriptor = getResources().openRawResourceFd(resId);

        if (null == player) {
            player = new PlaybackController();
        }

        player.playAsset(descriptor, completionListener);
    }

    /**
     * Passes false for the fragment at selectIndex and true for all others; for example, three
     * fragments with selectIndex 1 get true, false, true, and an out-of-range index gives true for
     * each.
     */
    public void updateSelectedItem(List<BaseFragment> fragments, int selectIndex) {
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            fragment.onVisibilityChanged(i != selectIndex);
        }
    }

    /**
     * On P and later the platform short-edges cutout mode is used; before P one of two vendor
     * helpers is tried according to the ROM. If no branch applies, immersiveMode stays false.
     */
    public void setupCutoutDisplay() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the content extend into the display cutout area
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attr);
            immersiveMode = true;

        } else if (VersionChecker.isRomOne() && CutoutHelper.isSupported(this)) {
            CutoutHelper.apply(getWindow());
            onWindowReady();
            immersiveMode = true;

        } else if (VersionChecker.isRomTwo() && CutoutCompat.isSupported(this)) {
            CutoutCompat.apply(getWindow());
            onWindowReady();
            immersiveMode = true;
        }
    }

    @CallSuper
    @Override
    public void setContentView(@LayoutRes int resId) {
        // Binding has to follow super.setContentView so the views exist, and onViewBound runs last
        // so subclasses can use them.
        super.setContentView(resId);
        if (!isButterKnifeDisabled()) {
            ButterKnife.bind(this);
        }
        activityContext = this;
        onViewBound();
    }

    public void setImmersiveFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar.
            final int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            Window window = this.getWindow();
            // The translucent flags must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS set for the
            // transparent bar colours below to take effect.
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            );
            window.getDecorView().setSystemUiVisibility(visibility);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat it sets the translucent-status bit on the window's attribute object.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    public void showLoading() {
        // The dialog is built once with activityContext; later calls show the same instance again.
        if (null == this.loadingDialog) {
            loadingDialog = new RotatingLoadingDialog();
            this.loadingDialog.build(activityContext, "");
        }
        this.loadingDialog.show();
    }

    public void startActivityOf(Class cls) {
        Intent intent = new Intent(activityContext, cls);
        activityContext.startActivity(intent);
    }

    public void stopPlayback() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stopPlayback();
            }
        }
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void showToast(String message) {
        // Null or empty messages show the generic network-error string resource instead.
        if (TextUtils.isEmpty(message)) {
            ToastHelper.showCenterToast(ResourceHelper.getString(R.string.toast_net_error));
            return;
        }
        ToastHelper.showCenterToast(message);
    }
}
