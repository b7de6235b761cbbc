/*
 * Each pair of characters becomes one byte; an odd last character is dropped, so "abc" gives
 * {0xab}.
 */
package app.config.crypto;

/**
 * Hex text (either case) to bytes.
 */
public class HexCodec {

    public static byte[] decode(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
