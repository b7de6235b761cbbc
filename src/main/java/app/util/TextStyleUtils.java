package app.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

public class TextStyleUtils {

    // The span goes on the first occurrence of part in text; no occurrence, no span.
    public static void applyColorSpan(SpannableString span, String text, String part, int color) {
        setSpan(span, text, part, new ForegroundColorSpan(color));
    }

    public static void applySizeSpan(SpannableString span, String text, String part, float proportion) {
        setSpan(span, text, part, new RelativeSizeSpan(proportion));
    }

    public static void applyBoldSpan(SpannableString span, String text, String part) {
        setSpan(span, text, part, new StyleSpan(Typeface.BOLD));
    }

    private static void setSpan(SpannableString span, String text, String part, Object what) {
        int start = text.indexOf(part);
        if (start >= 0) {
            span.setSpan(what, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // Largest px size from maxSize down to minSize at which text fits widthPx on one line.
    public static float fitTextSize(String text, int widthPx, float maxSize, int minSize) {
        return fitTextSizeByRatio(text, widthPx, maxSize, minSize, 1);
    }

    /**
     * Largest px size from maxSize down to minSize (1 px steps) at which text fits into maxLines
     * lines of widthPx. minSize is returned when none fits; maxSize when minSize is not below it.
     */
    public static float fitTextSizeByRatio(String text, int widthPx, float maxSize, int minSize, int maxLines) {
        Paint paint = new Paint();
        for (float size = maxSize; size > minSize; size--) {
            paint.setTextSize(size);
            if (paint.measureText(text) <= (float) widthPx * maxLines) {
                return size;
            }
        }
        return Math.min(minSize, maxSize);
    }
}
