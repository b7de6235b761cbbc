/*
 * Connects ReportVideoHolder's public view fields to the views in its item layout and releases
 * them again. ButterKnife.bind in the holder's constructor finds this class by its name and runs
 * the constructor, which looks up each id with a type check. unbind nulls the fields so the holder
 * stops referencing the views.
 */
package com.garrorel.music.ui.music.report.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class ReportVideoHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and reads it to detect a second call.
   */
  public ReportVideoHolder holder;

  public ReportVideoHolder_ViewBinding(ReportVideoHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error.
    holder.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    holder.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
    holder.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    holder.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    holder.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlayVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportVideoHolder holder = this.holder;
    if (holder == null) {
      // A second unbind fails here because the first one cleared the reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvIndex = null;
    holder.tvTitle = null;
    holder.ivTitlePlayer = null;
    holder.ivUserAnswerResult = null;
    holder.rlTitleLayout = null;
    holder.ivQuestion = null;
    holder.ivPlayVideo = null;
  }
}
