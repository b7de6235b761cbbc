/*
 * Binds ll_game_content to GameGopherActivity's llGameContent and fails if the view is missing or
 * is not a LinearLayout; unbind clears the field and throws if it is called a second time.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GameGopherActivity_ViewBinding implements Unbinder {
  public GameGopherActivity target;

  public GameGopherActivity_ViewBinding(GameGopherActivity target, View source) {
    this.target = target;

    target.llGameContent = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'llGameContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameGopherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGameContent = null;
  }
}
