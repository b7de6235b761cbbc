/*
 * Binds MusicPathStepActivity to its layout. The video, game and back buttons are found by id,
 * cast to ImageView, stored on the activity and wired through debouncing listeners to
 * onViewClicked, while flRoot is stored without a listener. unbind reverses this once, nulling the
 * fields and listeners, and throws IllegalStateException on any later call.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class MusicPathStepActivity_ViewBinding implements Unbinder {
  public MusicPathStepActivity target;

  public View viewIvBtnVideo;

  public View viewIvBtnGame;

  public View viewIvBack;

  public MusicPathStepActivity_ViewBinding(final MusicPathStepActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBtnVideo, "field 'ivBtnVideo' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, and the message names the field.
    target.ivBtnVideo = Utils.castView(view, R.id.ivBtnVideo, "field 'ivBtnVideo'", ImageView.class);
    viewIvBtnVideo = view;
    // Each anonymous listener captures target, which is why unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBtnGame, "field 'ivBtnGame' and method 'onViewClicked'");
    target.ivBtnGame = Utils.castView(view, R.id.ivBtnGame, "field 'ivBtnGame'", ImageView.class);
    viewIvBtnGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MusicPathStepActivity target = this.target;
    if (target == null) {
      // The null target left by an earlier call is what makes this throw.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBtnVideo = null;
    target.ivBtnGame = null;
    target.ivBack = null;
    target.flRoot = null;

    // Only the three clickable views carry listeners, so flRoot needs no cleanup beyond its field.
    viewIvBtnVideo.setOnClickListener(null);
    viewIvBtnVideo = null;
    viewIvBtnGame.setOnClickListener(null);
    viewIvBtnGame = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
