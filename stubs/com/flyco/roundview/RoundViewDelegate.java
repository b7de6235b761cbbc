// Stands in for FlycoRoundView (RoundViewDelegate), not served on Maven Central: the rounded, stroked background of a Round* view (an android:background colour is its default fill).
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garrorel.music.R;

/**
 * Builds the background once from the Round* attributes and rebuilds it only through
 * setBackgroundColor or setCornerRadius. FlycoRoundView's delegate also has setters for stroke
 * width and colour, press colours and per-corner radii, which this stub lacks.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private boolean hasPressColor;
    private int cornerRadius;
    private final int[] corners = new int[4];
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor,
                view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0);
        hasPressColor = ta.hasValue(R.styleable.RoundView_rv_backgroundPressColor);
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        corners[0] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        corners[1] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        corners[2] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        corners[3] = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        if (view instanceof TextView && ta.hasValue(R.styleable.RoundView_rv_textPressColor)) {
            TextView textView = (TextView) view;
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{ta.getColor(R.styleable.RoundView_rv_textPressColor, 0), textView.getCurrentTextColor()}));
        }
        ta.recycle();
        setBgSelector();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    private void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (hasPressColor) {
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        bg.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(bg);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (corners[0] > 0 || corners[1] > 0 || corners[2] > 0 || corners[3] > 0) {
            drawable.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]});
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        // The stroke is the same in both states. This stub reads no pressed stroke colour, unlike
        // FlycoRoundView, whose rv_strokePressColor swaps the stroke colour while the view is
        // pressed.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
