/*
 * Draws outlined text by pairing the view with a second YuantiTextView whose paint uses the stroke
 * style. onDraw paints that copy first and then draws the normal text over it. The copy is not in
 * the view hierarchy, so onMeasure, onLayout and setLayoutParams forward to it, and onMeasure also
 * copies any changed text into it.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorel.music.R;

public class StrokeTextView extends YuantiTextView {

    public TextView overlayTextView = null;
    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        overlayTextView = new YuantiTextView(context, attrs, defStyleAttr);
        initStroke(attrs);
    }

    public final void initStroke(AttributeSet attrs) {
        // Styleable index 0 is the stroke color, white if unset, and index 1 is the stroke width,
        // 2 pixels if unset.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        int color = a.getColor(0, Color.WHITE);
        float stroke = a.getDimension(1, 2);
        a.recycle();
        TextPaint p = overlayTextView.getPaint();
        p.setStrokeWidth(stroke);
        p.setStyle(Paint.Style.STROKE);
        overlayTextView.setTextColor(color);
        // Gravity is copied only once, here, so later gravity changes reach this view but not the
        // copy.
        overlayTextView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        overlayTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        overlayTextView.layout(left, top, right, bottom);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence charSequence = overlayTextView.getText();
        // The text is copied only when it differs, so a measure pass with unchanged text does not
        // schedule another redraw.
        if (charSequence == null || !charSequence.equals(getText())) {
            overlayTextView.setText(getText());
            postInvalidate();
        }
        overlayTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        overlayTextView.setLayoutParams(params);
    }

    public void setTextDoubleText(final String text) {
        // Sets both views at once, so the outline matches the text before the next measure pass.
        setText(text);
        overlayTextView.setText(text);
    }
}
