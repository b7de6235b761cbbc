/*
 * Wires MusicPathSelectActivity's annotated fields and its click handler to the views under
 * source. The constructor finds each required view by id and stores it in the activity. It also
 * sets a debouncing listener on the two level frames and the back button, and that listener
 * forwards to onViewClicked. unbind clears those fields and listeners and may run only once.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class MusicPathSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  public MusicPathSelectActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View viewFlLevel1;

  public View viewFlLevel2;

  public View viewIvBack;

  public MusicPathSelectActivity_ViewBinding(final MusicPathSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.flLevel1, "field 'flLevel1' and method 'onViewClicked'");
    target.flLevel1 = Utils.castView(view, R.id.flLevel1, "field 'flLevel1'", FrameLayout.class);
    viewFlLevel1 = view;
    // The debouncing listener drops a repeat click that arrives before the first has been let
    // through, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flLevel2, "field 'flLevel2' and method 'onViewClicked'");
    target.flLevel2 = Utils.castView(view, R.id.flLevel2, "field 'flLevel2'", FrameLayout.class);
    viewFlLevel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVipButton = Utils.findRequiredViewAsType(source, R.id.ll_vip_button, "field 'llVipButton'", LinearLayout.class);
    target.llSettingButton = Utils.findRequiredViewAsType(source, R.id.ll_setting_button, "field 'llSettingButton'", LinearLayout.class);
    target.ivDo = Utils.findRequiredViewAsType(source, R.id.ivDo, "field 'ivDo'", ImageView.class);
    target.ivRe = Utils.findRequiredViewAsType(source, R.id.ivRe, "field 'ivRe'", ImageView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", RelativeLayout.class);
    // ivBack has no field in the activity, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MusicPathSelectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flLevel1 = null;
    target.flLevel2 = null;
    target.llVipButton = null;
    target.llSettingButton = null;
    target.ivDo = null;
    target.ivRe = null;
    target.flRoot = null;

    // Each listener captures target, so removing them stops the views from holding the activity.
    viewFlLevel1.setOnClickListener(null);
    viewFlLevel1 = null;
    viewFlLevel2.setOnClickListener(null);
    viewFlLevel2 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
