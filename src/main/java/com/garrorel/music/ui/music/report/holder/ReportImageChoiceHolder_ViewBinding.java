/*
 * Wires ReportImageChoiceHolder's view fields to views in its item layout and nulls them again in
 * unbind. The holder's constructor fills its option lists right after ButterKnife.bind, so all
 * three option images and layouts must be assigned here by then.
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

public class ReportImageChoiceHolder_ViewBinding implements Unbinder {
  /**
   * Holder being wired; unbind nulls it, which marks the bindings as cleared.
   */
  public ReportImageChoiceHolder target;

  /**
   * Any id missing under source, or of the wrong view type, makes the lookup throw with the quoted
   * field description in its message.
   */
  public ReportImageChoiceHolder_ViewBinding(ReportImageChoiceHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_user_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
    // The answer text view is looked up like the rest, so the layout must contain tv_answer too.
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportImageChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvTitle = null;
    target.ivTitlePlayer = null;
    target.ivUserAnswerResult = null;
    target.rlTitleLayout = null;
    target.ivQuestion = null;
    target.ivOption1 = null;
    target.llOption1 = null;
    target.ivOption2 = null;
    target.llOption2 = null;
    target.ivOption3 = null;
    target.llOption3 = null;
    target.tv_answer = null;
  }
}
