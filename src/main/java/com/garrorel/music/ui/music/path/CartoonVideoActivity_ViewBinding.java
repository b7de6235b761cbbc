/*
 * Binds CartoonVideoActivity's player, back button and top controller bar to views inside the
 * source view, and routes back-button clicks to onViewClicked. unbind nulls those fields and
 * removes the click listener; a second call throws.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class CartoonVideoActivity_ViewBinding implements Unbinder {
    public CartoonVideoActivity target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    public View backView;

    public CartoonVideoActivity_ViewBinding(CartoonVideoActivity target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoPlayerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlControllerTop = Utils.findRequiredViewAsType(source, R.id.rlControllerTop, "field 'rlControllerTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CartoonVideoActivity target = this.target;
        // Throws on a second unbind, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;
        target.ivBack = null;
        target.rlControllerTop = null;

        // Removing the listener drops the anonymous class that still captures target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
