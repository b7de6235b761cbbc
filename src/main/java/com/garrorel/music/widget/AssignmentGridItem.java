/*
 * Grid cell view that inflates its own layout and binds four child views. Callers set the center
 * text and switch the center cell and its top and right divider lines between white and the
 * color_1C8AFF color.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;

import app.util.ResourceHelper;

public class AssignmentGridItem extends RelativeLayout {

    @BindView(R.id.tvCenter)
    public TextView tvCenter;
    @BindView(R.id.lineTop)
    public View lineTop;
    @BindView(R.id.lineRight)
    public View lineRight;
    @BindView(R.id.tvRed)
    public TextView tvRed;

    public AssignmentGridItem(Context context) {
        super(context);
        // With attachToRoot set to true, the layout's children become children of this view; while
        // the view is unattached, getRootView returns this view, so binding finds them.
        LayoutInflater.from(context).inflate(R.layout.item_assignment_grid,this,true);
        ButterKnife.bind(this,getRootView());
    }

    public AssignmentGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_assignment_grid,this,true);
        ButterKnife.bind(this,getRootView());
    }

    public void setSingleText(String text) {
        this.tvCenter.setText(text);
    }

    /**
     * Highlights the cell: the center is filled with color_1C8AFF and white text, and the right
     * line is always white. The top line is color_1C8AFF when the flag is true and white
     * otherwise.
     */
    public void setBlue(boolean showTopOrRight) {
        tvCenter.setBackgroundColor(ResourceHelper.getColor(R.color.color_1C8AFF));
        tvCenter.setTextColor(ResourceHelper.getColor(R.color.white));
        lineRight.setBackgroundColor(ResourceHelper.getColor(R.color.white));
        if (showTopOrRight) {
            lineTop.setBackgroundColor(ResourceHelper.getColor(R.color.color_1C8AFF));
        } else {
            lineTop.setBackgroundColor(ResourceHelper.getColor(R.color.white));
        }
    }

    /**
     * The flag is inverted relative to setBlue: true paints the top line white, and false paints
     * it color_1C8AFF.
     */
    public void setTopColor(boolean change) {
        if (change) {
            lineTop.setBackgroundColor(ResourceHelper.getColor(R.color.white));
        } else {
            lineTop.setBackgroundColor(ResourceHelper.getColor(R.color.color_1C8AFF));
        }
    }

    /**
     * Same inverted flag as setTopColor, applied to the right line.
     */
    public void setRightColor(boolean change) {
        if (change) {
            lineRight.setBackgroundColor(ResourceHelper.getColor(R.color.white));
        } else {
            lineRight.setBackgroundColor(ResourceHelper.getColor(R.color.color_1C8AFF));
        }
    }
}
