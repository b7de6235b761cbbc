/*
 * Fills a PayReq from the server's order parameters and hands it to the WeChat SDK API kept on
 * App.
 */
package app.common.core.util;

import android.content.Context;

import com.garrorel.music.base.App;
import com.garrorel.music.bean.PayParamModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat app payment with the order's parameters. The result comes back to
 * WXPayEntryActivity.
 */
public class WxPayHelper {

    public static void pay(Context context, PayParamModel model) {
        App app = App.getInstance();
        // The API is created and registered with the app id once, then kept on App and reused for
        // later payments.
        if (app.wxApi == null) {
            app.wxApi = WXAPIFactory.createWXAPI(app, App.WX_APP_ID, true);
            app.wxApi.registerApp(App.WX_APP_ID);
        }
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.packageValue = model.getPackageValue();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.sign = model.getSign();
        // Fields are copied one to one, unchanged.
        app.wxApi.sendReq(req);
    }
}
