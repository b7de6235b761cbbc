/*
 * RecyclerView that scrolls itself sideways: while running, one shared runnable scrolls 2 px and
 * reposts itself every 16 ms, roughly 125 px per second. A finger down stops the chain, and
 * lifting the finger restarts it once auto-scrolling has been started.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 需要自动滚动RecyclerView，可以使用这个
 * RecyclerView ：自动滑动及手动滑动
 */
public class AutoPollRecyclerView extends RecyclerView {

    // 每隔16毫秒开启一下轮询
    private static final long TIME_AUTO_POLL = 16;

    /**
     * Only one instance exists, so removeCallbacks in stopAutoPoll cancels whatever post is
     * pending.
     */
    public ScrollRunnable scrollTask;

    // 轮询的标示
    public boolean running;

    // 是否已开启过自动轮询，手指抬起后据此恢复
    public boolean pausedByTouch;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollTask = new ScrollRunnable(this);
    }

    public void startAutoPoll()
    {
        // Clearing any queued post first keeps a repeat call from running two chains at double
        // speed.
        if (running) stopAutoPoll();

        // This class sets the flag here and never clears it, so after the first start every finger
        // lift restarts scrolling.
        pausedByTouch = true;

        // 开启轮询
        running = true;
        postDelayed(scrollTask, TIME_AUTO_POLL);
    }

    public void stopAutoPoll()
    {
        running = false;
        removeCallbacks(scrollTask);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // 手指按下，停止轮询
                if (running) stopAutoPoll();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // 手指抬起，恢复轮询
                if (pausedByTouch) startAutoPoll();
                break;
        }
        // The event still reaches RecyclerView, so manual dragging keeps working while polling is
        // paused.
        return super.onTouchEvent(event);
    }

    public static class ScrollRunnable implements Runnable {
        /**
         * Held weakly so a queued post does not keep the view alive.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public ScrollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view == null) return;
            if (view.running && view.pausedByTouch) {

                // 轮询状态启动，并且手指离开屏幕

                // 横向滑动 2 像素
                view.scrollBy(2, 0);

                // 再次post，开始新一轮的轮询
                view.postDelayed(view.scrollTask, TIME_AUTO_POLL);
            }

        }
    }
}
