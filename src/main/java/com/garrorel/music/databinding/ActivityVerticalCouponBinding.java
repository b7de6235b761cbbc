/*
 * Binds a layout with tabs, a pager and an included title, looking each view up by id in the
 * constructor and failing there if one is absent.
 */
package com.garrorel.music.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorel.music.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVerticalCouponBinding implements ViewBinding {
    private final View rootView;
    public final TabLayout tabs;
    public final ViewPager vpCoupon;
    public final LayoutTitleBinding title;

    private ActivityVerticalCouponBinding(View rootView) {
        this.rootView = rootView;
        tabs = Bindings.require(rootView, R.id.tabs);
        vpCoupon = Bindings.require(rootView, R.id.vpCoupon);
        // The title view is the root of an included layout, so its own binding performs a second
        // round of lookups inside it.
        title = LayoutTitleBinding.bind(Bindings.require(rootView, R.id.title));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVerticalCouponBinding bind(View rootView) {
        return new ActivityVerticalCouponBinding(rootView);
    }
}
