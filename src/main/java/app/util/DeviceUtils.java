/*
 * Reads hardware identifiers and returns "" instead of null or an exception when they are
 * unavailable.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.garrorel.music.base.App;

public class DeviceUtils {

    // Empty when the device id cannot be read (no telephony, or no permission).
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // A device without telephony has no manager, and the id itself can be null; both give
            // "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            // The application context is used so the manager does not hold on to an activity.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }
}
