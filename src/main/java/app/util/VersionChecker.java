package app.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * Vendor ROMs with their own notch API before Android P: ROM one is told by the maker, ROM two by
 * the version property its system sets.
 */
public class VersionChecker {

    public static boolean isRomOne() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isRomTwo() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    // android.os.SystemProperties is hidden from the SDK; empty when it cannot be read.
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
