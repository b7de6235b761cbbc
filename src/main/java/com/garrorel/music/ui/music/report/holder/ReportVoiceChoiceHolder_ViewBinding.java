/*
 * Attaches ReportVoiceChoiceHolder's fields to the title, the answer and the three option groups
 * of its item layout, and detaches them on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class by its name. The holder then copies the option fields into its lists, so
 * every field must already be set when this constructor returns.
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

public class ReportVoiceChoiceHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it; null means the bindings are already gone.
   */
  public ReportVoiceChoiceHolder holder;

  public ReportVoiceChoiceHolder_ViewBinding(ReportVoiceChoiceHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a layout lacking any of these fifteen views cannot be bound.
    holder.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    holder.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
    holder.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    // Each of option indexes 1 to 3 resolves a player icon, a label text and the enclosing row, in
    // that order.
    holder.ivOptionPlayer1 = Utils.findRequiredViewAsType(source, R.id.iv_option_player1, "field 'ivOptionPlayer1'", ImageView.class);
    holder.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'tvOption1'", TextView.class);
    holder.llOption1 = Utils.findRequiredViewAsType(source, R.id.ll_option1, "field 'llOption1'", LinearLayout.class);
    holder.ivOptionPlayer2 = Utils.findRequiredViewAsType(source, R.id.iv_option_player2, "field 'ivOptionPlayer2'", ImageView.class);
    holder.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'tvOption2'", TextView.class);
    holder.llOption2 = Utils.findRequiredViewAsType(source, R.id.ll_option2, "field 'llOption2'", LinearLayout.class);
    holder.ivOptionPlayer3 = Utils.findRequiredViewAsType(source, R.id.iv_option_player3, "field 'ivOptionPlayer3'", ImageView.class);
    holder.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'tvOption3'", TextView.class);
    holder.llOption3 = Utils.findRequiredViewAsType(source, R.id.ll_option3, "field 'llOption3'", LinearLayout.class);
    holder.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportVoiceChoiceHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later call take the exception branch
    // above.
    this.holder = null;

    // Every field assigned in the constructor is reset here, so the holder no longer points at the
    // layout's views through these fields.
    holder.tvIndex = null;
    holder.tvTitle = null;
    holder.ivTitlePlayer = null;
    holder.ivUserAnswerResult = null;
    holder.rlTitleLayout = null;
    holder.ivOptionPlayer1 = null;
    holder.tvOption1 = null;
    holder.llOption1 = null;
    holder.ivOptionPlayer2 = null;
    holder.tvOption2 = null;
    holder.llOption2 = null;
    holder.ivOptionPlayer3 = null;
    holder.tvOption3 = null;
    holder.llOption3 = null;
    holder.tvAnswer = null;
  }
}
