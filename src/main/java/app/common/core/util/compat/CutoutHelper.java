package app.common.core.util.compat;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Notch of ROM one before Android P: its HwNotchSizeUtil reports the notch, and a window flag on
 * LayoutParamsEx lets the content use it.
 */
public class CutoutHelper {
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    public static boolean isSupported(Context context) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            return (Boolean) util.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static void apply(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            Class<?> paramsEx = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object ex = paramsEx.getConstructor(WindowManager.LayoutParams.class).newInstance(params);
            paramsEx.getMethod("addHwFlags", int.class).invoke(ex, FLAG_NOTCH_SUPPORT);
            window.setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
