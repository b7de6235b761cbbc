/*
 * Draws a text outline with its own TextPaint in onDraw. The stroke color and width come from the
 * StrokeTextView attributes or from setStokeColor and setStokeSize. On every draw the stroke paint
 * takes its size, flags and typeface from the view's current paint, so changes to any of these
 * carry over to the outline.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrorel.music.R;

/**
 * Paints a stroked copy of the text at the same place on the baseline, then lets super draw the
 * normal text over it.
 */
public class TextStrokeView extends YuantiTextView {


    public int strokeColor;
    public float strokeWidth;
    public TextView overlayTextView;
    public TextPaint strokePaint;

    public TextStrokeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStrokeView(Context context) {
        this(context, null);
    }

    public TextStrokeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayTextView = new YuantiTextView(context, attrs, defStyleAttr);
        initStroke(attrs);
    }

    public final void initStroke(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Color 0 is fully transparent, so without the attribute the outline stays invisible until
        // setStokeColor is called; the width defaults to 2 pixels.
        strokeColor = a.getColor(0, 0);
        strokeWidth = a.getDimension(1, 2);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is created once and reused across draws.
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        TextPaint textPaint = getPaint();
        strokePaint.setTextSize(textPaint.getTextSize());
        strokePaint.setFlags(textPaint.getFlags());
        strokePaint.setTypeface(textPaint.getTypeface());
        strokePaint.setAlpha(textPaint.getAlpha());
        // FILL_AND_STROKE widens each glyph by half the stroke width on every side. The normal
        // text drawn over it leaves that margin showing as the outline.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        String text = this.getText().toString();
        // The copy starts where super draws the first line: after the left padding, at the line's
        // left edge as the gravity places it.
        float startX = getCompoundPaddingLeft() + getLayout().getLineLeft(0);


        int baseLineY = this.getBaseline();
        // Draws the whole string as one run at the first line's position, so it lines up with the
        // drawn text when that text fits on one line.
        canvas.drawText(text, startX, baseLineY, strokePaint);
        super.onDraw(canvas);

    }




    public void setStokeColor(final int color){
        overlayTextView.setTextColor(color);
        strokeColor = color;
        // Invalidates so that onDraw runs again and reads the new strokeColor.
        invalidate();
    }

    public void setStokeSize(final float stroke){
        TextPaint p = overlayTextView.getPaint();
        p.setStrokeWidth(stroke);
        p.setStyle(Paint.Style.STROKE);
        strokeWidth = stroke;
        invalidate();
    }
}
