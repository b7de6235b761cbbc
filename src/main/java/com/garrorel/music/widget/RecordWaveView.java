/*
 * Keeps the latest 200 PCM samples in a ring buffer guarded by the array's own lock. addSample
 * writes from any thread and requests a redraw. onDraw reads oldest to newest and draws one
 * right-aligned vertical bar per sample, its height set by amplitude.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live recording waveform: the newest samples scroll in from the right, one bar each.
 */
public class RecordWaveView extends View {
    private static final int MAX_SAMPLES = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final short[] samples = new short[MAX_SAMPLES];
    private int count;
    private int next;

    public RecordWaveView(Context context) {
        this(context, null);
    }

    public RecordWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Adds one PCM sample. May be called from the recording thread.
     */
    public void addSample(short sample) {
        synchronized (samples) {
            samples[next] = sample;
            // next wraps at 200 and count stops there; after 250 samples next is 50 and count is
            // 200, so the oldest sample sits at index 50.
            next = (next + 1) % MAX_SAMPLES;
            count = Math.min(count + 1, MAX_SAMPLES);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) MAX_SAMPLES;
        float mid = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(1f, step * 0.6f));
        synchronized (samples) {
            for (int i = 0; i < count; i++) {
                short s = samples[(next - count + i + MAX_SAMPLES) % MAX_SAMPLES];
                // Half-height runs from 1 px up to mid at full scale; a sample of 16384 reaches
                // half of mid.
                float h = Math.max(1f, Math.abs(s) / 32768f * mid);
                // The newest bar is centred half a step from the right edge; fewer than 200
                // samples fill only the right part.
                float x = getWidth() - (count - i) * step + step / 2;
                canvas.drawLine(x, mid - h, x, mid + h, paint);
            }
        }
    }
}
