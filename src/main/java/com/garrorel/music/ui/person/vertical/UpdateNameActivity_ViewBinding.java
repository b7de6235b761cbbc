/*
 * Binds UpdateNameActivity's layout views to its fields and routes clicks on the back, clear and
 * confirm views to its onClick. A lookup fails with the quoted description if a required view is
 * missing or has the wrong type. unbind reverses this once, clearing the activity's fields and
 * detaching the three click listeners.
 */
package com.garrorel.music.ui.person.vertical;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.flyco.roundview.RoundRelativeLayout;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  public UpdateNameActivity target;

  /**
   * Kept so unbind can detach the listener. The same view is also held in target.ivTitleBack,
   * which unbind nulls first.
   */
  public View viewTitleBack;

  public View viewClose;

  public View viewEnter;

  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.editAccountName = Utils.findRequiredViewAsType(source, R.id.edit_account_name, "field 'editAccountName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", RoundRelativeLayout.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btnNotEnter gets no listener, so taps on the inactive confirm button do nothing.
    target.btnNotEnter = Utils.findRequiredViewAsType(source, R.id.btn_not_enter, "field 'btnNotEnter'", RoundRelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // A second unbind throws instead of running again, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;
    target.editAccountName = null;
    target.ivClose = null;
    target.btnEnter = null;
    target.btnNotEnter = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
  }
}
