/*
 * Builds the Intent that answers a request for WXEntryActivity: authResp fills a SendAuth.Resp
 * with error code 0, the given state and code, and answer packs any response into a Bundle, adding
 * fixed message extras and the response type.
 */
package com.garrorel.music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garrorel.music.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/** The WeChat app is absent: this builds the Intent it sends back to WXEntryActivity after a request. */
public final class WeChatApp {
    public static Intent authResp(Context context, String state, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // 0 is the success code of BaseResp.
        resp.errCode = 0;
        resp.state = state;
        resp.code = code;
        return answer(context, resp);
    }

    /** The Intent WeChat sends back with this response. */
    public static Intent answer(Context context, BaseResp resp) {
        Bundle b = new Bundle();
        // toBundle writes the response fields into the Bundle, which become top-level extras of
        // the Intent.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(context, WXEntryActivity.class).putExtras(b);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // Its three arguments are the same content, SDK version and package string put under the
        // extras around it, so a change to one must be made to all.
        intent.putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // The type number tells the receiver which response kind the Bundle holds.
        intent.putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }
}
