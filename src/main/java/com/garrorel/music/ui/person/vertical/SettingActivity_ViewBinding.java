/*
 * Connects SettingActivity to its inflated layout. The constructor looks up each required view by
 * id in source, casts it to the field's type and assigns it to the activity. For the six clickable
 * rows it also installs a DebouncingOnClickListener that forwards the tapped view to
 * SettingActivity.onClick. Those six views are kept here because unbind needs them to detach the
 * listeners after the activity's fields are nulled. unbind can run once; a second call throws.
 */
package com.garrorel.music.ui.person.vertical;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.flyco.roundview.RoundRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, which is how a repeated unbind call is detected.
   */
  public SettingActivity target;

  /**
   * Kept apart from the activity's field so unbind can still clear the listener after that field
   * is set to null.
   */
  public View viewTitleBack;

  public View viewDestroyAccount;

  public View viewGtSetting;

  public View viewLogoutAccount;

  public View viewPhoneBind;

  public View viewWxBind;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, so
    // every bound id must exist there. castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tvRightTitle, "field 'tvRightTitle'", TextView.class);
    target.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layoutRightTitle, "field 'layoutRightTitle'", LinearLayout.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rlTitleLayout, "field 'rlTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlDestroyAccount, "field 'rlDestroyAccount' and method 'onClick'");
    target.rlDestroyAccount = Utils.castView(view, R.id.rlDestroyAccount, "field 'rlDestroyAccount'", RelativeLayout.class);
    viewDestroyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGtSetting, "field 'rlGtSetting' and method 'onClick'");
    target.rlGtSetting = Utils.castView(view, R.id.rlGtSetting, "field 'rlGtSetting'", RelativeLayout.class);
    viewGtSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogoutAccount, "field 'rlLogoutAccount' and method 'onClick'");
    target.rlLogoutAccount = Utils.castView(view, R.id.rlLogoutAccount, "field 'rlLogoutAccount'", RoundRelativeLayout.class);
    viewLogoutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tvPhoneBind, "field 'tvPhoneBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPhoneBind, "field 'rlPhoneBind' and method 'onClick'");
    target.rlPhoneBind = Utils.castView(view, R.id.rlPhoneBind, "field 'rlPhoneBind'", RelativeLayout.class);
    viewPhoneBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWxBind, "field 'rlWxBind' and method 'onClick'");
    target.rlWxBind = Utils.castView(view, R.id.rlWxBind, "field 'rlWxBind'", RelativeLayout.class);
    viewWxBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWxState = Utils.findRequiredViewAsType(source, R.id.tvWxState, "field 'tvWxState'", TextView.class);
    // The switch is only bound here; its listener is set in SettingActivity.onCreate.
    target.switchBgm = Utils.findRequiredViewAsType(source, R.id.switchBgm, "field 'switchBgm'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.layoutRightTitle = null;
    target.rlTitleLayout = null;
    target.rlDestroyAccount = null;
    target.rlGtSetting = null;
    target.rlLogoutAccount = null;
    target.tvPhoneBind = null;
    target.rlPhoneBind = null;
    target.rlWxBind = null;
    target.tvWxState = null;
    target.switchBgm = null;

    // Clearing each listener drops the reference from the view back to the activity's onClick.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewDestroyAccount.setOnClickListener(null);
    viewDestroyAccount = null;
    viewGtSetting.setOnClickListener(null);
    viewGtSetting = null;
    viewLogoutAccount.setOnClickListener(null);
    viewLogoutAccount = null;
    viewPhoneBind.setOnClickListener(null);
    viewPhoneBind = null;
    viewWxBind.setOnClickListener(null);
    viewWxBind = null;
  }
}
