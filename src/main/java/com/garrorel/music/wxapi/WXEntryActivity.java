/*
 * Receives WeChat SDK callbacks for login authorization, subscribe-message consent and message
 * sharing, forwards the returned data to the backend and then closes itself. onCreate builds the
 * IWXAPI and hands it the launching intent, and the SDK then calls onResp. onResp branches on
 * error code and response type, and each request method posts through RequestManager and finishes
 * the activity in both callbacks. Results reach the rest of the app only through EventBus posts
 * and toasts.
 */
package com.garrorel.music.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.event.Banner;
import app.event.Tag;
import app.event.UserInfoHolder;
import app.util.JsonUtil;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    /**
     * Sends the authorization code to wxOauth2New. On success it broadcasts a Banner event and on
     * failure it toasts the server message, and either way the activity closes.
     */
    public final void sendOauthCode(String code){
        JsonParams params = new JsonParams();
        params.putSafely("code", code);
        RequestManager.getInstance().postRequest("wxOauth2New", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String msg, BaseModel data) {
                EventBus.getDefault().post(new Banner());
                WXEntryActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
                WXEntryActivity.this.finish();
            }
        });
    }

    /**
     * An empty openId is read as the user declining, so it toasts a cancel notice and finishes
     * without a request. Otherwise all four response fields go unchanged to wxSubscribeNotifyNew,
     * and no event is posted on either outcome.
     */
    public final void sendSubscribeNotify(String openId, String templateId, String action, String reserved){
        if (TextUtils.isEmpty(openId)){
            ToastHelper.showCenterToast("您取消了授权");
            finish();
            return;
        }
        JsonParams params = new JsonParams();
        params.putSafely("openId", openId);
        params.putSafely("templateId", templateId);
        params.putSafely("action", action);
        params.putSafely("reserved", reserved);
        RequestManager.getInstance().postRequest("wxSubscribeNotifyNew", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String msg, BaseModel data) {
                WXEntryActivity.this.finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
                WXEntryActivity.this.finish();
            }
        });
    }

    /**
     * isBind receives the SendAuth state from onResp, so any state other than getWxAuthorization
     * ends up here alongside the fixed app id and type wx.
     */
    public final void loginWithUnion(String code, String isBind){
        JsonParams params = new JsonParams();
        params.putSafely("code", code);
        params.putSafely("appId", "YOUR_WECHAT_APP_ID");
        params.putSafely("type", "wx");
        params.putSafely("isBind", isBind);
        RequestManager.getInstance().postRequest("unionLogin", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String msg, BaseModel data) {
                // The response data is turned back into a string and parsed into a UserInfoModel,
                // which subscribers receive wrapped in a UserInfoHolder event.
                UserInfoModel model = JsonUtil.parseObject(data.getData().toString(), UserInfoModel.class);
                WXEntryActivity.this.finish();
                EventBus.getDefault().post(new UserInfoHolder(model));
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
                WXEntryActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The trailing false disables the SDK's signature check, and the application context is
        // passed instead of this activity.
        api = WXAPIFactory.createWXAPI(App.getAppInstance(), "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onPause() {
        // Passing 0 for both animations suppresses the transition as the activity leaves the
        // screen.
        overridePendingTransition(0, 0);
        super.onPause();}

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only errCode 0 does any work. In the SDK's codes -2 is user cancel and -4 is auth
        // denied, and these, like every other code, just close the activity.
        switch (resp.errCode){
            case 0:
                if (resp instanceof SendAuth.Resp){
                    SendAuth.Resp wxResp = (SendAuth.Resp)resp;
                    String code = wxResp.code;
                    String state = wxResp.state;
                    // The state set on the original auth request picks the flow: the exact string
                    // getWxAuthorization goes to the OAuth endpoint, and any other value goes to
                    // union login as its isBind flag.
                    if (state.equals("getWxAuthorization")){
                        sendOauthCode(code);
                    } else {
                        loginWithUnion(code, state);
                    }
                }
                if (resp instanceof SubscribeMessage.Resp) {
                    SubscribeMessage.Resp wxResp = (SubscribeMessage.Resp) resp;
                    String openId = wxResp.openId;
                    String templateId = wxResp.templateID;
                    String action = wxResp.action;
                    String reserved = wxResp.reserved;
                    sendSubscribeNotify(openId, templateId, action, reserved);
                }
                // A share result only broadcasts a Tag event, and the response body is not read.
                if (resp instanceof SendMessageToWX.Resp){
                    EventBus.getDefault().post(new Tag());
                    finish();
                }
                break;
            case -4:
            case -2:
                finish();
                break;
            default:
                finish();
        }
    }
}
