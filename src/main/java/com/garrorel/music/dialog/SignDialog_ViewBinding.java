/*
 * Connects a SignDialog's annotated fields to views in a layout, and later disconnects them. The
 * constructor stores the dialog, looks up each of the 23 ids under source and assigns each typed
 * view to the matching field. Unbind clears the stored target and nulls every one of those fields.
 * Construction must come before unbind, and unbind can succeed only once per instance.
 */
package com.garrorel.music.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrorel.music.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SignDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  public SignDialog target;

  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the
    // id is missing under source or the view has the wrong type, so the first absent id stops
    // binding there.
    target.tvCornNum = Utils.findRequiredViewAsType(source, R.id.tv_corn_num, "field 'tvCornNum'", TextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDay1'", TextView.class);
    target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score_1, "field 'tvScore1'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score_2, "field 'tvScore2'", TextView.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDay3'", TextView.class);
    target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score_3, "field 'tvScore3'", TextView.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDay4'", TextView.class);
    target.tvScore4 = Utils.findRequiredViewAsType(source, R.id.tv_score_4, "field 'tvScore4'", TextView.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tvDay5'", TextView.class);
    target.tvScore5 = Utils.findRequiredViewAsType(source, R.id.tv_score_5, "field 'tvScore5'", TextView.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'tvDay6'", TextView.class);
    target.tvScore6 = Utils.findRequiredViewAsType(source, R.id.tv_score_6, "field 'tvScore6'", TextView.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'tvDay7'", TextView.class);
    target.tvScore7 = Utils.findRequiredViewAsType(source, R.id.tv_score_7, "field 'tvScore7'", TextView.class);
    // The seven sign cells are bound as FrameLayout, so their ids must resolve to a FrameLayout or
    // a subclass, or the typed lookup fails.
    target.llSign1 = Utils.findRequiredViewAsType(source, R.id.ll_sign_1, "field 'llSign1'", FrameLayout.class);
    target.llSign2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_2, "field 'llSign2'", FrameLayout.class);
    target.llSign3 = Utils.findRequiredViewAsType(source, R.id.ll_sign_3, "field 'llSign3'", FrameLayout.class);
    target.llSign4 = Utils.findRequiredViewAsType(source, R.id.ll_sign_4, "field 'llSign4'", FrameLayout.class);
    target.llSign5 = Utils.findRequiredViewAsType(source, R.id.ll_sign_5, "field 'llSign5'", FrameLayout.class);
    target.llSign6 = Utils.findRequiredViewAsType(source, R.id.ll_sign_6, "field 'llSign6'", FrameLayout.class);
    target.llSign7 = Utils.findRequiredViewAsType(source, R.id.ll_sign_7, "field 'llSign7'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // The first call nulls target, so a repeat call throws instead of clearing fields on a dialog
    // it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 23 fields the constructor set, releasing the views; reading any of them
    // afterwards yields null.
    target.tvCornNum = null;
    target.tvSignDay = null;
    target.tvDay1 = null;
    target.tvScore1 = null;
    target.tvDay2 = null;
    target.tvScore2 = null;
    target.tvDay3 = null;
    target.tvScore3 = null;
    target.tvDay4 = null;
    target.tvScore4 = null;
    target.tvDay5 = null;
    target.tvScore5 = null;
    target.tvDay6 = null;
    target.tvScore6 = null;
    target.tvDay7 = null;
    target.tvScore7 = null;
    target.llSign1 = null;
    target.llSign2 = null;
    target.llSign3 = null;
    target.llSign4 = null;
    target.llSign5 = null;
    target.llSign6 = null;
    target.llSign7 = null;
  }
}
