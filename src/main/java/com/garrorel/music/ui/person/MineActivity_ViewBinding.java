/*
 * Connects MineActivity's six annotated view fields to views from source, and routes clicks on the
 * three tab frames and the back arrow to target.onClick. The four clickable views are kept in
 * fields so unbind can detach their listeners later. unbind may run once: it nulls the target's
 * fields and the stored views, and a second call throws.
 */
package com.garrorel.music.ui.person;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class MineActivity_ViewBinding implements Unbinder {
  public MineActivity target;

  public View view2131296503;

  public View view2131296506;

  public View view2131296510;

  public View view2131296598;

  /**
   * Tab frames are found with findRequiredView and then cast, because each serves both as a field
   * and as a click source. The error text names both uses, so a missing id reports each of them.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    target.tvMineAbout = Utils.findRequiredViewAsType(source, R.id.tv_mine_about, "field 'tvMineAbout'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_about, "field 'flAbout' and method 'onClick'");
    target.flAbout = Utils.castView(view, R.id.fl_about, "field 'flAbout'", FrameLayout.class);
    view2131296503 = view;
    // Each debounced listener passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineMsg = Utils.findRequiredViewAsType(source, R.id.tv_mine_msg, "field 'tvMineMsg'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_msg, "field 'flMineMsg' and method 'onClick'");
    target.flMineMsg = Utils.castView(view, R.id.fl_mine_msg, "field 'flMineMsg'", FrameLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineService = Utils.findRequiredViewAsType(source, R.id.tv_mine_service, "field 'tvMineService'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_service, "field 'flMineService' and method 'onClick'");
    target.flMineService = Utils.castView(view, R.id.fl_mine_service, "field 'flMineService'", FrameLayout.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field in the activity, so it is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineAbout = null;
    target.flAbout = null;
    target.tvMineMsg = null;
    target.flMineMsg = null;
    target.tvMineService = null;
    target.flMineService = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
