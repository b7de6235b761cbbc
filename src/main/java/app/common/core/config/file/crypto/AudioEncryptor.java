package app.common.core.config.file.crypto;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.util.FileUtils;

/**
 * Local paths of downloaded resources and the checks the screens run on answers and input. Several
 * names do the same thing, as the callers name them.
 */
public class AudioEncryptor {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");
    private static final Pattern DIGITS = Pattern.compile("\\d+");
    private static final Pattern ALPHANUMERIC = Pattern.compile("[A-Za-z0-9]+");

    // The file a url was downloaded to in dir, named as the downloaders name it.
    public static String getLocalPath(String url, String dir) {
        return dir + FileUtils.getExtensionPrefixedName(url);
    }

    public static String resolvePath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    public static String decryptPath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    public static String encryptPath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    public static String encryptAudio(String url, String dir) {
        return getLocalPath(url, dir);
    }

    public static String getFilePath(String url, String dir) {
        return getLocalPath(url, dir);
    }

    // Whether an answer is present.
    public static boolean hasValue(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean hasAnswer(String text) {
        return hasValue(text);
    }

    public static boolean isValid(String text) {
        return hasValue(text);
    }

    public static boolean hasContent(String text) {
        return hasValue(text);
    }

    // An integer or decimal number, such as "3" or "2.5".
    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    // Digits only.
    public static boolean isNumeric(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    // Letters and digits only.
    public static boolean isAlphanumeric(String text) {
        return text != null && ALPHANUMERIC.matcher(text).matches();
    }

    public static boolean isLongTitle(String title) {
        return title != null && title.length() > 6;
    }

    // The tag ids in a comma-separated progress text; items that are not integers are skipped.
    public static ArrayList<Integer> decodeTagList(String text) {
        ArrayList<Integer> tags = new ArrayList<>();
        for (String item : text.split(",")) {
            if (isNumeric(item.trim())) {
                tags.add(Integer.parseInt(item.trim()));
            }
        }
        return tags;
    }

    // 16-bit little-endian PCM bytes to samples.
    public static short[] toShortArray(byte[] data) {
        short[] samples = new short[data.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
        }
        return samples;
    }
}
