/*
 * Wires CollectVideoActivity's views for ButterKnife. The constructor finds each required view in
 * source, stores it in the activity's public fields and routes back-button clicks through a
 * debouncing listener to target.onClick. The back view is kept in its own field so that unbind can
 * detach that listener after nulling the activity's fields; a second unbind fails.
 */
package com.garrorel.music.ui.person.vertical;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

/**
 * Binds CollectVideoActivity's back button, title and list; unbind clears them and the back listener.
 */
public class CollectVideoActivity_ViewBinding implements Unbinder {
  public CollectVideoActivity target;

  public View viewTitleBack;

  public CollectVideoActivity_ViewBinding(final CollectVideoActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectVideoActivity target = this.target;
    // target is cleared before the fields, so any second call to unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rvContent = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
