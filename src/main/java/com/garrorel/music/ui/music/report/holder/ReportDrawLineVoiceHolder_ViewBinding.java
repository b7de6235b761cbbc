/*
 * Wires ReportDrawLineVoiceHolder's view fields to views in its item layout and clears them again.
 * The constructor looks up each id under the given root and stores the view on the holder; unbind
 * nulls the same fields. The holder's constructor relies on this running inside ButterKnife.bind,
 * since it reads the layer fields right after that call.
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
import com.garrorel.music.ui.view.SimpleDrawLineView;

public class ReportDrawLineVoiceHolder_ViewBinding implements Unbinder {
  /**
   * Holder being wired; unbind sets it to null, which is how a second unbind is detected.
   */
  public ReportDrawLineVoiceHolder target;

  /**
   * Butter Knife's findRequiredViewAsType throws an exception naming the field, from the quoted
   * description, when an id is missing under source or the view has the wrong type, so a layout
   * lacking any of these ids cannot be bound.
   */
  public ReportDrawLineVoiceHolder_ViewBinding(ReportDrawLineVoiceHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitlePlayer = Utils.findRequiredViewAsType(source, R.id.iv_title_player, "field 'ivTitlePlayer'", ImageView.class);
    target.ivUserAnswerResult = Utils.findRequiredViewAsType(source, R.id.iv_user_answer_result, "field 'ivUserAnswerResult'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.simpleDrawLine = Utils.findRequiredViewAsType(source, R.id.simple_draw_line, "field 'simpleDrawLine'", SimpleDrawLineView.class);
    // The ten layer fields are assigned here one to ten; it is the holder's own list order that
    // pairs them with choices.
    target.ivLayer1 = Utils.findRequiredViewAsType(source, R.id.iv_layer1, "field 'ivLayer1'", ImageView.class);
    target.ivLayer2 = Utils.findRequiredViewAsType(source, R.id.iv_layer2, "field 'ivLayer2'", ImageView.class);
    target.ivLayer3 = Utils.findRequiredViewAsType(source, R.id.iv_layer3, "field 'ivLayer3'", ImageView.class);
    target.ivLayer4 = Utils.findRequiredViewAsType(source, R.id.iv_layer4, "field 'ivLayer4'", ImageView.class);
    target.ivLayer5 = Utils.findRequiredViewAsType(source, R.id.iv_layer5, "field 'ivLayer5'", ImageView.class);
    target.ivLayer6 = Utils.findRequiredViewAsType(source, R.id.iv_layer6, "field 'ivLayer6'", ImageView.class);
    target.ivLayer7 = Utils.findRequiredViewAsType(source, R.id.iv_layer7, "field 'ivLayer7'", ImageView.class);
    target.ivLayer8 = Utils.findRequiredViewAsType(source, R.id.iv_layer8, "field 'ivLayer8'", ImageView.class);
    target.ivLayer9 = Utils.findRequiredViewAsType(source, R.id.iv_layer9, "field 'ivLayer9'", ImageView.class);
    target.ivLayer10 = Utils.findRequiredViewAsType(source, R.id.iv_layer10, "field 'ivLayer10'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReportDrawLineVoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvTitle = null;
    target.ivTitlePlayer = null;
    target.ivUserAnswerResult = null;
    target.rlTitleLayout = null;
    target.ivBg = null;
    target.simpleDrawLine = null;
    target.ivLayer1 = null;
    target.ivLayer2 = null;
    target.ivLayer3 = null;
    target.ivLayer4 = null;
    target.ivLayer5 = null;
    target.ivLayer6 = null;
    target.ivLayer7 = null;
    target.ivLayer8 = null;
    target.ivLayer9 = null;
    target.ivLayer10 = null;
    target.flContent = null;
  }
}
