// Stands in for mzule ActivityRouter (Routers), not served on Maven Central: URL host -> screen by the table below.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("simple", "com.garrorel.music.ui.vip.SimpleActivity");
        ROUTES.put("buyRecord", "com.garrorel.music.ui.person.vertical.record.BuyRecordActivity");
        ROUTES.put("coupon", "com.garrorel.music.ui.person.vertical.coupon.VerticalCouponActivity");
        ROUTES.put("kefuCenter", "com.garrorel.music.ui.person.vertical.KefuCenterActivity");
        ROUTES.put("pushSetting", "com.garrorel.music.ui.person.GeTuiSettingActivity");
    }

    public static boolean open(Context context, String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        // Only the host chooses the screen and any path is ignored, unlike ActivityRouter, which
        // also matches path segments against its annotated routes.
        String target = uri.getHost() == null ? null : ROUTES.get(uri.getHost());
        if (target == null) return false;
        Intent intent = new Intent().setClassName(context, target);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
