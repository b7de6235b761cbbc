/*
 * Connects a PeiYinVideoActivity to its layout. Each view is looked up by id in the source view
 * and stored in the activity's fields. Clicks on the intercept layer and on the play button both
 * go through debouncing listeners to the activity's single onClick. unbind clears those fields and
 * listeners and can run only once per binding.
 */
package com.garrorel.music.ui.music.peiyin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class PeiYinVideoActivity_ViewBinding implements Unbinder {
  public PeiYinVideoActivity target;

  /**
   * Kept, together with exoPlayView, only so unbind can detach the click listener from the same
   * view it was set on.
   */
  public View interceptView;

  public View exoPlayView;

  public PeiYinVideoActivity_ViewBinding(final PeiYinVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", VideoPlayerView.class);
    view = Utils.findRequiredView(source, R.id.intercept, "field 'intercept' and method 'onClick'");
    target.intercept = view;
    interceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exo_play, "field 'ivExoPlay' and method 'onClick'");
    target.ivExoPlay = Utils.castView(view, R.id.iv_exo_play, "field 'ivExoPlay'", ImageView.class);
    exoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeiYinVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.intercept = null;
    target.ivExoPlay = null;

    interceptView.setOnClickListener(null);
    interceptView = null;
    exoPlayView.setOnClickListener(null);
    exoPlayView = null;
  }
}
