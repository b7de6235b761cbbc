/*
 * Binds the option views of GameCrossBridgeActivity and routes their clicks. The constructor looks
 * up each option image and container in source, stores them in the activity's fields, and gives
 * each container a debouncing click listener that calls onViewClicked. unbind clears those fields
 * and listeners, and may be called only once.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GameCrossBridgeActivity_ViewBinding implements Unbinder {
  public GameCrossBridgeActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity fields are cleared.
   */
  public View viewOption1;

  public View viewOption2;

  public View viewOption3;

  public GameCrossBridgeActivity_ViewBinding(final GameCrossBridgeActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type throws, and the message names the field.
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'onViewClicked'");
    target.option1 = Utils.castView(view, R.id.option1, "field 'option1'", LinearLayout.class);
    viewOption1 = view;
    // The debouncing listener filters out repeated clicks that arrive together, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'onViewClicked'");
    target.option2 = Utils.castView(view, R.id.option2, "field 'option2'", LinearLayout.class);
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.option3, "field 'option3' and method 'onViewClicked'");
    target.option3 = Utils.castView(view, R.id.option3, "field 'option3'", LinearLayout.class);
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GameCrossBridgeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOption1 = null;
    target.option1 = null;
    target.ivOption2 = null;
    target.option2 = null;
    target.ivOption3 = null;
    target.option3 = null;

    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
  }
}
