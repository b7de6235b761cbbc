/*
 * Binds the five view fields of MDPartActivity from its layout and sends back-button taps to the
 * activity's onClick. The constructor sets every field once. unbind clears the target first, then
 * the fields and the listener, so calling it a second time throws.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class MDPartActivity_ViewBinding implements Unbinder {
  public MDPartActivity target;

  public View backView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw, so the bound layout must hold
   * all five ids with matching types.
   */
  public MDPartActivity_ViewBinding(final MDPartActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", YuantiTextView.class);
    target.partGroup = Utils.findRequiredViewAsType(source, R.id.part_group, "field 'partGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
    target.ivLockPart = Utils.findRequiredViewAsType(source, R.id.iv_lock_part, "field 'ivLockPart'", ImageView.class);
  }

  @Override
  public void unbind() {
    MDPartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.partGroup = null;
    target.ivBack = null;
    target.flRoot = null;
    target.ivLockPart = null;

    // The anonymous listener captures the activity, so removing it releases that reference from
    // the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
