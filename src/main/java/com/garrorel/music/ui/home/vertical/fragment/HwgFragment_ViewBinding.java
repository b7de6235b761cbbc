/*
 * Binds HwgFragment's view fields from the inflated layout in the constructor and clears them in
 * unbind. No click listeners are attached here, so unbinding only nulls fields.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class HwgFragment_ViewBinding implements Unbinder {
  public HwgFragment fragment;

  /**
   * Each lookup throws if the id is missing or the view has a different type; fields bound before
   * a failure stay set.
   */
  public HwgFragment_ViewBinding(HwgFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tvHwg = Utils.findRequiredViewAsType(source, R.id.tv_hwg, "field 'tvHwg'", TextView.class);
    fragment.rvContentHwg = Utils.findRequiredViewAsType(source, R.id.rv_content_hwg, "field 'rvContentHwg'", RecyclerView.class);
    fragment.ivEmptyLogo = Utils.findRequiredViewAsType(source, R.id.iv_empty_logo, "field 'ivEmptyLogo'", ImageView.class);
    fragment.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    fragment.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds fragment null and throws IllegalStateException.
    HwgFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.tvHwg = null;
    fragment.rvContentHwg = null;
    fragment.ivEmptyLogo = null;
    fragment.tvEmptyTip = null;
    fragment.llEmptyView = null;
  }
}
