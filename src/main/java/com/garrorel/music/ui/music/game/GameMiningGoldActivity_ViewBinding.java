/*
 * Binds a GameMiningGoldActivity's fields to views in its layout and wires tv_left to the
 * activity's no-argument onClick. Every listed id is required, so the constructor throws if any
 * view is missing or has another type. The option images get no listeners here; their taps are set
 * up in the activity's setupOptions. unbind may run once, and it undoes both the field assignments
 * and the listener.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

/**
 * target is non-null only between construction and unbind.
 */
public class GameMiningGoldActivity_ViewBinding implements Unbinder {
  public GameMiningGoldActivity target;

  /**
   * tv_left is the only clickable view, and it is kept here only so that unbind can remove its
   * listener; the activity has no field for it.
   */
  public View leftView;

  public GameMiningGoldActivity_ViewBinding(final GameMiningGoldActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent, and because the listener is attached last, a failed lookup
    // throws before any listener exists.
    target.ivOptionCenter = Utils.findRequiredViewAsType(source, R.id.iv_option_center, "field 'ivOptionCenter'", ImageView.class);
    target.ivOptionLeft = Utils.findRequiredViewAsType(source, R.id.iv_option_left, "field 'ivOptionLeft'", ImageView.class);
    target.ivOptionRight = Utils.findRequiredViewAsType(source, R.id.iv_option_right, "field 'ivOptionRight'", ImageView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", YuantiTextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.ivGold1 = Utils.findRequiredViewAsType(source, R.id.iv_gold_1, "field 'ivGold1'", ImageView.class);
    target.flCarGroup = Utils.findRequiredViewAsType(source, R.id.fl_car_group, "field 'flCarGroup'", FrameLayout.class);
    target.ivGold2 = Utils.findRequiredViewAsType(source, R.id.iv_gold_2, "field 'ivGold2'", ImageView.class);
    target.ivGold3 = Utils.findRequiredViewAsType(source, R.id.iv_gold_3, "field 'ivGold3'", ImageView.class);
    target.ivGold4 = Utils.findRequiredViewAsType(source, R.id.iv_gold_4, "field 'ivGold4'", ImageView.class);
    target.ivGold5 = Utils.findRequiredViewAsType(source, R.id.iv_gold_5, "field 'ivGold5'", ImageView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.iv_gold, "field 'ivGold'", ImageView.class);
    // The error message names only the method because tv_left is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    leftView = view;
    // Debounced, so a rapid double tap calls finish through onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    GameMiningGoldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set by the constructor, so the activity no longer holds views of the
    // old layout.
    target.ivOptionCenter = null;
    target.ivOptionLeft = null;
    target.ivOptionRight = null;
    target.tvTestTitle = null;
    target.rlRoot = null;
    target.ivRole = null;
    target.ivGold1 = null;
    target.flCarGroup = null;
    target.ivGold2 = null;
    target.ivGold3 = null;
    target.ivGold4 = null;
    target.ivGold5 = null;
    target.ivGold = null;

    // Removing the listener drops its captured reference to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
