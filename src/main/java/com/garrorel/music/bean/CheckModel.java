package com.garrorel.music.bean;

import android.graphics.RectF;

/**
 * 声音改变的model
 */
public class CheckModel {
    /**
     * Holds a RectF reference; the rect is mutable and shared, not copied.
     */
    public RectF rectF;//用于大圆 扩大的矩形rect

    public boolean isFinish;//是否录音结束
}
