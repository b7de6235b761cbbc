/*
 * ButterKnife binder for GoldCoinsDialog. The constructor finds each bound view inside the given
 * root and writes it into the dialog's public fields, and unbind sets them back to null. The two
 * clickable text views are also kept in fields of their own, so unbind can remove the click
 * listeners the constructor attached. Binding must run before the dialog reads its fields, and
 * unbind must come after it, because unbind reads the stored click views.
 */
package com.garrorel.music.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GoldCoinsDialog_ViewBinding implements Unbinder {

    public GoldCoinsDialog target;

    public View tvGoldLeftView;
    public View tvGoldRightView;

    /**
     * Every lookup is required: Utils throws if an id is missing from view or has the wrong type,
     * and the quoted text names the field in the message. A layout that drops one of these ids
     * therefore fails here, not later.
     */
    public GoldCoinsDialog_ViewBinding(GoldCoinsDialog target, View view) {
        this.target = target;
        target.layoutGoldCoins = Utils.findRequiredViewAsType(view, 2131296830, "field 'layoutGoldCoins'", ViewGroup.class);
        target.ivGoldCoins = Utils.findRequiredViewAsType(view, 2131296584, "field 'ivGoldCoins'", ImageView.class);
        target.ivBg1 = Utils.findRequiredViewAsType(view, 2131296585, "field 'ivBg1'", ImageView.class);
        target.ivBg2 = Utils.findRequiredViewAsType(view, 2131296586, "field 'ivBg2'", ImageView.class);
        // Lookup and cast are split so the same View can go into the field and also be kept for
        // the listener; the description names the method because a missing view breaks both.
        View view1 = Utils.findRequiredView(view, 2131297169, "field 'tvGoldLeft' and method 'onClick'");
        target.tvGoldLeft = Utils.castView(view1, 2131297169, "field 'tvGoldLeft'", YuantiTextView.class);
        tvGoldLeftView = view1;
        // The debouncing listener forwards to doClick, which reaches the dialog through this
        // binding's target field.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                GoldCoinsDialog_ViewBinding.this.target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(view, 2131297170, "field 'tvGoldRight' and method 'onClick'");
        target.tvGoldRight = Utils.castView(view2, 2131297170, "field 'tvGoldRight'", YuantiTextView.class);
        tvGoldRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                GoldCoinsDialog_ViewBinding.this.target.onClick(p0);
            }
        });
        target.tvGoldCoins = Utils.findRequiredViewAsType(view, 2131297168, "field 'tvGoldCoins'", YuantiTextView.class);
        target.ivGoldVault = Utils.findRequiredViewAsType(view, 2131296587, "field 'ivGoldVault'", ImageView.class);
        target.tvGoldSum = Utils.findRequiredViewAsType(view, 2131297171, "field 'tvGoldSum'", TextView.class);
    }

    @Override
    public void unbind() {
        GoldCoinsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling each field drops the dialog's references to the bound views.
        target.layoutGoldCoins = null;
        target.ivGoldCoins = null;
        target.ivBg1 = null;
        target.ivBg2 = null;
        target.tvGoldLeft = null;
        target.tvGoldRight = null;
        target.tvGoldCoins = null;
        target.ivGoldVault = null;
        target.tvGoldSum = null;

        // Listeners are removed through the saved views because the dialog's fields were nulled
        // just above; the saved references are then dropped too.
        tvGoldLeftView.setOnClickListener(null);
        tvGoldLeftView = null;
        tvGoldRightView.setOnClickListener(null);
        tvGoldRightView = null;
    }
}
