/*
 * Binds a layout with a list, an included empty-state header and an included title; each included
 * part gets its own nested binding from its root view.
 */
package com.garrorel.music.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class ActivityVerticalCouponTempBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerCoupon;
    public final LayoutEmptyBinding headerBinding;
    public final LayoutTitleBinding title;

    private ActivityVerticalCouponTempBinding(View rootView) {
        this.rootView = rootView;
        recyclerCoupon = Bindings.require(rootView, R.id.recyclerCoupon);
        // The view with id headerBinding must itself contain emptyLayout, or the nested bind
        // throws before this constructor finishes.
        headerBinding = LayoutEmptyBinding.bind(Bindings.require(rootView, R.id.headerBinding));
        title = LayoutTitleBinding.bind(Bindings.require(rootView, R.id.title));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVerticalCouponTempBinding bind(View rootView) {
        return new ActivityVerticalCouponTempBinding(rootView);
    }
}
