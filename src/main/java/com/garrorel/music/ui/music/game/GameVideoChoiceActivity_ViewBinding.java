/*
 * Wires the video choice screen's views into a GameVideoChoiceActivity. The constructor looks up
 * each view in the inflated layout and stores it in the activity's fields. It gives the three
 * option rows click listeners that all call the activity's onClick2. unbind is the one-shot
 * reverse: it clears the activity's fields, then detaches the row listeners through the row
 * references this binding kept for itself.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GameVideoChoiceActivity_ViewBinding implements Unbinder {
  public GameVideoChoiceActivity target;

  /**
   * Keeps the option A row that got a click listener, so unbind can still detach it after
   * target.llA has been nulled; llBView and llCView do the same for rows B and C.
   */
  public View llAView;

  public View llBView;

  public View llCView;

  public GameVideoChoiceActivity_ViewBinding(final GameVideoChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws when the id is missing from the layout or the view has
    // another type, so a layout change fails here in the constructor rather than later as a null
    // field.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoPlayerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", YuantiTextView.class);
    target.ivOptionA = Utils.findRequiredViewAsType(source, R.id.iv_option_a, "field 'ivOptionA'", RoundedImageView.class);
    // The description string names both the field and the click method only so that a failed
    // lookup reports both.
    view = Utils.findRequiredView(source, R.id.ll_a, "field 'llA' and method 'onClick2'");
    target.llA = Utils.castView(view, R.id.ll_a, "field 'llA'", LinearLayout.class);
    llAView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a quick double tap on an option reaches onClick2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same onClick2, so the activity must tell the options apart by
        // the view passed in.
        target.onClick2(p0);
      }
    });
    target.ivOptionB = Utils.findRequiredViewAsType(source, R.id.iv_option_b, "field 'ivOptionB'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_b, "field 'llB' and method 'onClick2'");
    target.llB = Utils.castView(view, R.id.ll_b, "field 'llB'", LinearLayout.class);
    llBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    target.ivOptionC = Utils.findRequiredViewAsType(source, R.id.iv_option_c, "field 'ivOptionC'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_c, "field 'llC' and method 'onClick2'");
    target.llC = Utils.castView(view, R.id.ll_c, "field 'llC'", LinearLayout.class);
    llCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_quesiton_arrow, "field 'ivArrow'", ImageView.class);
    target.flQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fl_question_layout, "field 'flQuestionLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GameVideoChoiceActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.tvQuestion = null;
    target.ivOptionA = null;
    target.llA = null;
    target.ivOptionB = null;
    target.llB = null;
    target.ivOptionC = null;
    target.llC = null;
    target.ivArrow = null;
    target.flQuestionLayout = null;

    // Listeners are removed through the kept row views because the matching activity fields were
    // already set to null above.
    llAView.setOnClickListener(null);
    llAView = null;
    llBView.setOnClickListener(null);
    llBView = null;
    llCView.setOnClickListener(null);
    llCView = null;
  }
}
