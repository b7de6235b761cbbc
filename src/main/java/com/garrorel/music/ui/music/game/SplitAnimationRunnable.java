/*
 * Second step of the reward chain, run 500 ms after a correct drop. It pauses current audio and
 * prepares the egg sound. It then replaces the static first frame with a one-shot egg-split
 * animation in the given view. Finally, it posts ChickAnimationRunnable after 800 ms, the length
 * of four 200 ms frames.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.garrorel.music.R;

public class SplitAnimationRunnable implements Runnable {
  public final DragListener dragListener;
  public final ImageView view;
  public final int index;

  public SplitAnimationRunnable(DragListener dragListener, ImageView view, int index) {
    this.dragListener = dragListener;
    this.view = view;
    this.index = index;
  }

  @Override
  public void run() {
    Game17Activity.runBaseReset(dragListener.activity);
    Game17Activity.getSoundPlayer(dragListener.activity).prepareFromAsset(
        dragListener.activity.getResources().openRawResourceFd(R.raw.egg));

    AnimationDrawable eggAnimationDrawable = Game17Activity.runGetEggAnimation(dragListener.activity);

    view.setImageDrawable(eggAnimationDrawable);
    // One-shot makes the egg stop on its last frame until ChickAnimationRunnable hides the view.
    eggAnimationDrawable.setOneShot(true);
    eggAnimationDrawable.start();

    dragListener.activity.flRoot.postDelayed(new ChickAnimationRunnable(this), 800);
  }
}
