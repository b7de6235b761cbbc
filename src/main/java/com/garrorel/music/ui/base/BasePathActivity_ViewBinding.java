/*
 * Binds BasePathActivity's annotated fields to views under the source view and wires its four
 * click handlers. Each view is looked up by id and cast to the field's type; a missing view
 * throws, with the text naming the field and method. The clickable views are kept in fields so
 * unbind can detach their listeners and then clear every bound field on the target.
 */
package com.garrorel.music.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

public class BasePathActivity_ViewBinding implements Unbinder {
  public BasePathActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the three view fields
   * below.
   */
  public View rlChangeLevelView;

  public View cptView;

  public View ivAvatarView;

  public View tvToLoginView;

  public BasePathActivity_ViewBinding(final BasePathActivity target, View source) {
    this.target = target;

    View view;
    target.mNoClassContent = Utils.findRequiredViewAsType(source, R.id.fl_no_class_content, "field 'mNoClassContent'", FrameLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", YuantiTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Clickable views use findRequiredView plus castView because the raw view is also needed for
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_change_level, "field 'rlChangeLevel' and method 'onClickChangeLevel'");
    target.rlChangeLevel = Utils.castView(view, R.id.rl_change_level, "field 'rlChangeLevel'", RelativeLayout.class);
    rlChangeLevelView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.cpt, "field 'cpt' and method 'onClick'");
    target.cpt = Utils.castView(view, R.id.cpt, "field 'cpt'", FrameLayout.class);
    cptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClickInfo'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
    target.tvCornNum = Utils.findRequiredViewAsType(source, R.id.tv_corn_num, "field 'tvCornNum'", TextView.class);
    target.llCorn = Utils.findRequiredViewAsType(source, R.id.ll_corn, "field 'llCorn'", LinearLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_login, "field 'tvToLogin' and method 'onClickToLogin'");
    target.tvToLogin = Utils.castView(view, R.id.tv_to_login, "field 'tvToLogin'", YuantiTextView.class);
    tvToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToLogin();
      }
    });
    target.mNoLoginView = Utils.findRequiredViewAsType(source, R.id.fl_no_login, "field 'mNoLoginView'", FrameLayout.class);
    target.tvChangeCpt = Utils.findRequiredViewAsType(source, R.id.tv_change_cpt, "field 'tvChangeCpt'", YuantiTextView.class);
  }

  @Override
  public void unbind() {
    BasePathActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoClassContent = null;
    target.tvSelect = null;
    target.ivArrow = null;
    target.rlChangeLevel = null;
    target.cpt = null;
    target.tvName = null;
    target.ivAvatar = null;
    target.tvCornNum = null;
    target.llCorn = null;
    target.rlUserInfo = null;
    target.tvToLogin = null;
    target.mNoLoginView = null;
    target.tvChangeCpt = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    rlChangeLevelView.setOnClickListener(null);
    rlChangeLevelView = null;
    cptView.setOnClickListener(null);
    cptView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvToLoginView.setOnClickListener(null);
    tvToLoginView = null;
  }
}
