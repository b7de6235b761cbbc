/*
 * Connects the views of a JSPathActivity layout to that activity's fields and wires its back
 * button, and unbind undoes all of it. The constructor looks up six views by id under the source
 * view and assigns them to the target. unbind nulls those same six fields and detaches the click
 * listener. The two calls pair once: after one unbind the target is gone, and a second call
 * throws.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class JSPathActivity_ViewBinding implements Unbinder {
  public JSPathActivity target;

  public View backView;

  /**
   * Each findRequired lookup throws if the id is absent under source or the view has another type,
   * so any layout bound here must carry all six ids with matching view types.
   */
  public JSPathActivity_ViewBinding(final JSPathActivity target, View source) {
    this.target = target;

    View view;
    target.notClazzView = Utils.findRequiredViewAsType(source, R.id.not_clazz_view, "field 'notClazzView'", LinearLayout.class);
    target.firstFrame = Utils.findRequiredViewAsType(source, R.id.first_frame, "field 'firstFrame'", HorizontalScrollView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.rvPathView = Utils.findRequiredViewAsType(source, R.id.rv_path_view, "field 'rvPathView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still reach the back view and remove its listener after the target's
    // ivBack field has been nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JSPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notClazzView = null;
    target.firstFrame = null;
    target.rvBg = null;
    target.rvPathView = null;
    target.ivBack = null;
    target.flRoot = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
