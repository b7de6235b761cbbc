package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlEncoder {

    /**
     * The payment type a page passes (URL-encoded text such as "1") as a number. Throws
     * NumberFormatException when it is not one.
     */
    public static int encode(String text) {
        try {
            return Integer.parseInt(URLDecoder.decode(text, "UTF-8").trim());
        } catch (UnsupportedEncodingException e) {
            return Integer.parseInt(text.trim());
        }
    }
}
