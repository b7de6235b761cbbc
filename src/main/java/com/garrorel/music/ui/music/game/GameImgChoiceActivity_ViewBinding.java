/*
 * Butter Knife binding for GameImgChoiceActivity: the constructor finds each required view by id,
 * casts it to its field's type and, for the three option rows, attaches a debouncing click
 * listener that calls onClick2; unbind clears the fields, detaches those listeners and drops the
 * references it holds.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameImgChoiceActivity_ViewBinding implements Unbinder {
  public GameImgChoiceActivity target;

  /**
   * The option rows are kept here so unbind can remove their click listeners.
   */
  public View viewLlA;

  public View viewLlB;

  public View viewLlC;

  public GameImgChoiceActivity_ViewBinding(final GameImgChoiceActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", YuantiTextView.class);
    target.ivOptionA = Utils.findRequiredViewAsType(source, R.id.iv_option_a, "field 'ivOptionA'", RoundedImageView.class);
    View view;
    // One lookup serves both the field and the click listener; the description text names both and
    // appears in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_a, "field 'llA' and method 'onClick2'");
    target.llA = Utils.castView(view, R.id.ll_a, "field 'llA'", LinearLayout.class);
    viewLlA = view;
    // Drops clicks that arrive in quick succession and forwards the rest to onClick2 with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    target.ivOptionB = Utils.findRequiredViewAsType(source, R.id.iv_option_b, "field 'ivOptionB'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_b, "field 'llB' and method 'onClick2'");
    target.llB = Utils.castView(view, R.id.ll_b, "field 'llB'", LinearLayout.class);
    viewLlB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    target.ivOptionC = Utils.findRequiredViewAsType(source, R.id.iv_option_c, "field 'ivOptionC'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_c, "field 'llC' and method 'onClick2'");
    target.llC = Utils.castView(view, R.id.ll_c, "field 'llC'", LinearLayout.class);
    viewLlC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.flQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fl_question_layout, "field 'flQuestionLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GameImgChoiceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvQuestion = null;
    target.ivOptionA = null;
    target.llA = null;
    target.ivOptionB = null;
    target.llB = null;
    target.ivOptionC = null;
    target.llC = null;
    target.ivArrow = null;
    target.flQuestionLayout = null;

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    viewLlA.setOnClickListener(null);
    viewLlA = null;
    viewLlB.setOnClickListener(null);
    viewLlB = null;
    viewLlC.setOnClickListener(null);
    viewLlC = null;
  }
}
