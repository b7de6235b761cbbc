// Stand-in for the GeTui push SDK's PushManager: a local client id, an on/off switch, and delivery of pass-through messages to the app's registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("gt_push_standin", Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        final Context app = context.getApplicationContext();
        final String cid = getClientid(app);
        new Handler(Looper.getMainLooper()).post(() -> {
            GTIntentService service = findService(app);
            if (service != null) {
                service.onReceiveClientId(app, cid);
                service.onReceiveOnlineState(app, isPushTurnedOn(app));
            }
        });
    }

    /** A client id generated once per install and kept. */
    public String getClientid(Context context) {
        SharedPreferences p = prefs(context);
        String cid = p.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    public void turnOnPush(Context context) {
        prefs(context).edit().putBoolean("on", true).apply();
    }

    public void turnOffPush(Context context) {
        prefs(context).edit().putBoolean("on", false).apply();
    }

    public boolean isPushTurnedOn(Context context) {
        return prefs(context).getBoolean("on", true);
    }

    /** Delivers a pass-through message as the push server would; dropped while push is off. Returns whether it was delivered. */
    public static boolean deliver(Context context, byte[] payload) {
        Context app = context.getApplicationContext();
        if (!INSTANCE.isPushTurnedOn(app)) {
            return false;
        }
        GTIntentService service = findService(app);
        if (service == null) {
            return false;
        }
        GTTransmitMessage msg = new GTTransmitMessage(payload);
        service.onReceiveMessageData(app, msg);
        return true;
    }

    /** The manifest's service that extends GTIntentService. */
    static GTIntentService findService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo info : services) {
                Class<?> cls;
                try {
                    cls = Class.forName(info.name);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    // The service is made with its no-argument constructor instead of being
                    // started by Android. So onCreate never runs and the instance has no base
                    // context, and its callbacks must rely on the Context argument.
                    return (GTIntentService) cls.getDeclaredConstructor().newInstance();
                }
            }
        } catch (Exception e) {
            Log.e("PushManager", "no GTIntentService", e);
        }
        return null;
    }
}
