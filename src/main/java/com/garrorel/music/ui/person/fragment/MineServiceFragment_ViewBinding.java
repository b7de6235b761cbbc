/*
 * Injects the phone label into MineServiceFragment and attaches debounced listeners to tv_phone
 * and tv_mail that forward to target.onClick; unbind clears the label field and detaches both
 * listeners.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class MineServiceFragment_ViewBinding implements Unbinder {
  public MineServiceFragment target;

  public View viewPhone;

  public View viewMail;

  public MineServiceFragment_ViewBinding(final MineServiceFragment target, View source) {
    this.target = target;

    View view;
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", YuantiTextView.class);
    // These two views are required only for their click handlers and are kept in this class's
    // fields, not the fragment's, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mail, "method 'onClick'");
    viewMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineServiceFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinePhone = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewMail.setOnClickListener(null);
    viewMail = null;
  }
}
