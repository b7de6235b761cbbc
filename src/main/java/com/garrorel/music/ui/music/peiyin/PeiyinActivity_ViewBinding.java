/*
 * Connects a PeiyinActivity to its inflated layout. Every field the activity reads is looked up by
 * id in the source view and checked against its expected type. The four buttons for playback,
 * recording, back and lyrics send clicks to the activity's single onClick, which tells them apart
 * by view id. unbind reverses all of it and may be called only once.
 */
package com.garrorel.music.ui.music.peiyin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.widget.YuantiTextView;
import com.garrorel.music.R;

public class PeiyinActivity_ViewBinding implements Unbinder {
  public PeiyinActivity target;

  /**
   * These four references exist only so unbind can remove the click listeners from the same views
   * after the activity's fields are nulled.
   */
  public View bofangView;

  public View peiyinView;

  public View backView;

  public View geCiView;

  public PeiyinActivity_ViewBinding(final PeiyinActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView and findRequiredViewAsType throw when the id is missing from the
    // layout, so a layout lacking any of these views fails here rather than later with a null
    // field. The quoted text names the field in that error.
    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bofang, "field 'ivBofang' and method 'onClick'");
    target.ivBofang = Utils.castView(view, R.id.iv_bofang, "field 'ivBofang'", ImageView.class);
    bofangView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_peiyin, "field 'ivPeiyin' and method 'onClick'");
    target.ivPeiyin = Utils.castView(view, R.id.iv_peiyin, "field 'ivPeiyin'", ImageView.class);
    peiyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ge_ci, "field 'ivGeCi' and method 'onClick'");
    target.ivGeCi = Utils.castView(view, R.id.iv_ge_ci, "field 'ivGeCi'", ImageView.class);
    geCiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmptyLogo = Utils.findRequiredViewAsType(source, R.id.iv_empty_logo, "field 'ivEmptyLogo'", ImageView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PeiyinActivity target = this.target;
    // target doubles as the bound flag: a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the layout. The click listeners
    // are cleared next because each one holds the activity.
    target.ivPic = null;
    target.tvName = null;
    target.ivBofang = null;
    target.ivPeiyin = null;
    target.flContent = null;
    target.rvRecord = null;
    target.llRecord = null;
    target.ivBack = null;
    target.flRoot = null;
    target.ivGeCi = null;
    target.ivEmptyLogo = null;
    target.tvEmptyTip = null;
    target.llEmptyView = null;

    bofangView.setOnClickListener(null);
    bofangView = null;
    peiyinView.setOnClickListener(null);
    peiyinView = null;
    backView.setOnClickListener(null);
    backView = null;
    geCiView.setOnClickListener(null);
    geCiView = null;
  }
}
