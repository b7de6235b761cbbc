/*
 * Fills FindFragment's two RecyclerView fields from the inflated view, and clears them again on
 * unbind.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class FindFragment_ViewBinding implements Unbinder {
  public FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.rvHeadFilter = Utils.findRequiredViewAsType(source, R.id.rv_head_filter, "field 'rvHeadFilter'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // target is nulled below, so a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHeadFilter = null;
    target.rvContent = null;
  }
}
