/*
 * Runs a one-click phone-number login for a LoginVerticalActivity through the gatewayauth
 * PhoneNumberAuthHelper SDK, then through a oneClickLogin server request. startAuth must come
 * first: it creates the token listener, gets the SDK helper and starts an environment check, whose
 * result reaches onTokenResult on the UI thread. One result code makes onTokenResult install the
 * custom auth page with configAuthPage and request a login token. The 600000 result passes the
 * token to loginWithToken, which stores the user and opens HomeActivity. resetLoginPage closes the
 * SDK page, and release drops the activity and helper so that late callbacks return early.
 */
package app.login.onekey;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.home.vertical.HomeActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;

public class OneClickLoginHelper {

    /**
     * Nulled by release; the token and request callbacks check it first and do nothing once it is
     * gone.
     */
    public LoginVerticalActivity activity;
    /**
     * Null until startAuth runs; configAuthPage and resetLoginPage use it without a check, so they
     * need startAuth to have run first.
     */
    public PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    public TokenResultListener mTokenResultListener;

    public OneClickLoginHelper(LoginVerticalActivity activity) {
        this.activity = activity;
        
    }

    /**
     * Old layout and view registrations are removed first, so each call starts from none. The
     * custom layout's back button runs resetLoginPage, which closes the SDK page.
     */
    public final void configAuthPage() {
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();

        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_login_dialog, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.bt_other_login_back).setOnClickListener(view1 -> onCloseClick(view1));
                    }

                    private void onCloseClick(View v) {
                        resetLoginPage();
                    }
                })
                .build());


        // Vertical offsets are built on authNavHeight, here 0, so the login button sits at 0 + 320
        // = 320 and the privacy text at 0 + 410 = 410, below the number field at 230 and the
        // switch link at 380.
        int logBtnHeight = 48;
        int authNavHeight = 0;

        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                //授权页系统状态栏颜色
                .setLightColor(true)
                .setNavHidden(true)
                .setWebNavColor(ResourceHelper.getColor(R.color.color_banner))
                .setWebNavTextColor(ResourceHelper.getColor(R.color.white))
                .setWebNavReturnImgPath("ic_close_question")
                .setLightColor(true)
                .setNavHidden(true)

                .setLogoImgPath("ic_app_logo")
                .setLogoWidth(86)
                .setLogoHeight(86)
                .setLogoOffsetY(80)

                .setSloganTextSize(16)
                .setSloganTextColor(ResourceHelper.getColor(R.color.white))
                .setSloganOffsetY(182)

                .setNumFieldOffsetY(300)
                .setNumberColor(ResourceHelper.getColor(R.color.white))
                .setNumberSize(24)
                .setNumFieldOffsetY(230)

                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnHeight(logBtnHeight)
                .setLogBtnOffsetY(authNavHeight + 320)

                .setSwitchAccHidden(false)
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(ResourceHelper.getColor(R.color.white))
                .setSwitchAccTextSize(16)
                .setSwitchOffsetY(380)
                .setPrivacyState(false)
                .setPrivacyMargin(20)

                .setLogBtnWidth(339)

                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")

                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setAppPrivacyColor(
                        ResourceHelper.getColor(R.color.color_privacy_agreement_text),
                        ResourceHelper.getColor(R.color.color_privacy_agreement))
                .setPrivacyOffsetY(authNavHeight + 410)
                .create());
    }

    /**
     * The listener must exist before getInstance, because it is handed to the SDK there. Both
     * callbacks move to the UI thread. The success string, despite its name, is parsed as TokenRet
     * JSON in onTokenResult.
     */
    public void startAuth() {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                Log.i("TTT", "onTokenFailed " + s);
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> dismissAndClose());
            }

            @Override
            public void onTokenSuccess(String accessToken) {
                Log.i("TTT", "onTokenSuccess " + accessToken);
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> verifyToken(accessToken));
            }

            private void verifyToken(String accessToken) {
                onTokenResult(accessToken);
            }

            private void dismissAndClose() {
                activity.dismissLoading();
                resetLoginPage();
            }
        };

        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(activity, mTokenResultListener);
        // The SDK key comes from AppConstants; the environment check's result comes back through
        // the listener above and starts the onTokenResult flow.
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConstants.encryptedKey);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);

    }

    /**
     * activity is cleared first, so callbacks still in flight hit their null checks. Then layouts
     * are unregistered, the SDK page is closed and the helper and listener are dropped. A second
     * call finds the helper null and only assigns nulls again.
     */
    public void release() {
        activity = null;
        if (null != mPhoneNumberAuthHelper) {
            mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
            mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
            mPhoneNumberAuthHelper.quitLoginPage();
            mPhoneNumberAuthHelper = null;
        }
        mTokenResultListener = null;
    }

    /**
     * A parse failure is printed and leaves tokenRet null, which shows login_failed and hides the
     * SDK loading. Codes 600001, 600002 and 700000 break with no action, and any code not listed
     * shows login_failed and resets the page.
     */
    public final void onTokenResult(String jsonString) {
        activity.dismissLoading();
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(jsonString, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tokenRet != null) {
            switch (tokenRet.getCode()) {
                case "600024":
                    if (AppUtils.isTestMode()) {
                        ToastHelper.showCenterToast("600024 终端\u2f40持认证");
                    }

                    // This branch starts the second stage: it shows loading, installs the auth
                    // page config and asks for a login token, whose result comes back through the
                    // same listener into this method.
                    activity.showLoading();
                    configAuthPage();

                    mPhoneNumberAuthHelper.getLoginToken(activity, 5000);
                    break;
                case "600000":
                    // 获取 token 成功, 可拿 token 进行统一登录
                    loginWithToken(tokenRet.getToken());
                    break;
                case "600001":
                case "600002":
                case "700000":
                    break;
                case "600013":
                    if (AppUtils.isTestMode()) {
                        ToastHelper.showCenterToast("600013 系统维护，功能不可\u2f64");
                    }
                    break;
                default:
                    ToastHelper.showCenterToast(ResourceHelper.getString(activity, R.string.login_failed));
                    resetLoginPage();
                    break;
            }
        } else {
            ToastHelper.showCenterToast(ResourceHelper.getString(activity.getApplicationContext(), R.string.login_failed));
            mPhoneNumberAuthHelper.hideLoginLoading();
        }
    }

    /**
     * Shared close path: onTokenFailed, the custom back button, any code not listed in
     * onTokenResult and a successful login all end here.
     */
    public final void resetLoginPage() {
        mPhoneNumberAuthHelper.hideLoginLoading();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.quitLoginPage();
    }

    /**
     * Posts the token as accessToken to oneClickLogin. The callbacks return early if release has
     * already run. Only a method value of "0" logs in: the data is parsed into UserInfoModel,
     * stored on App, this activity is finished, the SDK page is closed and HomeActivity is
     * started. A null parse shows login_failed, and any other method value shows the error code.
     */
    public final void loginWithToken(String token) {
        JsonParams params = new JsonParams();
        params.putSafely("accessToken", token);

        RequestManager.getInstance().postRequest("oneClickLogin", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String method, BaseModel baseModel) {
                if (activity == null || mPhoneNumberAuthHelper == null) {
                    return;
                }
                mPhoneNumberAuthHelper.hideLoginLoading();
                if (method.equals("0")) {
                    UserInfoModel userInfoModel = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
                    if (userInfoModel == null) {
                        activity.showToast(activity.getString(R.string.login_failed));
                        mPhoneNumberAuthHelper.hideLoginLoading();
                        return;
                    }
                    App.getInstance().setUserInfo(userInfoModel);
                    activity.finish();
                    resetLoginPage();
                    activity.startActivityOf(HomeActivity.class);
                } else {
                    activity.showToast(baseModel.getErrorcode());
                }
            }

            @Override
            public void onFailure(String code, String errorMsg) {
                if (activity == null || mPhoneNumberAuthHelper == null) {
                    return;
                }
                activity.showToast(errorMsg);
                mPhoneNumberAuthHelper.hideLoginLoading();
            }
        });
    }

}
