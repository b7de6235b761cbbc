/*
 * Connects MineSettingActivity's annotated fields to views in the given layout, and routes clicks
 * on the back button, the save button and four avatar rows to the activity's onClick. The
 * constructor finds each view by id and assigns the typed fields. It also keeps the clickable
 * views so that unbind can later detach their listeners. unbind clears the target first, so a
 * second call throws IllegalStateException; it then nulls the activity's fields and removes all
 * six listeners.
 */
package com.garrorel.music.ui.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  public MineSettingActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners, and the four
   * avatar rows have no field on the activity.
   */
  public View viewMineSettingBack;

  public View viewSaveSet;

  public View viewMale1;

  public View viewMale2;

  public View viewGirl1;

  public View viewGirl2;

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting_back, "field 'ivMineSettingBack' and method 'onClick'");
    target.ivMineSettingBack = Utils.castView(view, R.id.iv_mine_setting_back, "field 'ivMineSettingBack'", ImageView.class);
    viewMineSettingBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is released, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and take no clicks, so a typed lookup is enough and nothing is
    // kept for unbind.
    target.editMineName = Utils.findRequiredViewAsType(source, R.id.edit_mine_name, "field 'editMineName'", EditText.class);
    target.ivMale1 = Utils.findRequiredViewAsType(source, R.id.iv_male_1, "field 'ivMale1'", CircleImageView.class);
    target.ivMaleSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_male_select_1, "field 'ivMaleSelect1'", ImageView.class);
    target.ivMale2 = Utils.findRequiredViewAsType(source, R.id.iv_male_2, "field 'ivMale2'", CircleImageView.class);
    target.ivMaleSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_male_select_2, "field 'ivMaleSelect2'", ImageView.class);
    target.ivGirl1 = Utils.findRequiredViewAsType(source, R.id.iv_girl_1, "field 'ivGirl1'", CircleImageView.class);
    target.ivGirlSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_girl_select_1, "field 'ivGirlSelect1'", ImageView.class);
    target.ivGirl2 = Utils.findRequiredViewAsType(source, R.id.iv_girl_2, "field 'ivGirl2'", CircleImageView.class);
    target.ivGirlSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_girl_select_2, "field 'ivGirlSelect2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_set, "field 'tvSaveSet' and method 'onClick'");
    target.tvSaveSet = Utils.castView(view, R.id.tv_save_set, "field 'tvSaveSet'", YuantiTextView.class);
    viewSaveSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar rows are click targets only: there is no activity field, and only the local
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.rl_male_1, "method 'onClick'");
    viewMale1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_male_2, "method 'onClick'");
    viewMale2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_girl_1, "method 'onClick'");
    viewGirl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_girl_2, "method 'onClick'");
    viewGirl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise null the view references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMineSettingBack = null;
    target.editMineName = null;
    target.ivMale1 = null;
    target.ivMaleSelect1 = null;
    target.ivMale2 = null;
    target.ivMaleSelect2 = null;
    target.ivGirl1 = null;
    target.ivGirlSelect1 = null;
    target.ivGirl2 = null;
    target.ivGirlSelect2 = null;
    target.tvSaveSet = null;

    // Detaching the listeners stops the views from calling back into an activity whose fields are
    // now null.
    viewMineSettingBack.setOnClickListener(null);
    viewMineSettingBack = null;
    viewSaveSet.setOnClickListener(null);
    viewSaveSet = null;
    viewMale1.setOnClickListener(null);
    viewMale1 = null;
    viewMale2.setOnClickListener(null);
    viewMale2 = null;
    viewGirl1.setOnClickListener(null);
    viewGirl1 = null;
    viewGirl2.setOnClickListener(null);
    viewGirl2 = null;
  }
}
