/*
 * Connects a FindAdapter.ViewHolder to its row. ButterKnife.bind in that holder's constructor
 * leads here, the constructor fills twelve fields by required lookups against source, and unbind
 * nulls the same twelve and forgets the target, throwing IllegalStateException on a second call.
 */
package com.garrorel.music.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.flyco.roundview.RoundRelativeLayout;

public class FindAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FindAdapter.ViewHolder target;

  public FindAdapter$ViewHolder_ViewBinding(FindAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message. FindAdapter's text setters and click handlers rely on every field being non-null.
    target.tv_video_describe = Utils.findRequiredViewAsType(source, R.id.tv_video_describe, "field 'tv_video_describe'", TextView.class);
    target.tv_see_num = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tv_see_num'", TextView.class);
    target.tv_focus_num = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tv_focus_num'", TextView.class);
    target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
    target.iv_content_pic = Utils.findRequiredViewAsType(source, R.id.iv_content_pic, "field 'iv_content_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.layoutCourse = Utils.findRequiredViewAsType(source, R.id.layout_course, "field 'layoutCourse'", FrameLayout.class);
    target.iv_play_center = Utils.findRequiredViewAsType(source, R.id.iv_play_center, "field 'iv_play_center'", ImageView.class);
    // ivCollection and ivShare are both looked up as RoundRelativeLayout to match their declared
    // types, and ivShare uses a literal id rather than an R.id constant.
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", RoundRelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, 2131296607, "field 'ivShare'", RoundRelativeLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.ivToWebMusic = Utils.findRequiredViewAsType(source, R.id.iv_to_web_music, "field 'ivToWebMusic'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails at the null check before any field is
    // touched.
    this.target = null;

    target.tv_video_describe = null;
    target.tv_see_num = null;
    target.tv_focus_num = null;
    target.tv_share_num = null;
    target.iv_content_pic = null;
    target.tv_name = null;
    target.layoutCourse = null;
    target.iv_play_center = null;
    target.ivCollection = null;
    target.ivShare = null;
    target.ivHeart = null;
    target.ivToWebMusic = null;
  }
}
