/*
 * Image view that records its laid-out position as a start point and computes the angle toward the
 * end point held in endX and endY.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BulletView extends AppCompatImageView {

    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public BulletView(Context context) {
        this(context,null);
    }

    public BulletView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BulletView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posting defers the read until after layout, when getX and getY reflect the view's
        // placement.
        post(() -> recordPosition());
    }

    public void setBulletDuration(int duration) {

    }

    private void recordPosition() {
        startX = (int) getX();
        startY = (int) getY();
    }

    public float getDegrees() {
        if (startX == endX) {
            return 90F;// 水平位置相同时为竖直方向
        } else {
            // Start (0,100) to end (100,0) gives atan(100/100) = 45°; equal Y values divide by
            // zero in float and yield ±90°.
            double radian = Math.atan(1.0f * (endX - startX) / (startY-endY));
            return (float) Math.toDegrees(radian);
        }
    }
}
