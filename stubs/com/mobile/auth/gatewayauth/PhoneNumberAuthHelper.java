// Stand-in for the one-click login SDK's PhoneNumberAuthHelper: the carrier check always passes and the login page hands out a token for this device's number (system property "onekey.phone").
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_PAGE_SHOWN = "600001";
    public static final String CODE_ENV_OK = "600024";
    public static final String CODE_CANCEL = "700000";
    public static final String CODE_SWITCH = "700001";
    public static final String TOKEN_PREFIX = "onetap-";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig = new AuthUIConfig();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private AuthPageDialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The device's own number, as the carrier would know it. */
    public static String deviceNumber() {
        return System.getProperty("onekey.phone", "13800000000");
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /**
     * The type argument is ignored, and only a set SDK info and a non-empty device number decide
     * the result. The SDK checks the SIM card and mobile data instead.
     */
    public void checkEnvAvailable(int type) {
        boolean ok = sdkInfo != null && deviceNumber().length() > 0;
        send(ok, ok ? CODE_ENV_OK : "600008", ok ? "终端支持认证" : "环境检查失败", null);
    }

    /**
     * The timeout argument is ignored, and the page opens at once on the main thread.
     */
    public void getLoginToken(final Context context, int timeout) {
        main.post(() -> {
            quitLoginPage();
            page = new AuthPageDialog(context, this, uiConfig, deviceNumber());
            page.show();
            send(true, CODE_PAGE_SHOWN, "唤起授权页成功", null);
        });
    }

    void onLoginClicked() {
        send(true, CODE_SUCCESS, "获取token成功", TOKEN_PREFIX + deviceNumber());
    }

    void onPageLeft(String code, String msg) {
        send(false, code, msg, null);
    }

    private void send(final boolean success, String code, String msg, String token) {
        final String json = JSON.toJSONString(new TokenRet(code, msg, token));
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        main.post(() -> {
            if (success) {
                l.onTokenSuccess(json);
            } else {
                l.onTokenFailed(json);
            }
        });
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** No view configs are kept by this stand-in (the app only registers xml configs). */
    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    public void hideLoginLoading() {
        if (page != null) {
            page.setLoading(false);
        }
    }
}
