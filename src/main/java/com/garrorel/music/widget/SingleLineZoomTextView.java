/*
 * Shrinks the view's text size one pixel at a time until its text fits on a single line in the
 * width left after padding and compound drawables, and rechecks this on every draw. onDraw passes
 * the current text and width to zoomToFit, which copies the view's paint into measurePaint;
 * measureTextWidth then measures each trial size with that copy.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class SingleLineZoomTextView extends TextView {

    public float zoomTextSize;
    public Paint measurePaint;


    public SingleLineZoomTextView(Context context) {
        super(context);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs measurePaint, which only zoomToFit creates, so it cannot be called before zoomToFit
     * has run once.
     */
    public final float measureTextWidth(float size, String text) {
        measurePaint.setTextSize(size);
        return measurePaint.measureText(text);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        zoomToFit(getText().toString(), getWidth());
    }

    public final void zoomToFit(String text, int width) {
        if (width <= 0)
            return;
        // Starts from the current size, which an earlier call may already have lowered, so the
        // size only ever shrinks and never grows back.
        zoomTextSize = getTextSize();
        measurePaint = new Paint();
        // Works on a copy, so trying sizes here does not change the paint the view draws with.
        measurePaint.set(getPaint());
        Drawable drawable[] = getCompoundDrawables();
        int drawableWidth = 0;

        for (int i = 0; i < drawable.length; i++) {
            if (drawable[i] != null) {
                drawableWidth += drawable[i].getBounds().width();
            }
        }
//        需要扣除drawablePadding
        int realWidth = width - getPaddingLeft() - getPaddingRight() - getCompoundDrawablePadding() - drawableWidth;
        // No room is left for text, so there is nothing to fit.
        if (realWidth <= 0)
            return;

        float textWidth = measureTextWidth(zoomTextSize, text);

        while (textWidth > realWidth) {
            zoomTextSize--;
            measurePaint.setTextSize(zoomTextSize);
            textWidth = measureTextWidth(zoomTextSize, text);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, zoomTextSize);
    }
}
