/*
 * Fills GeTuiSettingActivity's seven bound view fields from source and wires the back arrow to
 * target.onClick through a debounced listener. Only that one view is kept in a field, since it is
 * the only one with a listener for unbind to remove. unbind nulls every field and detaches that
 * listener, and throws if the bindings were already cleared.
 */
package com.garrorel.music.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GeTuiSettingActivity_ViewBinding implements Unbinder {
  public GeTuiSettingActivity target;

  public View view2131296613;

  /**
   * Each lookup throws if its id is missing from source or the view has a different type, so
   * binding fails at once for a layout that lacks any of these views.
   */
  public GeTuiSettingActivity_ViewBinding(final GeTuiSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvGtState = Utils.findRequiredViewAsType(source, R.id.tv_gt_state, "field 'tvGtState'", TextView.class);
    target.switchParentCheck = Utils.findRequiredViewAsType(source, R.id.switch_parent_check, "field 'switchParentCheck'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing the fields twice.
    GeTuiSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGtState = null;
    target.switchParentCheck = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;

    view2131296613.setOnClickListener(null);
    view2131296613 = null;
  }
}
