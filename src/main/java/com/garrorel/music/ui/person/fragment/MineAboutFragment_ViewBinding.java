/*
 * Wires MineAboutFragment to its inflated layout. The constructor looks up the logo and version
 * views and attaches debounced click listeners to the three link views, each forwarding to
 * target.onClick; unbind reverses this. The three link views are kept in fields here only so
 * unbind can detach their listeners.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class MineAboutFragment_ViewBinding implements Unbinder {
  public MineAboutFragment target;

  public View viewUserAgreement;

  public View viewEmail;

  public View viewAddress;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong class; the quoted
   * string names the member in that error message.
   */
  public MineAboutFragment_ViewBinding(final MineAboutFragment target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'onClick'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineAboutFragment target = this.target;
    // unbind can run only once: target is cleared before the views, so any later call fails this
    // guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvVersion = null;

    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
