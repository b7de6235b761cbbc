package com.garrorel.music.ui.music.peiyin;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

/**
 * Binds the video player, the tap overlay, the play icon and the back button onto target. The
 * clickable views send their clicks to target.onClick.
 */
public class PlayPeiYinVideoActivity_ViewBinding implements Unbinder {
  public PlayPeiYinVideoActivity target;

  public View interceptView;

  public View exoPlayView;

  public View backView;

  public PlayPeiYinVideoActivity_ViewBinding(final PlayPeiYinVideoActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayPeiYinVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.intercept = null;
    target.ivExoPlay = null;

    interceptView.setOnClickListener(null);
    interceptView = null;
    exoPlayView.setOnClickListener(null);
    exoPlayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
