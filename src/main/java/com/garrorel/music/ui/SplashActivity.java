/*
 * Startup screen that asks once for agreement consent before anything else initializes. onCreate
 * prepares the window, preloads sound effects and checks the global is_agree_agreement1 flag. If
 * the flag is unset it shows the agreement dialog; if set it goes straight to initAndLaunch.
 * initAndLaunch starts third-party SDKs, then after splashDelay milliseconds on the shared handler
 * launchNext opens HomeActivity for a logged-in user or the login screen otherwise, and finishes.
 * onDestroy clears the pending launch and the dialog.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.ui.home.HomeActivity;
import com.garrorel.music.ui.login.LoginActivityV2;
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

public class SplashActivity extends AppCompatActivity {
    //跳过
    @BindView(R.id.tv_skip)
    public TextView tvSkip;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     */
    public Handler handler = new Handler();
    //启动页面加载时间1s
    public int splashDelay = 1000;
    /**
     * Kept in a field so the button callbacks and onDestroy can cancel it.
     */
    public Dialog agreementDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_v2);
        ActivityStack.getInstance().push(this);
        // setupWindowFlags must run before setupDisplayCutout, which re-adds
        // FLAG_TRANSLUCENT_STATUS after this call has cleared it on Lollipop and later.
        setupWindowFlags();
        setupDisplayCutout();
        SoundEffectPlayer.getInstance().loadSounds();
        // SplashVerticalActivity reads and writes the same key, so accepting in either screen
        // skips the dialog in both.
        boolean isAgreeAgreement1 = UserPrefs.getGlobalBoolean("is_agree_agreement1");
        if (!isAgreeAgreement1) showAgreementDialog();
        else initAndLaunch();
    }

    public final void showAgreementDialog() {
        // The listener reads the agreementDialog field, which is assigned from this call's result
        // before show, so it is set by the time either button fires.
        agreementDialog = DialogUtils.createCommonDialog(this, getString(R.string.welcome), buildAgreementText(), getString(R.string.str_refuse), "同意", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                agreementDialog.cancel();
                // The flag is stored before initAndLaunch, so acceptance sticks even if the
                // activity is destroyed during the delay.
                UserPrefs.setGlobalBoolean("is_agree_agreement1", true);
                initAndLaunch();
            }

            @Override
            public void onCancel() {
                agreementDialog.cancel();
                // Refusing never reaches initThirdParty, so no SDK is initialized without consent.
                finish();
                ActivityStack.getInstance().exitApp();
            }
        });
        agreementDialog.show();
    }


    public final void initAndLaunch() {
        initThirdParty();
        // Third-party init runs synchronously first, so the one-second delay counts from after it
        // returns.
        handler.postDelayed(this::launchNext, splashDelay);
    }

    public final void launchNext() {
        if (UserPrefs.isLoggedIn()) HomeActivity.launch(this);
        else LoginActivityV2.start(this);
        finishSplash();
    }

    public void finishSplash() {
        handler.removeCallbacks(null);
        finish();
    }

    /**
     * Marks five clickable links and one bold range at fixed character offsets into
     * text_agreement. The resource text, including any translation, must keep those positions and
     * be at least 298 characters long, or setSpan throws IndexOutOfBoundsException. Each link
     * range also gets the color_008BD0 foreground color.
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
        // The bold range 226 to 298 also covers the fifth link at 270 to 280.
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), 226, 298, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableBuilder;
    }

    /**
     * Non-static inner class, so a click can call the activity's startActivity.
     */
    public class LinkSpan extends ClickableSpan {
        public int type;

        public LinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // Type 0 and any unlisted value keep userAgreementUrl; 1 and 4 open serviceUrl, 2
            // opens privacyUrl and 3 opens childrenPrivacyUrl.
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
            // Opens the URL in whatever app handles ACTION_VIEW; with no handler, startActivity
            // throws ActivityNotFoundException.
            startActivity(intent);
        }
    }

    /**
     * Reached only through initAndLaunch, that is, after consent. Umeng is configured before the
     * database and the debugging guard are set up.
     */
    public final void initThirdParty() {
        Logger.info("初始化第三方控件");
        initUmeng();
        DbManager.getInstance().init(App.getContext());
        AntiDebugUtils.guardAgainstDebugging(App.getContext());
    }

    public final void initUmeng() {
        Logger.info("初始化友盟");
        // Logging is turned off before init. In MANUAL page mode, page views are recorded only
        // where code reports them explicitly.
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, AppConstants.appId, AppUtils.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending launchNext stops a splash that closed early, for example by
        // refusing, from opening the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
        if (agreementDialog != null) {
            // Cancelling avoids leaking the dialog window when the activity goes away while the
            // dialog is showing.
            agreementDialog.cancel();
            agreementDialog = null;
        }
        ActivityStack.getInstance().removeActivity(this);
    }


    public void setupWindowFlags() {
        // On Lollipop and later the system bars are transparent and content is laid out behind
        // them. On KitKat the older translucent-bar flags are used, and older releases are left
        // unchanged.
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

        // On Android P and later the window may extend into the cutout on short edges. Below P,
        // one of two ROM-specific helpers is applied only when VersionChecker reports that ROM and
        // the helper reports support; otherwise nothing is done.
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
