/*
 * Binds the recycler_view id to mRecyclerView on construction and nulls it on unbind, throwing
 * IllegalStateException if the view is missing or has the wrong type, or if unbind runs a second
 * time.
 */
package com.garrorel.music.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwitchLevelDialog_ViewBinding implements Unbinder {
  public SwitchLevelDialog target;

  public SwitchLevelDialog_ViewBinding(SwitchLevelDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SwitchLevelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
