/*
 * Portrait variant of the startup screen with the same consent gate as SplashActivity: a first run
 * shows the agreement dialog, and a stored is_agree_agreement1 flag skips it. After consent it
 * initializes analytics, the igexin push SDK, the database and the debugging guard. Then, after
 * splashDelay milliseconds, it opens the vertical HomeActivity with no login check and finishes.
 * onDestroy tears down the handler's pending launch and the dialog.
 */
package com.garrorel.music.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.audio.SoundEffectPlayer;
import app.config.WebUrls;
import app.ui.anim.DialogUtils;
import app.util.AntiDebugUtils;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.UserPrefs;
import app.util.Logger;
import app.core.helper.ActivityStack;
import app.core.helper.DbManager;
import app.common.core.util.compat.CutoutCompat;
import app.common.core.util.compat.CutoutHelper;
import app.util.VersionChecker;

public class SplashVerticalActivity extends AppCompatActivity {
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    public Handler handler = new Handler();
    //启动页面加载时间1s
    public int splashDelay = 1000;
    public Dialog agreementDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_v2_vertical);
        // Registered here and removed in onDestroy, so the stack holds this screen only while it
        // is alive.
        ActivityStack.getInstance().push(this);
        setupWindowFlags();
        // Order matters: this runs after setupWindowFlags and turns FLAG_TRANSLUCENT_STATUS back
        // on even where setupWindowFlags cleared it.
        setupDisplayCutout();
        SoundEffectPlayer.getInstance().loadSounds();
        // Same global key as in SplashActivity; once either screen has been accepted, both go
        // straight to initAndLaunch.
        boolean isAgreeAgreement1 = UserPrefs.getGlobalBoolean("is_agree_agreement1");
        if (!isAgreeAgreement1) showAgreementDialog();
        else initAndLaunch();
    }

    public final void showAgreementDialog() {
        // Built with createSimpleDialog rather than the common dialog. The listener uses the
        // agreementDialog field, which is already assigned by the time a button can be pressed.
        agreementDialog = DialogUtils.createSimpleDialog(this, getString(R.string.welcome), buildAgreementText(), getString(R.string.str_refuse), "同意", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                agreementDialog.cancel();
                // The flag is saved before initialization, so a later start never shows the dialog
                // again, even if this launch is interrupted.
                UserPrefs.setGlobalBoolean("is_agree_agreement1", true);
                initAndLaunch();
            }

            @Override
            public void onCancel() {
                agreementDialog.cancel();
                // finish plus exitApp ends the app without ever calling initThirdParty.
                finish();
                ActivityStack.getInstance().exitApp();
            }
        });
        agreementDialog.show();
    }


    public final void initAndLaunch() {
        initThirdParty();
        // The delay starts only after all SDK setup has returned.
        handler.postDelayed(this::launchNext, splashDelay);
    }

    public final void launchNext() {
        // Every user goes to the vertical home screen here; there is no login branch.
        HomeActivity.launch(this);
        finishSplash();
    }

    public void finishSplash() {
        handler.removeCallbacks(null);
        finish();
    }

    /**
     * Same span layout as the horizontal splash. Each fixed offset pair must fall inside
     * text_agreement, whose length must reach 298, or setSpan throws IndexOutOfBoundsException.
     * Each link gets both a LinkSpan and the color_008BD0 color.
     */
    public final CharSequence buildAgreementText() {
        CharSequence s = getString(R.string.text_agreement);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(s);
        spannableBuilder.setSpan(new LinkSpan(0), 27, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_008BD0)), 27, 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new LinkSpan(1), 36, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_008BD0)), 36, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new LinkSpan(2), 55, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_008BD0)), 55, 69, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new LinkSpan(3), 215, 225, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_008BD0)), 215, 225, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new LinkSpan(4), 270, 280, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.color_008BD0)), 270, 280, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Bold from 226 to 298 overlaps the last link, 270 to 280.
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), 226, 298, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableBuilder;
    }

    /**
     * Inner rather than static, because onClick uses the enclosing activity to start the viewer.
     */
    public class LinkSpan extends ClickableSpan {
        public int type;

        public LinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // Default for type 0 and unlisted values; the switch overrides it for 1 to 4, sending
            // both 1 and 4 to serviceUrl.
            String url = WebUrls.userAgreementUrl;
            switch (type) {
                case 4:
                    url = WebUrls.serviceUrl;
                    break;
                case 3:
                    url = WebUrls.childrenPrivacyUrl;
                    break;
                case 2:
                    url = WebUrls.privacyUrl;
                    break;
                case 1:
                    url = WebUrls.serviceUrl;
                    break;
                case 0:
                    break;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Hands the link to any ACTION_VIEW handler; without one, startActivity throws
            // ActivityNotFoundException.
            startActivity(intent);
        }
    }

    public final void initThirdParty() {
        Logger.info("初始化第三方控件");
        initUmeng();
        // Push initialization appears only in this variant and, like the rest of this method, runs
        // only after consent.
        initPush();
        DbManager.getInstance().init(App.getContext());
        AntiDebugUtils.guardAgainstDebugging(App.getContext());
    }

    public final void initPush() {
        // Passes the application context rather than this short-lived activity.
        PushManager.getInstance().initialize(App.getContext());
    }

    public final void initUmeng() {
        Logger.info("初始化友盟");
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, AppConstants.appId, AppUtils.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // In MANUAL mode page views are not collected automatically; code must report them.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued launchNext, so destroying the screen during the delay does not open
        // HomeActivity later.
        handler.removeCallbacksAndMessages(null);
        if (agreementDialog != null) {
            // Cancelled here so the dialog window does not outlive the activity.
            agreementDialog.cancel();
            agreementDialog = null;
        }
        ActivityStack.getInstance().removeActivity(this);
        Log.i("TTT", getClass().getSimpleName() + " onDestroy");
    }


    public void setupWindowFlags() {
        // Edge-to-edge with clear bars on Lollipop and later; KitKat falls back to translucent
        // bars, and anything older is untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public void setupDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // SHORT_EDGES on P and later lets the window use cutout areas on the short edges. Before
        // P, CutoutHelper or CutoutCompat is applied only when VersionChecker reports the matching
        // ROM and the helper supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        } else if (VersionChecker.isRomOne() && CutoutHelper.isSupported(this)) {
            CutoutHelper.apply(getWindow());
        } else if (VersionChecker.isRomTwo() && CutoutCompat.isSupported(this)) {
            CutoutCompat.apply(getWindow());
        }
    }
}
