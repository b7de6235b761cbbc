/*
 * Fills the nine view fields of a CourseReportGameAdapter$ViewHolder from a source view and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, and unbind nulls
 * every field it set and drops the held target, so an instance can be unbound only once.
 */
package com.garrorel.music.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class CourseReportGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CourseReportGameAdapter$ViewHolder target;

  public CourseReportGameAdapter$ViewHolder_ViewBinding(CourseReportGameAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTextReport = Utils.findRequiredViewAsType(source, R.id.rv_text_report, "field 'rvTextReport'", RecyclerView.class);
    target.rvIconSpeaking = Utils.findRequiredViewAsType(source, R.id.rv_icon_speaking, "field 'rvIconSpeaking'", RecyclerView.class);
    target.flSpeakContainer = Utils.findRequiredViewAsType(source, R.id.fl_speak_container, "field 'flSpeakContainer'", FrameLayout.class);
    target.rvIconHear = Utils.findRequiredViewAsType(source, R.id.rv_icon_hear, "field 'rvIconHear'", RecyclerView.class);
    target.flHearContainer = Utils.findRequiredViewAsType(source, R.id.fl_hear_container, "field 'flHearContainer'", FrameLayout.class);
    target.rvIconGame = Utils.findRequiredViewAsType(source, R.id.rv_icon_game, "field 'rvIconGame'", RecyclerView.class);
    target.flGameContainer = Utils.findRequiredViewAsType(source, R.id.fl_game_container, "field 'flGameContainer'", FrameLayout.class);
    target.flTextContainer = Utils.findRequiredViewAsType(source, R.id.fl_text_container, "field 'flTextContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseReportGameAdapter$ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTextReport = null;
    target.rvIconSpeaking = null;
    target.flSpeakContainer = null;
    target.rvIconHear = null;
    target.flHearContainer = null;
    target.rvIconGame = null;
    target.flGameContainer = null;
    target.flTextContainer = null;
  }
}
