/*
 * Makes smooth scrolling in a LinearLayoutManager end with the target item centered in the list,
 * at a slower pace per pixel. Each smoothScrollToPosition call builds a fresh
 * CenterSmoothScroller, whose two overrides set the end offset and the speed.
 */
package com.garrorel.music.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLinearLayoutManager extends LinearLayoutManager {
    public CenterLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 计算移动距离
            int start = viewStart + (viewEnd - viewStart) / 2;
            int end = boxStart + (boxEnd - boxStart) / 2;
            // A view from 100 to 300 in a box from 0 to 1000 has center 200 against 500, so 300 is
            // returned. Odd sizes lose half a pixel to integer division, and snapPreference is
            // ignored.
            return end - start;
        }

        /**
         * Returns milliseconds per pixel: at 480 dpi this is about 0.21, so a 1000-pixel run takes
         * roughly 208 ms.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 调整滚动速度
            return 100f / displayMetrics.densityDpi;
        }

    }
}
