/*
 * Holds one row's title, four FrameLayout sections and four RecyclerViews. Each field carries
 * @BindView, so CourseReportGameAdapter$ViewHolder_ViewBinding can fill it by id from the row's
 * view.
 */
package com.garrorel.music.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;

public class CourseReportGameAdapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.fl_game_container)
  public FrameLayout flGameContainer;

  @BindView(R.id.fl_hear_container)
  public FrameLayout flHearContainer;

  @BindView(R.id.fl_speak_container)
  public FrameLayout flSpeakContainer;

  @BindView(R.id.fl_text_container)
  public FrameLayout flTextContainer;

  @BindView(R.id.rv_icon_game)
  public RecyclerView rvIconGame;

  @BindView(R.id.rv_icon_hear)
  public RecyclerView rvIconHear;

  @BindView(R.id.rv_icon_speaking)
  public RecyclerView rvIconSpeaking;

  @BindView(R.id.rv_text_report)
  public RecyclerView rvTextReport;

  @BindView(R.id.tv_title)
  public TextView tvTitle;

  protected CourseReportGameAdapter$ViewHolder() {
    super(null);
  }
}
