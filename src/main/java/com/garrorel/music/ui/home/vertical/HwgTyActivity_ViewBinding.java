/*
 * Connects HwgTyActivity's view fields to the views found by id in a source view, and routes taps
 * on the back button to the activity's onClick through a debouncing listener. unbind reverses
 * this: it nulls every bound field, removes the click listener and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.garrorel.music.ui.home.vertical;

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

public class HwgTyActivity_ViewBinding implements Unbinder {
    public HwgTyActivity target;

    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    public View ivTitleBackView;

    public HwgTyActivity_ViewBinding(final HwgTyActivity target, View source) {
        this.target = target;

        View view;
        // The same view serves both the ivTitleBack field and the click binding, so it is looked
        // up once and then cast.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        ivTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
        target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HwgTyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.layoutRightTitle = null;
        target.rlTitleLayout = null;
        target.rvContent = null;

        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
    }
}
