// Stands in for contrarywind WheelView, not served on Maven Central: a text wheel driven by the app's app.wheel tasks.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.gesture.WheelFlingListener;
import app.wheel.scroll.FlingTask;
import app.wheel.scroll.ScrollTask;
import app.wheel.scroll.WheelHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Draws seven rows around the center, fading with distance out to two rows, between two lines that
 * frame the center row. A row is 1.6 font spacings high, and the view measures five rows tall.
 * totalScrollY is the offset from initPosition: drags add to it, clamped to the ends unless the
 * wheel is cyclic, and a release without a fling snaps to a row. FlingTask and ScrollTask run
 * every 5 or 10 ms on one background thread, and each new task cancels the last. Snapping moves by
 * the remainder to the nearest row: row height 40 and scroll 130 give -10. onItemSelected rounds
 * the scroll to rows and posts the wrapped or clamped index.
 */
public class WheelView extends View {
    public enum ACTION {CLICK, FLING, DAGGLE}

    private static final int VISIBLE_ITEMS = 5;
    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile ScheduledFuture<?> future;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> items = new ArrayList<>();
    private float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private boolean loop;
    private float previousY;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        setCurrentItem(0);
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        initPosition = selectedItem = index;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return paint.getFontSpacing() * 1.6F;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public boolean isLoop() {
        return loop;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public final void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void smoothScroll(ACTION action) {
        cancelFuture();
        float itemHeight = getItemHeight();
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        future = executor.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        selectedItem = indexAt(Math.round(totalScrollY / getItemHeight()));
        if (onItemSelectedListener != null && selectedItem >= 0) {
            post(() -> onItemSelectedListener.onItemSelected(selectedItem));
        }
    }

    private int indexAt(int change) {
        int count = items.size();
        if (count == 0) return -1;
        int index = initPosition + change;
        return loop ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float itemHeight = getItemHeight();
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        float centerY = getHeight() / 2F;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = initPosition + change + i;
            if (loop) index = (index % items.size() + items.size()) % items.size();
            else if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1F, Math.abs(y - centerY) / (itemHeight * (VISIBLE_ITEMS / 2F)));
            paint.setColor(Color.argb((int) (255 * (1 - 0.7F * distance)), 0x33, 0x33, 0x33));
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2F, y - baseline, paint);
        }
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float itemHeight = getItemHeight();
                    float top = -initPosition * itemHeight;
                    float bottom = (items.size() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling) smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
