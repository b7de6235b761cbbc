/*
 * Wires OrderConfirmActivityV2's views into its fields and later tears that wiring down. The
 * constructor finds each view by id inside source and writes it into the activity. The back arrow,
 * coupon row and pay button also get a debounced click listener that forwards to the activity's
 * single onClick. unbind may run once after construction: it drops the activity reference, nulls
 * the fields and detaches those three listeners.
 */
package com.garrorel.music.ui.vip;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class OrderConfirmActivityV2_ViewBinding implements Unbinder {

    public OrderConfirmActivityV2 target;
    /**
     * The clickable views are kept here, apart from the activity's typed fields, so unbind can
     * still reach them to remove listeners after those fields are nulled.
     */
    public View ivTitleBackView;
    public View flToCouponArrowView;
    public View btnOrderPayView;

    public OrderConfirmActivityV2_ViewBinding(final OrderConfirmActivityV2 target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source or the view has another class, so a layout mismatch shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
        // The view is fetched untyped because it feeds both the ivTitleBack field and a click
        // listener; castView then checks that it is an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        // The listener captures target, so unbind must remove it. The debouncing base ignores
        // clicks that come in quick succession, and all three clickables share target.onClick,
        // which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPlaceholder1 = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_1, "field 'tvPlaceholder1'", TextView.class);
        target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", FrameLayout.class);
        target.tvCouponCutMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_cut_money, "field 'tvCouponCutMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_to_coupon_arrow, "field 'flToCouponArrow' and method 'onClick'");
        target.flToCouponArrow = Utils.castView(view, R.id.fl_to_coupon_arrow, "field 'flToCouponArrow'", FrameLayout.class);
        flToCouponArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        target.tvPlaceholder2 = Utils.findRequiredViewAsType(source, R.id.tv_placeholder_2, "field 'tvPlaceholder2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onClick'");
        // The pay button is cast to ImageView, so the layout must declare it as an ImageView or a
        // subclass, or binding fails.
        target.btnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", ImageView.class);
        btnOrderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNotCoupon = Utils.findRequiredViewAsType(source, R.id.tv_not_coupon, "field 'tvNotCoupon'", TextView.class);
        target.tvNotSelectCoupon = Utils.findRequiredViewAsType(source, R.id.tv_not_select_coupon, "field 'tvNotSelectCoupon'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderConfirmActivityV2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so the null check above trips on any later call.
        this.target = null;

        target.tvTitle = null;
        target.tvOrderName = null;
        target.tvOrderPrice = null;
        target.tvNewPrice = null;
        target.rvChannel = null;
        target.ivTitleBack = null;
        target.tvPlaceholder1 = null;
        target.clTop = null;
        target.llCenter = null;
        target.tvCouponCutMoney = null;
        target.flToCouponArrow = null;
        target.flBottom = null;
        target.tvPlaceholder2 = null;
        target.btnOrderPay = null;
        target.tvNotCoupon = null;
        target.tvNotSelectCoupon = null;

        // Listeners are detached through the separately kept views; without this the views would
        // keep referencing the activity through target.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        flToCouponArrowView.setOnClickListener(null);
        flToCouponArrowView = null;
        btnOrderPayView.setOnClickListener(null);
        btnOrderPayView = null;
    }
}
