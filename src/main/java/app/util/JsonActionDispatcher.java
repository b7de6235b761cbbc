/*
 * Parses a JSON command and starts a screen from its "action" and "url" fields: videoPlay and
 * loadUrl open HorizontalWebActivity, openUrl hands the decoded URL to an external viewer, and any
 * other action sends "<scheme>://loadWeb" links to WebActivity and other URLs to the router. Empty
 * input or a missing action key starts nothing, and exceptions such as unparsable JSON are printed
 * rather than thrown.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.ui.web.WebActivity;
import com.github.mzule.activityrouter.router.Routers;

public class JsonActionDispatcher {

    public static void dispatchAction(BaseActivity baseActivity, String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                JSONObject parseObject = JSON.parseObject(str);
                if (parseObject.containsKey("action")) {
                    String string = parseObject.getString("action");
                    // c starts as 65535, the char form of -1, meaning no known action; each hash
                    // test is backed by an equals check, so a colliding string still falls to the
                    // default branch.
                    char c = 65535;
                    int hashCode = string.hashCode();
                    if (hashCode != -1263203643) {
                        if (hashCode != 336631465) {
                            if (hashCode == 1332829775 && string.equals("videoPlay")) {
                                c = 0;
                            }
                        } else if (string.equals("loadUrl")) {
                            c = 1;
                        }
                    } else if (string.equals("openUrl")) {
                        c = 2;
                    }
                    if (c == 0) {
                        String string2 = parseObject.getString("url");
                        String string3 = parseObject.getString("img");
                        // The video URL is wrapped in a "<scheme>://videoPlay?url=" link and
                        // passed with the cover image from "img".
                        HorizontalWebActivity.launchWithUrlAndPic(baseActivity, ResourceHelper.getString(R.string.scheme) + "://videoPlay?url=" + string2, string3);
                    } else if (c == 1) {
                        HorizontalWebActivity.launchWithUrl(baseActivity, parseObject.getString("url"));
                    } else if (c == 2) {
                        String decode = Uri.decode(parseObject.getString("url"));
                        if (TextUtils.isEmpty(decode)) {
                        }
                        // ACTION_VIEW lets the system pick an app for the URL.
                        baseActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(decode)));
                    } else {
                        // For "<scheme>://loadWeb?url=X" only X is opened in WebActivity; any
                        // other non-empty URL goes whole to Routers.open.
                        String string4 = parseObject.getString("url");
                        if (!TextUtils.isEmpty(string4) && string4.contains("?")) {
                            String[] split = string4.split("\\?");
                            if (split.length > 0 && split[0].equals(ResourceHelper.getString(R.string.scheme) + "://loadWeb")) {
                                WebActivity.launchWithUrl(baseActivity, Uri.parse(string4).getQueryParameter("url"));
                                return;
                            }
                        }
                        String string5 = parseObject.getString("url");
                        if (!TextUtils.isEmpty(string5)) {
                            Routers.open(baseActivity, string5);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
