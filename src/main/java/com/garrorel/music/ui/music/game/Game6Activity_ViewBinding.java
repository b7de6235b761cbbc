/*
 * Connects the five views that Game6Activity declares with BindView to the inflated layout, and
 * clears them again on unbind.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.google.android.flexbox.FlexboxLayout;

public class Game6Activity_ViewBinding implements Unbinder {
  public Game6Activity target;

  public Game6Activity_ViewBinding(Game6Activity target, View source) {
    this.target = target;

    // Each lookup requires the ID to exist with the stated type, so a layout missing one fails
    // here rather than later when the view is used.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_meteor_meteor_plate, "field 'flContainer'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_meteor_root, "field 'flRoot'", FrameLayout.class);
    target.flexContent = Utils.findRequiredViewAsType(source, R.id.flex_meteor_options, "field 'flexContent'", FlexboxLayout.class);
    target.ivContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_meteor_background, "field 'ivContainerBg'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_meteor_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    Game6Activity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.flRoot = null;
    target.flexContent = null;
    target.ivContainerBg = null;
    target.tvQuestion = null;
  }
}
