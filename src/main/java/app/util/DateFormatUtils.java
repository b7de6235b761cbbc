/*
 * Formats and re-formats date text with Locale.CHINA.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat per call, since instances are not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    // Text that does not parse with fromPattern comes back unchanged.
    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        try {
            return formatDate(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(text), toPattern);
        } catch (ParseException e) {
            // Only ParseException is caught; an invalid pattern still throws
            // IllegalArgumentException.
            return text;
        }
    }
}
