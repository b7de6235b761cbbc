/*
 * TextView that draws its trimmed text itself instead of calling the inherited drawing. It centers
 * the text vertically by the glyph bounds and horizontally inside the padding. Text too wide for
 * the view is shrunk by fitTextSize in 0.5 px steps and drawn from the start padding instead of
 * centered.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView: 文字居中设置，支持padding
 */
public class CenterTextView extends AppCompatTextView {
    /**
     * The color is copied only in the constructors; onDraw refreshes the size but not the color.
     */
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect textBounds = new Rect();
    public String text;
    public float baselineOffset;   // 基线偏移量

    public CenterTextView(Context context) {
        super(context);
        textPaint.setTextSize(getTextSize());//设置绘制Text的大小
        textPaint.setColor(getTextColors().getDefaultColor());//以获取TextView字体颜色
        text = getText().toString().trim();
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getTextColors().getDefaultColor());
        text = getText().toString().trim();
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getTextColors().getDefaultColor());
        text = getText().toString().trim();
    }

    /**
     * 缩小字号以适应长度
     *
     * @param text 内容
     * @param size 尺寸
     * @return 新的文字尺寸
     */
    public float fitTextSize(String text, int size) {
        float textSize = getTextSize();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        float width = paint.measureText(text);
        float totalPadding = getPaddingEnd() + getPaddingStart();
        width += totalPadding;
        // Text that already fits returns the current size unchanged; otherwise the loop stops at
        // the first size whose width plus padding is at most size.
        if (width > size) {
            do {
                textSize -= 0.5f;
                paint.setTextSize(textSize);
                width = paint.measureText(text);
                width += totalPadding;
            } while (width > size);
        }
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 1、获取view中的text
        text = getText().toString().trim();
        // Whitespace-only text also counts as empty after the trim.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 2、设置文字大小
        textPaint.setTextSize(getTextSize());
        // 3、获取文字边界
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // 4、计算基线偏移量
        baselineOffset = -(textBounds.top + textBounds.bottom) / 2.0f;
        // 5、计算baseline的y轴坐标
        float baseLine = getHeight() / 2.0f + baselineOffset;
        // 6、计算baseline的x轴坐标
        float textMeasureWidth = textPaint.measureText(text);//得到text的实际宽度
        int viewWidth = getWidth();//获取textView的实际宽度，包含padding
        int totalPadding = getPaddingStart() + getPaddingEnd();
        // Strict comparison: an exact fit takes the shrink path, where fitTextSize returns the
        // size unchanged.
        if (textMeasureWidth + totalPadding < viewWidth){
            // Example: a 200 px view, 120 px of text and 10 px start and end padding give x = 40.
            // The text is centered within the width left after horizontal padding.
            float baselineX = (viewWidth - totalPadding - textMeasureWidth) / 2 + getPaddingStart();
            canvas.drawText(text, baselineX, baseLine, textPaint);
        } else {
            // 如果过长，缩小字号以适应长度
            float usingTextSize = fitTextSize(text, viewWidth);
            // fitTextSize measures from getTextSize and counts the padding against the full view
            // width.
            textPaint.setTextSize(usingTextSize);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Glyph bounds with top -30 and bottom 6 give an offset of 12, so the baseline sits 12
            // px below the middle and the glyph box is centered; it is recomputed because the size
            // changed.
            baselineOffset = -(textBounds.top + textBounds.bottom) / 2.0f;
            // Drawn from the start padding only, so the shrunk text is not centered horizontally.
            canvas.drawText(text, getPaddingStart(), getHeight() / 2.0f + baselineOffset, textPaint);
        }
    }
}
