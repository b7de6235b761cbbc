/*
 * Connects JSPartActivity's bound fields to the views under a given root and routes back-button
 * taps to its onClick. The field partGroup is bound to the view with id partContainer. The back
 * view is kept so that unbind can remove its listener. unbind nulls every field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class JSPartActivity_ViewBinding implements Unbinder {
    public JSPartActivity target;

    public View ivBackView;

    public JSPartActivity_ViewBinding(final JSPartActivity target, View source) {
        this.target = target;

        // A missing view, or one of another type, makes these lookups throw, with the quoted text
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", YuantiTextView.class);
        target.partGroup = Utils.findRequiredViewAsType(source, R.id.partContainer, "field 'partGroup'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat taps before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
        target.ivLockPart = Utils.findRequiredViewAsType(source, R.id.ivLockPart, "field 'ivLockPart'", ImageView.class);
    }

    @Override
    public void unbind() {
        JSPartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.partGroup = null;
        target.ivBack = null;
        target.flRoot = null;
        target.ivLockPart = null;

        // The listener holds a reference to target, so it is cleared along with the fields.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
