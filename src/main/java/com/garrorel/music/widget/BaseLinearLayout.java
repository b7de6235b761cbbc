/*
 * Abstract LinearLayout that inflates a subclass's layout into itself, binds its annotated fields,
 * then calls initViews; every constructor funnels into the three-argument one.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public abstract class BaseLinearLayout extends LinearLayout {

    public Context context;
    public LayoutInflater inflater;

    public abstract int getLayoutResId();

    public abstract void initViews();

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Both abstract methods run inside the superclass constructor, before subclass field
        // initializers, so they must not depend on those fields.
        ButterKnife.bind(inflater.inflate(getLayoutResId(), this));
        initViews();
    }
}
