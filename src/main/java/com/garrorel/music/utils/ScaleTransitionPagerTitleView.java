/*
 * Pager title that adds scaling on top of the inherited color transition: the entering title grows
 * from minScale to full size, and the leaving one shrinks back.
 */
package com.garrorel.music.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float minScale = 0.75F;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return this.minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With minScale 0.75 and enterPercent 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875; at 1 it
        // reaches full size.
        setScaleX(this.minScale + (1.0F - this.minScale) * enterPercent);
        setScaleY(this.minScale + (1.0F - this.minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: a leavePercent of 0 keeps 1.0, and 1 lands on minScale.
        setScaleX(1.0F + (this.minScale - 1.0F) * leavePercent);
        setScaleY(1.0F + (this.minScale - 1.0F) * leavePercent);
    }

}
