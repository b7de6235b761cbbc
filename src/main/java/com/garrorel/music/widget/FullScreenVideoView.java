/*
 * VideoView that measures itself to the full display size, ignoring the parent's measure specs, so
 * the video surface covers the screen whatever layout params it is given.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import app.util.AppUtils;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is skipped, so setMeasuredDimension below must be called here, with
        // sizes taken from AppUtils.
        int width = AppUtils.getDisplayWidth(getContext());
        int height = AppUtils.getDisplayHeight(getContext());
        setMeasuredDimension(width, height);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
