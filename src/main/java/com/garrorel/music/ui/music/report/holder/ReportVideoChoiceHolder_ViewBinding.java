/*
 * Binds each annotated field of the video choice holder to its view by id and releases them on
 * unbind. ButterKnife.bind in the holder's constructor reaches this class through its name. The
 * row layout must therefore contain every id listed here with the declared type, including the
 * question thumbnail and play icon.
 */
package com.garrorel.music.ui.music.report.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class ReportVideoChoiceHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind, which clears it to mark the bindings as gone.
   */
  public ReportVideoChoiceHolder target;

  public ReportVideoChoiceHolder_ViewBinding(ReportVideoChoiceHolder target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, at bind time, instead of leaving a null field
    // for bind to hit later.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivUserAnswerResult'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // The thumbnail and play icon get their click listeners in the holder's bind, so both must be
    // found here.
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportVideoChoiceHolder target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields set in the constructor are nulled, dropping the holder's view references.
    target.tvIndex = null;
    target.tvTitle = null;
    target.ivTitlePlayer = null;
    target.ivUserAnswerResult = null;
    target.rlTitleLayout = null;
    target.ivQuestion = null;
    target.ivPlayVideo = null;
    target.ivOption1 = null;
    target.llOption1 = null;
    target.ivOption2 = null;
    target.llOption2 = null;
    target.ivOption3 = null;
    target.llOption3 = null;
    target.tvAnswer = null;
  }
}
