/*
 * Fills the three view fields of the basketball game from the inflated hierarchy by id, and nulls
 * them again on unbind.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GameBasketBallActivity_ViewBinding implements Unbinder {
  public GameBasketBallActivity target;

  public GameBasketBallActivity_ViewBinding(GameBasketBallActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or has a
    // different view type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivShooter = Utils.findRequiredViewAsType(source, R.id.iv_shooter, "field 'ivShooter'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameBasketBallActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivShooter = null;
    target.ivBg = null;
  }
}
