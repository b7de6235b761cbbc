/*
 * Both public methods go through show, which checks the text on the calling thread and builds the
 * toast inside a runnable posted to the main looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.garrorel.music.base.App;

/**
 * Short toasts from any thread, shown on the main thread. Empty messages show nothing.
 */
public class ToastHelper {
    /**
     * Bound to the main looper at class load, so posts from background threads run on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showCenterToast(String msg) {
        show(msg, true);
    }

    public static void showBottomToast(String msg) {
        show(msg, false);
    }

    private static void show(final String msg, final boolean center) {
        // Checked before posting, so an empty message queues nothing.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        handler.post(() -> {
            // The application context is used, so the toast is not tied to a screen that may
            // close.
            Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
            // Without center, the platform's default position is kept.
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
        });
    }
}
