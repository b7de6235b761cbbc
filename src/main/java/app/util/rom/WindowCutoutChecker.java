/*
 * Tells whether a window's display has a cutout, through the platform inset API; below Android P
 * it always answers false.
 */
package app.util.rom;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

public class WindowCutoutChecker {

    // API 28+: whether the attached window reports a display cutout.
    public static boolean hasCutout(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = window.getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        // Root insets stay null until the decor view is attached, so an early call also reads as
        // no cutout.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
