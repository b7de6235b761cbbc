/*
 * Looks up Game27Activity's background image, container, root layout and `DrawLineView` by id and
 * assigns them to its fields. `unbind` nulls them again. No listeners are attached.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.ui.view.DrawLineView;

public class Game27Activity_ViewBinding implements Unbinder {
  public Game27Activity target;

  /**
   * Each lookup throws if the id is missing from `source` or the view is not of the expected
   * class, so a layout mismatch fails at bind time.
   */
  public Game27Activity_ViewBinding(Game27Activity target, View source) {
    this.target = target;

    target.ivContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_container_bg, "field 'ivContainerBg'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", RelativeLayout.class);
    target.drawLineView = Utils.findRequiredViewAsType(source, R.id.drawLineView, "field 'drawLineView'", DrawLineView.class);
  }

  @Override
  public void unbind() {
    Game27Activity target = this.target;
    // Only the first `unbind` succeeds; a repeat call throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContainerBg = null;
    target.flContainer = null;
    target.flRoot = null;
    target.drawLineView = null;
  }
}
