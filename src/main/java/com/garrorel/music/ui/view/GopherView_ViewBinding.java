/*
 * Uses ButterKnife to assign the five views of a GopherView by id and to route taps on rl_gopher
 * to onViewClicked, and unbind undoes both. The tapped view is kept in gopherClickView so unbind
 * can remove its listener.
 */
package com.garrorel.music.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GopherView_ViewBinding implements Unbinder {
  public GopherView target;

  public View gopherClickView;

  public GopherView_ViewBinding(final GopherView target, View source) {
    this.target = target;

    View view;
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.ivGopher = Utils.findRequiredViewAsType(source, R.id.iv_gopher, "field 'ivGopher'", ImageView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_gopher, "field 'rlGopher' and method 'onViewClicked'");
    target.rlGopher = Utils.castView(view, R.id.rl_gopher, "field 'rlGopher'", RelativeLayout.class);
    gopherClickView = view;
    // The debouncing listener drops repeat clicks that land before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.ivHammer = Utils.findRequiredViewAsType(source, R.id.iv_hammer, "field 'ivHammer'", ImageView.class);
  }

  @Override
  public void unbind() {
    GopherView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQuestion = null;
    target.ivGopher = null;
    target.rlGopher = null;
    target.ivResult = null;
    target.ivHammer = null;

    // Removing the listener stops the view from calling into a target whose fields are now null.
    gopherClickView.setOnClickListener(null);
    gopherClickView = null;
  }
}
