/*
 * Attaches a ReportColor1Holder to its row views by id and releases them again. The constructor
 * resolves each view inside the source view and assigns it to the matching holder field. unbind
 * nulls the same fields and the stored target. ButterKnife.bind in the holder's constructor
 * locates this class by name, so the name must match the holder's name with the _ViewBinding
 * suffix.
 */
package com.garrorel.music.ui.music.report.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

/**
 * Sets the holder's fourteen view fields by id.
 */
public class ReportColor1Holder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder; null after unbinding.
   */
  public ReportColor1Holder target;

  public ReportColor1Holder_ViewBinding(ReportColor1Holder target, View source) {
    this.target = target;

    // A required lookup: ButterKnife throws if the id is absent or the view is not the stated
    // class, and uses the string to name the field.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_user_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.ivLayer1 = Utils.findRequiredViewAsType(source, R.id.iv_layer_1, "field 'ivLayer1'", ImageView.class);
    target.ivLayer2 = Utils.findRequiredViewAsType(source, R.id.iv_layer_2, "field 'ivLayer2'", ImageView.class);
    target.ivLayer3 = Utils.findRequiredViewAsType(source, R.id.iv_layer_3, "field 'ivLayer3'", ImageView.class);
    target.ivLayer4 = Utils.findRequiredViewAsType(source, R.id.iv_layer_4, "field 'ivLayer4'", ImageView.class);
    target.ivLayer5 = Utils.findRequiredViewAsType(source, R.id.iv_layer_5, "field 'ivLayer5'", ImageView.class);
    target.ivLayer6 = Utils.findRequiredViewAsType(source, R.id.iv_layer_6, "field 'ivLayer6'", ImageView.class);
    target.ivLayer7 = Utils.findRequiredViewAsType(source, R.id.iv_layer_7, "field 'ivLayer7'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportColor1Holder target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every view field nulled, a later bind on this holder would fail at its first view
    // access.
    target.tvIndex = null;
    target.tvTitle = null;
    target.ivTitlePlayer = null;
    target.ivUserAnswerResult = null;
    target.rlTitleLayout = null;
    target.ivLayer1 = null;
    target.ivLayer2 = null;
    target.ivLayer3 = null;
    target.ivLayer4 = null;
    target.ivLayer5 = null;
    target.ivLayer6 = null;
    target.ivLayer7 = null;
    target.flContent = null;
    target.ivBg = null;
  }
}
