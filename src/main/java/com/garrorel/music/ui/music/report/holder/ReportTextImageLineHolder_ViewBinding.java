/*
 * Assigns every annotated field of the text and image option holder from the row view by id, and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * through its name. The layout must therefore supply each id listed here with the declared type,
 * including all five option rows, images and text views.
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

public class ReportTextImageLineHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind reads it, then sets it to null to mark the bindings as cleared.
   */
  public ReportTextImageLineHolder target;

  public ReportTextImageLineHolder_ViewBinding(ReportTextImageLineHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes binding fail here
    // instead of leaving a null field, which the holder's option lists would otherwise carry.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivUserAnswerResult'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // The option views are looked up per slot, text then image then row, for slots one through
    // five.
    target.tvOptionPlayer1 = Utils.findRequiredViewAsType(source, R.id.tv_option_player1, "field 'tvOptionPlayer1'", TextView.class);
    target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
    target.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    target.tvOptionPlayer2 = Utils.findRequiredViewAsType(source, R.id.tv_option_player2, "field 'tvOptionPlayer2'", TextView.class);
    target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
    target.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    target.tvOptionPlayer3 = Utils.findRequiredViewAsType(source, R.id.tv_option_player3, "field 'tvOptionPlayer3'", TextView.class);
    target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
    target.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
    target.tvOptionPlayer4 = Utils.findRequiredViewAsType(source, R.id.tv_option_player4, "field 'tvOptionPlayer4'", TextView.class);
    target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
    target.llOption4 = Utils.findRequiredViewAsType(source, R.id.ll_option4, "field 'llOption4'", LinearLayout.class);
    target.tvOptionPlayer5 = Utils.findRequiredViewAsType(source, R.id.tv_option_player5, "field 'tvOptionPlayer5'", TextView.class);
    target.ivOption5 = Utils.findRequiredViewAsType(source, R.id.iv_option5, "field 'ivOption5'", ImageView.class);
    target.llOption5 = Utils.findRequiredViewAsType(source, R.id.ll_option5, "field 'llOption5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportTextImageLineHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder keeps no view references after
    // unbinding.
    target.tvIndex = null;
    target.tvTitle = null;
    target.ivTitlePlayer = null;
    target.ivUserAnswerResult = null;
    target.rlTitleLayout = null;
    target.tvAnswer = null;
    // Option slot fields are cleared in the same slot order in which they were bound.
    target.tvOptionPlayer1 = null;
    target.ivOption1 = null;
    target.llOption1 = null;
    target.tvOptionPlayer2 = null;
    target.ivOption2 = null;
    target.llOption2 = null;
    target.tvOptionPlayer3 = null;
    target.ivOption3 = null;
    target.llOption3 = null;
    target.tvOptionPlayer4 = null;
    target.ivOption4 = null;
    target.llOption4 = null;
    target.tvOptionPlayer5 = null;
    target.ivOption5 = null;
    target.llOption5 = null;
  }
}
