/*
 * Binds the empty-state layout, whose one required view is emptyLayout, found by id under the
 * given root.
 */
package com.garrorel.music.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class LayoutEmptyBinding implements ViewBinding {
    private final View rootView;
    public final View emptyLayout;

    private LayoutEmptyBinding(View rootView) {
        this.rootView = rootView;
        // findViewById also matches the root itself, so emptyLayout may be the root view or any
        // child.
        emptyLayout = Bindings.require(rootView, R.id.emptyLayout);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutEmptyBinding bind(View rootView) {
        return new LayoutEmptyBinding(rootView);
    }
}
