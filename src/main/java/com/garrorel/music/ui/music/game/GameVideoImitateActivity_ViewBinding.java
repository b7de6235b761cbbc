/*
 * Copies the video player view into GameVideoImitateActivity.mVideoPlayer on construction; unbind
 * nulls it and throws if it is called twice.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class GameVideoImitateActivity_ViewBinding implements Unbinder {
  public GameVideoImitateActivity target;

  public GameVideoImitateActivity_ViewBinding(GameVideoImitateActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoPlayerView.class);
  }

  @Override
  public void unbind() {
    GameVideoImitateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
  }
}
