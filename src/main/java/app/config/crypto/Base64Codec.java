package app.config.crypto;

import android.util.Base64;

/**
 * Standard Base64 on ASCII bytes.
 */
public class Base64Codec {

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
