/*
 * Binds Game26Activity's title, three option groups, root layout and the `moGu` frame from a
 * source view hierarchy into the activity's fields. It also routes clicks on the three option
 * images and three play images to the activity's `onClick`. The constructor does all lookups and
 * listener wiring in one pass and keeps the six clickable views in its own fields. `unbind` later
 * clears the activity fields and detaches those listeners, and it may run only once per binding.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

public class Game26Activity_ViewBinding implements Unbinder {
  public Game26Activity target;

  /**
   * Each view* field holds the same View object as the matching activity field, so `unbind` can
   * still remove its listener after the activity fields are nulled.
   */
  public View viewOption1;

  public View viewPlay1;

  public View viewOption2;

  public View viewPlay2;

  public View viewOption3;

  public View viewPlay3;

  public Game26Activity_ViewBinding(final Game26Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", YuantiRegularTextView.class);
    // The lookup is split into `findRequiredView` and then `castView` so that one View is both
    // stored in the typed field and given a listener. The description string becomes part of the
    // exception Butter Knife throws when the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_option1, "field 'ivOption1' and method 'onClick'");
    target.ivOption1 = Utils.castView(view, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    viewOption1 = view;
    // `DebouncingOnClickListener` ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler and pass the clicked view `v`, which is how the
        // sources can be told apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play1, "field 'ivPlay1' and method 'onClick'");
    target.ivPlay1 = Utils.castView(view, R.id.iv_play1, "field 'ivPlay1'", ImageView.class);
    viewPlay1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The option text and its frame are bound as plain fields and get no click listener.
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", YuantiTextView.class);
    target.flOption1 = Utils.findRequiredViewAsType(source, R.id.fl_option1, "field 'flOption1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_option2, "field 'ivOption2' and method 'onClick'");
    target.ivOption2 = Utils.castView(view, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    viewOption2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play2, "field 'ivPlay2' and method 'onClick'");
    target.ivPlay2 = Utils.castView(view, R.id.iv_play2, "field 'ivPlay2'", ImageView.class);
    viewPlay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", YuantiTextView.class);
    target.flOption2 = Utils.findRequiredViewAsType(source, R.id.fl_option2, "field 'flOption2'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_option3, "field 'ivOption3' and method 'onClick'");
    target.ivOption3 = Utils.castView(view, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    viewOption3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play3, "field 'ivPlay3' and method 'onClick'");
    target.ivPlay3 = Utils.castView(view, R.id.iv_play3, "field 'ivPlay3'", ImageView.class);
    viewPlay3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", YuantiTextView.class);
    target.flOption3 = Utils.findRequiredViewAsType(source, R.id.fl_option3, "field 'flOption3'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", RelativeLayout.class);
    target.moGu = Utils.findRequiredViewAsType(source, R.id.mo_gu, "field 'moGu'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Game26Activity target = this.target;
    // A second call to `unbind` fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivOption1 = null;
    target.ivPlay1 = null;
    target.tvOption1 = null;
    target.flOption1 = null;
    target.ivOption2 = null;
    target.ivPlay2 = null;
    target.tvOption2 = null;
    target.flOption2 = null;
    target.ivOption3 = null;
    target.ivPlay3 = null;
    target.tvOption3 = null;
    target.flOption3 = null;
    target.flRoot = null;
    target.moGu = null;

    // The listeners are anonymous classes that capture `target`, so removing them stops the views
    // from keeping the activity reachable.
    viewOption1.setOnClickListener(null);
    viewOption1 = null;
    viewPlay1.setOnClickListener(null);
    viewPlay1 = null;
    viewOption2.setOnClickListener(null);
    viewOption2 = null;
    viewPlay2.setOnClickListener(null);
    viewPlay2 = null;
    viewOption3.setOnClickListener(null);
    viewOption3 = null;
    viewPlay3.setOnClickListener(null);
    viewPlay3 = null;
  }
}
