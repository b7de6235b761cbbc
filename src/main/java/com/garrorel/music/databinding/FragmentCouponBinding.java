/*
 * Keeps typed references to the refresh container, the list and the empty-state header of one
 * layout, so a fragment can drive refresh, list and empty display from fields.
 */
package com.garrorel.music.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_refresh_recycler layout for CouponFragment.
 */
public final class FragmentCouponBinding implements ViewBinding {
    private final View rootView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerCoupon;
    public final LayoutEmptyBinding headerBinding;

    private FragmentCouponBinding(View rootView) {
        this.rootView = rootView;
        // Lookups run in field order; a missing id throws at once and names the resource, so a
        // layout edit shows up as an error at bind time.
        refreshLayout = Bindings.require(rootView, R.id.refreshLayout);
        recyclerCoupon = Bindings.require(rootView, R.id.recyclerCoupon);
        // The header is an included layout; its binding searches only inside the view found here.
        headerBinding = LayoutEmptyBinding.bind(Bindings.require(rootView, R.id.headerBinding));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentCouponBinding bind(View rootView) {
        return new FragmentCouponBinding(rootView);
    }
}
