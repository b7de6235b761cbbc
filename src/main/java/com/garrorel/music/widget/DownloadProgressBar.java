/*
 * Draws a full-width translucent track and, over it, a yellow bar from the left edge to the
 * progress fraction. Both use a corner radius of half the height, which gives round ends.
 * setProgress clamps the value and asks for a redraw.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar filled to progress percent (0..100).
 */
public class DownloadProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        barPaint.setColor(Color.parseColor("#FFC53D"));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The reused rectangle keeps its height and only its right edge moves; e.g. width 200 and
        // progress 30 give a bar 60 px wide.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
