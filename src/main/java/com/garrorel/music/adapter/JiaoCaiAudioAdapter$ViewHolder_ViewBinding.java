/*
 * Wires the views of one JiaoCaiAudioAdapter row holder to the views in its inflated item layout,
 * and clears those references on unbind. ButterKnife.bind in the holder resolves this binding
 * class, so each field set here needs a matching view id in the layout.
 */
package com.garrorel.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class JiaoCaiAudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  public JiaoCaiAudioAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view has another type, so a layout change fails
   * as soon as a row is created.
   */
  public JiaoCaiAudioAdapter$ViewHolder_ViewBinding(JiaoCaiAudioAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassIndex = Utils.findRequiredViewAsType(source, R.id.tv_class_index, "field 'tvClassIndex'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JiaoCaiAudioAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassIndex = null;
    target.rvContent = null;
    target.ivArrow = null;
    target.rlTitle = null;
  }
}
