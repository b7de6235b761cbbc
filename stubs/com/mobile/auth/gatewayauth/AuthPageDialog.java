// Part of the one-click login stand-in: the login page, built from AuthUIConfig with the registered custom layouts underneath.
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garrorel.music.R;

/**
 * Shows the login page as a full-screen Dialog, stacking the registered custom layouts first, then
 * the logo, slogan, masked number, button, switch link and privacy row, each placed by a top
 * margin. The SDK instead opens its own activity. This page applies none of the config's status
 * bar, navigation bar, web page bar or animation settings.
 */
class AuthPageDialog extends Dialog {
    private final PhoneNumberAuthHelper helper;
    private final ProgressBar loading;

    AuthPageDialog(Context context, PhoneNumberAuthHelper helper, AuthUIConfig c, String number) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        this.helper = helper;
        setCancelable(true);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.WHITE);
        for (AuthRegisterXmlConfig x : helper.xmlConfigs) {
            View v = getLayoutInflater().inflate(x.layoutId, root, false);
            root.addView(v);
            if (x.delegate != null) {
                x.delegate.setRootView(v);
                x.delegate.onViewCreated(v);
            }
        }
        if (c.logoImgPath != null) {
            int res = drawableId(context, c.logoImgPath);
            if (res != 0) {
                ImageView logo = new ImageView(context);
                logo.setImageResource(res);
                root.addView(logo, params(context, c.logoWidth, c.logoHeight, c.logoOffsetY));
            }
        }
        root.addView(text(context, "认证服务由运营商提供", c.sloganTextColor, c.sloganTextSize), params(context, -2, -2, c.sloganOffsetY));
        String masked = number.length() >= 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number;
        root.addView(text(context, masked, c.numberColor, c.numberSize), params(context, -2, -2, c.numFieldOffsetY));
        Button login = new Button(context);
        login.setId(R.id.authsdk_login_view);
        login.setText(c.logBtnText);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, c.logBtnTextSize);
        root.addView(login, params(context, c.logBtnWidth, c.logBtnHeight, c.logBtnOffsetY));
        if (!c.switchAccHidden) {
            TextView sw = text(context, c.switchAccText, c.switchAccTextColor, c.switchAccTextSize);
            sw.setId(R.id.authsdk_switch_view);
            sw.setOnClickListener(v -> helper.onPageLeft(PhoneNumberAuthHelper.CODE_SWITCH, "切换到其他方式"));
            root.addView(sw, params(context, -2, -2, c.switchOffsetY));
        }
        LinearLayout privacy = new LinearLayout(context);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        final CheckBox agree = new CheckBox(context);
        agree.setId(R.id.authsdk_checkbox_view);
        agree.setChecked(c.privacyState);
        privacy.addView(agree);
        privacy.addView(text(context, "同意", c.appPrivacyBaseColor, 12));
        privacy.addView(text(context, c.vendorPrivacyPrefix + "认证服务条款" + c.vendorPrivacySuffix, c.appPrivacyColor, 12));
        FrameLayout.LayoutParams pp = params(context, -2, -2, c.privacyOffsetY);
        pp.leftMargin = pp.rightMargin = dp(context, c.privacyMargin);
        root.addView(privacy, pp);
        loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        login.setOnClickListener(v -> {
            if (!agree.isChecked()) {
                Toast.makeText(context, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            setLoading(true);
            helper.onLoginClicked();
        });
        setOnCancelListener(d -> helper.onPageLeft(PhoneNumberAuthHelper.CODE_CANCEL, "用户取消登录"));
        setContentView(root);
    }

    void setLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private static int drawableId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    private static TextView text(Context context, String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return t;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static FrameLayout.LayoutParams params(Context context, int w, int h, int top) {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(w < 0 ? w : dp(context, w), h < 0 ? h : dp(context, h),
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        p.topMargin = dp(context, top);
        return p;
    }
}
