/*
 * Wires PianoClassActivity's six views with ButterKnife and routes taps on the back button,
 * through a debouncing listener, to the activity's onClick. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind nulls the fields, detaches the back button
 * listener and throws if called twice.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class PianoClassActivity_ViewBinding implements Unbinder {
  public PianoClassActivity target;

  /**
   * Kept so unbind can remove the listener, which holds the activity through the captured target.
   */
  public View ivBackView;

  public PianoClassActivity_ViewBinding(final PianoClassActivity target, View source) {
    this.target = target;

    View view;
    target.tvBasePathTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_path_title, "field 'tvBasePathTitle'", YuantiTextView.class);
    target.rlChangeLevel = Utils.findRequiredViewAsType(source, R.id.rl_change_level, "field 'rlChangeLevel'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", ConstraintLayout.class);
    target.noClazz = Utils.findRequiredViewAsType(source, R.id.no_clazz, "field 'noClazz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PianoClassActivity target = this.target;
    // this.target is cleared before the fields are, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasePathTitle = null;
    target.rlChangeLevel = null;
    target.rvContent = null;
    target.ivBack = null;
    target.flRoot = null;
    target.noClazz = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
