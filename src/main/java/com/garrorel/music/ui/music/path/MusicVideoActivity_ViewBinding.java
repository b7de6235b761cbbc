/*
 * Binds MusicVideoActivity's views with ButterKnife. The constructor looks up each required view
 * in the source hierarchy, stores it in the activity's fields and attaches debouncing click
 * listeners that forward to the activity's handlers. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field it set and may run only once; a
 * second call throws.
 */
package com.garrorel.music.ui.music.path;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.garrorel.music.R;

public class MusicVideoActivity_ViewBinding implements Unbinder {
  public MusicVideoActivity target;

  public View ivArrowView;

  public View ivBackView;

  /**
   * Each lookup fails if the id is absent or the view has another type; the quoted strings only
   * name the field or method in that error message.
   */
  public MusicVideoActivity_ViewBinding(final MusicVideoActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.flQuestionLayout = Utils.findRequiredViewAsType(source, R.id.fl_question_layout, "field 'flQuestionLayout'", FrameLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", VideoPlayerView.class);
    // The back button is looked up by a literal numeric resource id, which must equal the id the
    // layout gives that view.
    view = Utils.findRequiredView(source, 2131296745, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, 2131296745, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlControllerTop = Utils.findRequiredViewAsType(source, R.id.rl_controller_top, "field 'rlControllerTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MusicVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.ivArrow = null;
    target.flQuestionLayout = null;
    target.mVideoPlayer = null;
    target.ivBack = null;
    target.rlControllerTop = null;

    // The listeners are removed because each anonymous listener holds the activity through the
    // captured target.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
