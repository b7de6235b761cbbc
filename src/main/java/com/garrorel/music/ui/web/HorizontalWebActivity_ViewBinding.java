/*
 * Connects HorizontalWebActivity's WebView, web and video containers, video player and back icon
 * to views in the inflated layout. The back icon's clicks go to the activity's onViewClicked
 * through a debouncing listener. unbind clears every field and the listener, and it can run only
 * once.
 */
package com.garrorel.music.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class HorizontalWebActivity_ViewBinding implements Unbinder {
    public HorizontalWebActivity target;

    /**
     * Kept so that unbind can remove the click listener after target has been cleared.
     */
    public View webBackView;

    public HorizontalWebActivity_ViewBinding(final HorizontalWebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.mWebParent = Utils.findRequiredViewAsType(source, R.id.mWeb_parent, "field 'mWebParent'", FrameLayout.class);
        target.mVideoParent = Utils.findRequiredViewAsType(source, R.id.mVideo_parent, "field 'mVideoParent'", RelativeLayout.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideo_player, "field 'mVideoPlayer'", VideoPlayerView.class);
        View view;
        // Must run before the cast below; it fails with the given description if the back icon is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'ivWebBack' and method 'onViewClicked'");
        target.ivWebBack = Utils.castView(view, R.id.iv_web_back, "field 'ivWebBack'", ImageView.class);
        webBackView = view;
        // Debouncing drops rapid repeat clicks, so onViewClicked runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HorizontalWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mWebParent = null;
        target.mVideoParent = null;
        target.mVideoPlayer = null;
        target.ivWebBack = null;

        // Detaching the listener stops a late click from calling into the activity after its
        // fields are nulled.
        webBackView.setOnClickListener(null);
        webBackView = null;
    }
}
