package app.common.core.util.compat;

import android.content.Context;
import android.view.Window;

import app.util.VersionChecker;

/**
 * Notch of ROM two before Android P: a system property reports the notch, and Window's extra flags
 * let the content use it in portrait and landscape.
 */
public class CutoutCompat {
    private static final int FLAGS_NOTCH = 0x00000100 | 0x00000200 | 0x00000400;

    public static boolean isSupported(Context context) {
        return "1".equals(VersionChecker.getSystemProperty("ro.miui.notch"));
    }

    public static void apply(Window window) {
        try {
            Window.class.getMethod("addExtraFlags", int.class).invoke(window, FLAGS_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
