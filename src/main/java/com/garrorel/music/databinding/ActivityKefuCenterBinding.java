/*
 * Finds the views of one inflated layout by id, once, and keeps them as fields; any missing view
 * makes the constructor throw through Bindings.require.
 */
package com.garrorel.music.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class ActivityKefuCenterBinding implements ViewBinding {
    private final View rootView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LayoutTitleBinding title;

    private ActivityKefuCenterBinding(View rootView) {
        this.rootView = rootView;
        leftImage = Bindings.require(rootView, R.id.leftImage);
        rightImage = Bindings.require(rootView, R.id.rightImage);
        // title is an included layout, bound through its own binding class on the view with id
        // title.
        title = LayoutTitleBinding.bind(Bindings.require(rootView, R.id.title));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityKefuCenterBinding bind(View rootView) {
        return new ActivityKefuCenterBinding(rootView);
    }
}
