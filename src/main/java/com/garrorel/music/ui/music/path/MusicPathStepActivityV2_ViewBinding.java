/*
 * Connects MusicPathStepActivityV2's fields and its click handler to views found under source.
 * Each of the three buttons is looked up as required, cast to ImageView, stored on the activity
 * and given a debouncing listener that calls onViewClicked; flRoot is only stored. unbind nulls
 * the fields, detaches the listeners and throws if called a second time.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class MusicPathStepActivityV2_ViewBinding implements Unbinder {
  public MusicPathStepActivityV2 target;

  /**
   * These view fields exist so unbind can still detach the listeners after the activity's own
   * fields are cleared.
   */
  public View viewIvBtnVideo;

  public View viewIvBtnGame;

  public View viewIvBack;

  public MusicPathStepActivityV2_ViewBinding(final MusicPathStepActivityV2 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, and the description string names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.ivBtnVideo, "field 'ivBtnVideo' and method 'onViewClicked'");
    target.ivBtnVideo = Utils.castView(view, R.id.ivBtnVideo, "field 'ivBtnVideo'", ImageView.class);
    viewIvBtnVideo = view;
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
    MusicPathStepActivityV2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind hits the guard above.
    this.target = null;

    target.ivBtnVideo = null;
    target.ivBtnGame = null;
    target.ivBack = null;
    target.flRoot = null;

    viewIvBtnVideo.setOnClickListener(null);
    viewIvBtnVideo = null;
    viewIvBtnGame.setOnClickListener(null);
    viewIvBtnGame = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
