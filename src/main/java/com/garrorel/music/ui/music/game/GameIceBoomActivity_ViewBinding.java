/*
 * Butter Knife binding for GameIceBoomActivity: the constructor finds the three required views in
 * source by id and assigns them to the activity's fields, and unbind clears those fields and its
 * own target.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class GameIceBoomActivity_ViewBinding implements Unbinder {
  public GameIceBoomActivity target;

  public GameIceBoomActivity_ViewBinding(GameIceBoomActivity target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", YuantiTextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameIceBoomActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.rlRoot = null;
    target.ivRole = null;
  }
}
