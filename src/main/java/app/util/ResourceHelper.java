/*
 * Resolves strings, drawables, colors and pixel dimensions through App.getContext(), so callers
 * need no context of their own; the deprecated overloads use the passed context instead.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrorel.music.base.App;

/**
 * 资源访问工具类
 */
public class ResourceHelper {


    @Deprecated
    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(int resId) {
        return App.getContext().getString(resId);
    }


    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.getContext(), id);
    }

    @Deprecated
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.getContext(), id);
    }

    @Deprecated
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Returns the dimension converted to pixels and rounded to an integer.
     */
    public static int getDimensionPixelSize(int resId) {
        return App.getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * getDimensionPixelSize already gives whole pixels, so the size is applied in COMPLEX_UNIT_PX;
     * the one-argument setTextSize would read it as sp and scale it again.
     */
    public static void setTextSizeFromRes(TextView view, int res) {
        int size = view.getContext().getResources().getDimensionPixelSize(res);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


}
