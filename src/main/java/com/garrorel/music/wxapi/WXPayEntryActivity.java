/*
 * Receives WeChat SDK payment results, shows the pay_result layout, reports the outcome as an
 * Index event carrying a status number and then closes. The IWXAPI built in onCreate is reused in
 * onNewIntent, so both a fresh launch and a redelivered intent reach onResp.
 */
package com.garrorel.music.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.event.Index;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(App.getAppInstance(), "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the intent is handed
        // to the API.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp baseResp) {

        // 5 is the pay response type
        if (baseResp.getType() == 5){
            // A success posts Index(0), and a user cancel (-2) toasts and posts Index(-2). Any
            // other code toasts a parameter error and posts Index(-1), while a non-pay response
            // posts Index(-3) with its type shown in the toast.
            switch (baseResp.errCode){

                case 0:
                    EventBus.getDefault().post(new Index(0));
                    break;
                case -2:
                    ToastHelper.showCenterToast("您已取消付款!");
                    EventBus.getDefault().post(new Index(-2));
                    break;
                default:
                    ToastHelper.showCenterToast("参数错误");
                    EventBus.getDefault().post(new Index(-1));
            }
        } else {
            ToastHelper.showCenterToast("交易异常 : " + baseResp.getType());
            EventBus.getDefault().post(new Index(-3));
        }
        // Runs for every response type and code, so the result screen never outlives one callback.
        finish();
    }
}
