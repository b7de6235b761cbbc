/*
 * Binds five of OrderConfirmActivity's views into its fields and forwards debounced clicks from
 * the back arrow and pay button to its onClick. unbind reverses both and may be called only once.
 */
package com.garrorel.music.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {

    public OrderConfirmActivity target;
    /**
     * The back arrow and pay button are looked up only for their clicks and no activity field
     * receives them, so these two fields are unbind's only handle for detaching the listeners.
     */
    public View ivTitleBackView;
    public View btnOrderPayView;

    public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
        View view;
        // Throws IllegalStateException if the id is absent from source. No type check is made
        // because this view is never cast.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clicks reach the same onClick, which must distinguish them by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_order_pay, "method 'onClick'");
        btnOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvOrderName = null;
        target.tvOrderPrice = null;
        target.tvNewPrice = null;
        target.rvChannel = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        btnOrderPayView.setOnClickListener(null);
        btnOrderPayView = null;
    }
}
