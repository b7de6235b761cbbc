// Stand-in for the one-click login SDK's AuthUIConfig: the look of the login page (sizes in dp, text sizes in sp, offsets from the top).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    /**
     * lightColor, navHidden and the three web nav fields are never read by the stub's login page,
     * so they have no effect. The SDK applies them to its status bar, its navigation bar and its
     * privacy web page bar.
     */
    boolean lightColor;
    boolean navHidden;
    int webNavColor;
    int webNavTextColor;
    String webNavReturnImgPath;
    String logoImgPath;
    int logoWidth = 70;
    int logoHeight = 70;
    int logoOffsetY = 50;
    int sloganTextSize = 14;
    int sloganTextColor = 0xFF999999;
    int sloganOffsetY = 150;
    int numFieldOffsetY = 200;
    int numberColor = 0xFF333333;
    int numberSize = 24;
    String logBtnText = "本机号码一键登录";
    int logBtnTextSize = 16;
    int logBtnHeight = 48;
    int logBtnOffsetY = 260;
    int logBtnWidth = 300;
    boolean switchAccHidden;
    String switchAccText = "切换到其他方式";
    int switchAccTextColor = 0xFF3B78E7;
    int switchAccTextSize = 14;
    int switchOffsetY = 330;
    boolean privacyState;
    int privacyMargin = 20;
    int privacyOffsetY = 400;
    String vendorPrivacyPrefix = "《";
    String vendorPrivacySuffix = "》";
    /**
     * The four animation names are stored only. The Dialog opens and closes with its own window
     * animation, whereas the SDK uses these as its login activity's transitions.
     */
    String authPageActIn, authPageActInOut, authPageActOut, authPageActOutOut;
    int appPrivacyBaseColor = 0xFF999999, appPrivacyColor = 0xFF3B78E7;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setLightColor(boolean v) {
            c.lightColor = v;
            return this;
        }

        public Builder setNavHidden(boolean v) {
            c.navHidden = v;
            return this;
        }

        public Builder setWebNavColor(int v) {
            c.webNavColor = v;
            return this;
        }

        public Builder setWebNavTextColor(int v) {
            c.webNavTextColor = v;
            return this;
        }

        public Builder setWebNavReturnImgPath(String v) {
            c.webNavReturnImgPath = v;
            return this;
        }

        public Builder setLogoImgPath(String v) {
            c.logoImgPath = v;
            return this;
        }

        public Builder setLogoWidth(int v) {
            c.logoWidth = v;
            return this;
        }

        public Builder setLogoHeight(int v) {
            c.logoHeight = v;
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            c.logoOffsetY = v;
            return this;
        }

        public Builder setSloganTextSize(int v) {
            c.sloganTextSize = v;
            return this;
        }

        public Builder setSloganTextColor(int v) {
            c.sloganTextColor = v;
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            c.sloganOffsetY = v;
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            c.numFieldOffsetY = v;
            return this;
        }

        public Builder setNumberColor(int v) {
            c.numberColor = v;
            return this;
        }

        public Builder setNumberSize(int v) {
            c.numberSize = v;
            return this;
        }

        public Builder setLogBtnText(String v) {
            c.logBtnText = v;
            return this;
        }

        public Builder setLogBtnTextSize(int v) {
            c.logBtnTextSize = v;
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            c.logBtnHeight = v;
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            c.logBtnOffsetY = v;
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            c.logBtnWidth = v;
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            c.switchAccHidden = v;
            return this;
        }

        public Builder setSwitchAccText(String v) {
            c.switchAccText = v;
            return this;
        }

        public Builder setSwitchAccTextColor(int v) {
            c.switchAccTextColor = v;
            return this;
        }

        public Builder setSwitchAccTextSize(int v) {
            c.switchAccTextSize = v;
            return this;
        }

        public Builder setSwitchOffsetY(int v) {
            c.switchOffsetY = v;
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            c.privacyState = v;
            return this;
        }

        public Builder setPrivacyMargin(int v) {
            c.privacyMargin = v;
            return this;
        }

        public Builder setPrivacyOffsetY(int v) {
            c.privacyOffsetY = v;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            c.vendorPrivacyPrefix = v;
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            c.vendorPrivacySuffix = v;
            return this;
        }

        public Builder setAuthPageActIn(String enter, String exit) {
            c.authPageActIn = enter;
            c.authPageActInOut = exit;
            return this;
        }

        public Builder setAuthPageActOut(String enter, String exit) {
            c.authPageActOut = enter;
            c.authPageActOutOut = exit;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int color) {
            c.appPrivacyBaseColor = baseColor;
            c.appPrivacyColor = color;
            return this;
        }

        public AuthUIConfig create() {
            return c;
        }
    }
}
