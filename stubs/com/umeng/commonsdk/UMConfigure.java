// Stand-in for the Umeng common SDK's UMConfigure: keeps the configuration locally; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static volatile boolean logEnabled;
    public static volatile String appKey;
    public static volatile String channel;
    public static volatile boolean initialized;

    public static void preInit(Context context, String key, String channelId) {
        appKey = key;
        channel = channelId;
    }

    /**
     * deviceType and pushSecret are ignored here, unlike Umeng's init, which starts the SDK with
     * them.
     */
    public static void init(Context context, String key, String channelId, int deviceType, String pushSecret) {
        preInit(context, key, channelId);
        initialized = true;
        if (logEnabled) {
            Log.i("UMConfigure", "init channel=" + channelId);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
