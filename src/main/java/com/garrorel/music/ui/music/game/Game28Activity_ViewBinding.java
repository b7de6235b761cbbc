/*
 * Looks up Game28Activity's background image, container and root layout by id and assigns them to
 * its fields. `unbind` nulls them again. The cell views are created in code, so none are bound
 * here.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class Game28Activity_ViewBinding implements Unbinder {
  public Game28Activity target;

  public Game28Activity_ViewBinding(Game28Activity target, View source) {
    this.target = target;

    target.ivContainerBg = Utils.findRequiredViewAsType(source, R.id.iv_container_bg, "field 'ivContainerBg'", ImageView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Game28Activity target = this.target;
    // A second `unbind` throws because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContainerBg = null;
    target.flContainer = null;
    target.flRoot = null;
  }
}
