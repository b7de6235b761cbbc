/*
 * Text view that sets App's yuantiTypeface when it is built. Every constructor chains into the
 * three-argument one, so the font is applied once per view.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrorel.music.base.App;

public class YuantiTextView extends AppCompatTextView {
    public YuantiTextView(Context context) {
        this(context, null);
    }

    public YuantiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuantiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyYuantiFont();
    }

    public final void applyYuantiFont() {

        // Drops the extra space the font reserves above and below the text, so the view's height
        // fits the lines closely.
        setIncludeFontPadding(false);
        Typeface font = App.getInstance().yuantiTypeface;
        setTypeface(font);
    }
}
