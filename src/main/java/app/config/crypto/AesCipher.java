/*
 * Both directions share one cipher setup, so text that encrypt produces decrypts with the same
 * key.
 */
package app.config.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding. The key is its UTF-8 bytes zero-padded or cut to 16; the cipher text is
 * Base64 without line breaks.
 */
public class AesCipher {

    public static String encrypt(String plain, String key) throws Exception {
        // The plain text is encoded as UTF-8 before padding.
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Returns raw bytes rather than text, so the caller chooses the charset. Base64.DEFAULT also
     * accepts input with line breaks.
     */
    public static byte[] decrypt(String text, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.DEFAULT));
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // Always 16 bytes, so AES-128 whatever the key's length.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
        return cipher;
    }
}
