/*
 * Text view that sets the regular Yuanti typeface held by App and turns off extra font padding.
 * Both shorter constructors pass through the three-argument one, so the font is applied whichever
 * constructor is used.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrorel.music.base.App;

public class YuantiRegularTextView extends AppCompatTextView {
    public YuantiRegularTextView(Context context) {
        this(context, null);
    }

    public YuantiRegularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YuantiRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRegularFont();
    }

    public final void applyRegularFont() {

        setIncludeFontPadding(false);
        Typeface font = App.getInstance().yuantiRegularTypeface;
        setTypeface(font);
    }
}
