/*
 * Binds `BuyRecordActivity`'s title, list, refresh layout and empty view by id inside the given
 * root view and routes back-button clicks to its `onClick`. `unbind` reverses this and can run
 * once per binding.
 */
package com.garrorel.music.ui.person.vertical.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyRecordActivity_ViewBinding implements Unbinder {
  public BuyRecordActivity target;

  public View backView;

  public BuyRecordActivity_ViewBinding(final BuyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // `DebouncingOnClickListener` drops a click that arrives right after another, so a double tap
    // reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    // A second `unbind` finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
