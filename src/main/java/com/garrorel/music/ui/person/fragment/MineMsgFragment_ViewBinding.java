/*
 * Injects thirteen views into MineMsgFragment from its inflated layout and attaches debounced
 * click listeners to five views, each forwarding to target.onClick; unbind nulls the injected
 * fields and detaches the listeners. Four of the clickable views are also injected into fragment
 * fields. ge_tui_setting is looked up only for its listener and has no field in the fragment. The
 * five listener views are held here so unbind can reach them after the fragment's fields are
 * cleared.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundRelativeLayout;

public class MineMsgFragment_ViewBinding implements Unbinder {
  public MineMsgFragment target;

  public View viewLogout;

  public View viewSetting;

  public View viewLogin;

  public View viewUpdatePsw;

  public View viewGeTuiSetting;

  public MineMsgFragment_ViewBinding(final MineMsgFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested class; the quoted text names the field or method in that message.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", YuantiRegularTextView.class);
    target.tvMineId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'tvMineId'", YuantiRegularTextView.class);
    target.tvMineGender = Utils.findRequiredViewAsType(source, R.id.tv_mine_gender, "field 'tvMineGender'", YuantiRegularTextView.class);
    // Fetched first as a plain View, so the same reference serves both the cast field and the
    // listener; the cast throws if the view is not a YuantiTextView.
    view = Utils.findRequiredView(source, R.id.iv_mine_logout, "field 'ivMineLogout' and method 'onClick'");
    target.ivMineLogout = Utils.castView(view, R.id.iv_mine_logout, "field 'ivMineLogout'", YuantiTextView.class);
    viewLogout = view;
    // Butter Knife's debouncing listener ignores a further tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBindArrow = Utils.findRequiredViewAsType(source, R.id.iv_bind_arrow, "field 'ivBindArrow'", ImageView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", YuantiRegularTextView.class);
    target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_title, "field 'tvGenderTitle'", YuantiRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.view_mine_setting, "field 'viewMineSetting' and method 'onClick'");
    // No cast is needed because viewMineSetting is declared as a plain View.
    target.viewMineSetting = view;
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMineInfo = Utils.findRequiredViewAsType(source, R.id.layout_mine_info, "field 'layoutMineInfo'", RoundRelativeLayout.class);
    target.tvMineLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_login_title, "field 'tvMineLoginTitle'", YuantiRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_mine_login, "field 'layoutMineLogin' and method 'onClick'");
    target.layoutMineLogin = Utils.castView(view, R.id.layout_mine_login, "field 'layoutMineLogin'", RoundRelativeLayout.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_psw, "field 'rlUpdatePsw' and method 'onClick'");
    target.rlUpdatePsw = Utils.castView(view, R.id.rl_update_psw, "field 'rlUpdatePsw'", RoundRelativeLayout.class);
    viewUpdatePsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ge_tui_setting must exist only because it has a click handler; the fragment keeps no field
    // for it.
    view = Utils.findRequiredView(source, R.id.ge_tui_setting, "method 'onClick'");
    viewGeTuiSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineMsgFragment target = this.target;
    // A second unbind throws because the first one nulls target here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineHead = null;
    target.tvMineName = null;
    target.tvMineId = null;
    target.tvMineGender = null;
    target.ivMineLogout = null;
    target.ivBindArrow = null;
    target.tvNameTitle = null;
    target.tvGenderTitle = null;
    target.viewMineSetting = null;
    target.layoutMineInfo = null;
    target.tvMineLoginTitle = null;
    target.layoutMineLogin = null;
    target.rlUpdatePsw = null;

    // Listeners are cleared so the views stop referencing the anonymous listeners that capture the
    // fragment.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewUpdatePsw.setOnClickListener(null);
    viewUpdatePsw = null;
    viewGeTuiSetting.setOnClickListener(null);
    viewGeTuiSetting = null;
  }
}
