/*
 * Binds WebActivity's views from an inflated layout and routes clicks on the back view to its
 * onViewClicked; unbind undoes both. The constructor looks up each view by id and writes it
 * straight into the activity's fields, so those fields must stay reachable from this class. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.garrorel.music.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public View ivWebBackView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mWebParent = Utils.findRequiredViewAsType(source, R.id.web_parent, "field 'mWebParent'", FrameLayout.class);
    target.mVideoParent = Utils.findRequiredViewAsType(source, R.id.flFullContainer, "field 'mVideoParent'", RelativeLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", VideoPlayerView.class);
    // Each lookup is required: a layout without this id fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.ivWebBack, "field 'ivWebBack' and method 'onViewClicked'");
    target.ivWebBack = view;
    // Kept separately so unbind can still detach the listener after the activity's own field has
    // been cleared.
    ivWebBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebParent = null;
    target.mVideoParent = null;
    target.mVideoPlayer = null;
    target.ivWebBack = null;
    target.tvTitle = null;
    target.rlTitleLayout = null;

    ivWebBackView.setOnClickListener(null);
    ivWebBackView = null;
  }
}
