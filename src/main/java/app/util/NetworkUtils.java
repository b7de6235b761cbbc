/*
 * Names the active connection, for callers that report the network type.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.garrorel.music.base.App;

public class NetworkUtils {

    // "wifi", the mobile access point name (or "mobile"), or "" when offline.
    public static String getApn() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager, no active network, or one still connecting all give "".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any connected type other than Wi-Fi lands here. For mobile data the extra info holds the
        // access point name; when it is empty, "mobile" is returned.
        return TextUtils.isEmpty(info.getExtraInfo()) ? "mobile" : info.getExtraInfo();
    }
}
