/*
 * Option cell that inflates a drag image and a title, fills them from XML attributes or later from
 * `setItem`, and passes a drag listener, answer index, drop area and option range to the image.
 * Child clipping is off so the image can be dragged outside the cell.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundTextView;

import app.util.ResourceHelper;

public class ColoringItemLayout extends RelativeLayout {

    public ColoringItemLayout(Context context) {
        this(context, null);
    }

    public ColoringItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ColoringItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
        // Lets the dragged image keep drawing after it leaves this layout's bounds.
        setClipChildren(false);
    }

    public ColoringDragImageView dragImage;
    public YuantiTextView titleView;
    public Context context;

    public final void initAttrs(AttributeSet attrs) {
        // Index 0 is the image and 1 the title in the styleable's attribute order; an absent value
        // is null and the inflated default stays.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColoringDragView);
        Drawable drawable = a.getDrawable(0);
        String title = a.getString(1);
        a.recycle();
        // Inflating with this as root attaches the option views as children, so the lookups below
        // search them.
        View view = LayoutInflater.from(context).inflate(R.layout.draw_translate_option_layout, this);
        dragImage = view.findViewById(R.id.draw_option_image);
        titleView = view.findViewById(R.id.option_title);
        if (drawable != null) {
            dragImage.setImageDrawable(drawable);
        }
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setItem(String optionText, int index, RectF oPairRange, Drawable src) {
        titleView.setText(optionText);
        dragImage.setImageDrawable(src);
        // The index and drop area go to the image, whose release test uses them as a screen
        // rectangle.
        dragImage.setOptionArea(index, oPairRange);
    }

    public void addBackgroundView() {
        RoundTextView view = new RoundTextView(context, null);
        view.getDelegate().setBackgroundColor(ResourceHelper.getColor(R.color.color_F5CB3C));
        view.getDelegate().setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_12));
        // Index 0 puts it beneath the existing children; it takes the current size, so before
        // layout it is 0 by 0.
        addView(view, 0, new LayoutParams(getWidth(), getHeight()));
    }

    public void setOnIncludeListener(ColoringDragImageView.DragListener listener) {
        if (dragImage != null) {
            dragImage.setOnIncludeListener(listener);
        }
    }

    public void setOptionRange(RectF range) {
        dragImage.setOptionRange(range);
    }

}
