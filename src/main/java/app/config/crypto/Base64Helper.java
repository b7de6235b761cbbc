package app.config.crypto;

import android.util.Base64;

/**
 * Standard Base64 text without line breaks.
 */
public class Base64Helper {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
