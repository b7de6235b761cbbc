/*
 * Fills PayChannelDialog's five @BindView fields from the inflated dialog view and clears them on
 * unbind. ButterKnife.bind(this, view) in the dialog reaches this class by its name, so the ids
 * and field types here must match the annotations there.
 */
package com.garrorel.music.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class PayChannelDialog_ViewBinding implements Unbinder {
  public PayChannelDialog target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view is of another
   * class, so a layout mismatch fails at bind time.
   */
  public PayChannelDialog_ViewBinding(PayChannelDialog target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayChannelDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.llContainer = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
