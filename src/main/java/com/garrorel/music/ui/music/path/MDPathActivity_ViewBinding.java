/*
 * Binds the six view fields of MDPathActivity from its layout and sends back-button taps to the
 * activity's onClick. The constructor looks each view up by id under the source view. unbind nulls
 * the same six fields, including firstFrame, which the activity may already have nulled, and
 * detaches the listener. A second unbind throws because the target is cleared first.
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

public class MDPathActivity_ViewBinding implements Unbinder {
  public MDPathActivity target;

  public View backView;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * include first_frame and the other five ids.
   */
  public MDPathActivity_ViewBinding(final MDPathActivity target, View source) {
    this.target = target;

    View view;
    target.notClazzView = Utils.findRequiredViewAsType(source, R.id.not_clazz_view, "field 'notClazzView'", LinearLayout.class);
    target.firstFrame = Utils.findRequiredViewAsType(source, R.id.first_frame, "field 'firstFrame'", HorizontalScrollView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.rvPathView = Utils.findRequiredViewAsType(source, R.id.rv_path_view, "field 'rvPathView'", RecyclerView.class);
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
  }

  @Override
  public void unbind() {
    MDPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notClazzView = null;
    target.firstFrame = null;
    target.rvBg = null;
    target.rvPathView = null;
    target.ivBack = null;
    target.flRoot = null;

    // The anonymous listener captures the activity, so removing it stops the back view from
    // keeping that activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
