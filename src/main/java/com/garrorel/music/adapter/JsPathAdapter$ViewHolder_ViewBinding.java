/*
 * Binds the single station view of a JsPathAdapter row holder and clears it on unbind; the lookup
 * throws when the layout lacks that id or the view has another type, and a second unbind throws as
 * well.
 */
package com.garrorel.music.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.ui.music.path.MusicStationV2View;

public class JsPathAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JsPathAdapter.ViewHolder target;

  public JsPathAdapter$ViewHolder_ViewBinding(JsPathAdapter.ViewHolder target, View source) {
    this.target = target;

    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MusicStationV2View.class);
  }

  @Override
  public void unbind() {
    JsPathAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msv = null;
  }
}
