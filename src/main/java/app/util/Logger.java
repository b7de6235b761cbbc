/*
 * Thin wrappers over android.util.Log. The one-argument methods use the tag "music"; the others
 * take the caller's tag.
 */
package app.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "music";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void error(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }

    /**
     * Same info level as info(), but with the caller's tag.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
