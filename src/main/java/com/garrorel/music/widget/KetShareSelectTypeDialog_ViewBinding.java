/*
 * ButterKnife binder that attaches debounced click listeners to two ids in the dialog's layout,
 * both forwarding to onViewClicked, and removes them in unbind. It binds no fields; the views are
 * kept only so their listeners can be removed.
 */
package com.garrorel.music.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KetShareSelectTypeDialog_ViewBinding implements Unbinder {
  public KetShareSelectTypeDialog target;

  public View shareButtonView;
  public View cancelButtonView;

  public KetShareSelectTypeDialog_ViewBinding(KetShareSelectTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296367, "method 'onViewClicked'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the constructor parameter captured by the inner class, not the field, so
        // clearing the field in unbind does not change which dialog a late click reaches.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296366, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target makes a second unbind throw IllegalStateException before it touches views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
