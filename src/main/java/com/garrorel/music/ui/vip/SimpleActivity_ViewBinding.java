/*
 * Supplies the view lookups behind SimpleActivity's @BindView fields and its @OnClick handler. The
 * constructor fills seven fields from source and routes clicks on the back arrow and buy image to
 * onClick through debounced listeners. unbind, allowed once, nulls the fields and detaches those
 * listeners.
 */
package com.garrorel.music.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class SimpleActivity_ViewBinding implements Unbinder {

    public SimpleActivity target;
    /**
     * Kept separately so unbind can detach the listeners after the activity's own fields have been
     * nulled.
     */
    public View ivTitleBackView;
    public View ivBuyView;

    public SimpleActivity_ViewBinding(final SimpleActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped because it feeds both a field and a click listener; castView then throws
        // if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the class differs, so the bound fields are non-null once the constructor returns.
        target.recyclerVip = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onClick'");
        target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        ivBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners forward to the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SimpleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the rest so a repeated unbind hits the exception above.
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.layoutRightTitle = null;
        target.rlTitleLayout = null;
        target.recyclerVip = null;
        target.ivBuy = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        ivBuyView.setOnClickListener(null);
        ivBuyView = null;
    }
}
