/*
 * Final step of the per-egg reward chain, posted by SplitAnimationRunnable. It hides the split-egg
 * view, then starts a looping chick animation in the chick slot with the same index. It re-enables
 * play buttons and dragging and counts one more finished pair. Once every pair is done, it posts
 * NextRoundRunnable after 2000 ms.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

public class ChickAnimationRunnable implements Runnable {
  public final SplitAnimationRunnable splitRunnable;

  public ChickAnimationRunnable(SplitAnimationRunnable splitRunnable) {
    this.splitRunnable = splitRunnable;
  }

  @Override
  public void run() {
    splitRunnable.view.setVisibility(View.GONE);
    // Clearing the drawable detaches the egg animation from the hidden view.
    splitRunnable.view.setImageDrawable(null);

    AnimationDrawable chickAnimationDrawable = Game17Activity.runGetChickAnimation(splitRunnable.dragListener.activity);
    ImageView chickView = splitRunnable.dragListener.activity.chickViews.get(splitRunnable.index);
    chickView.setVisibility(View.VISIBLE);
    chickView.setImageDrawable(chickAnimationDrawable);
    chickAnimationDrawable.start();

    splitRunnable.dragListener.activity.clickable = true;
    splitRunnable.dragListener.activity.setSlotsClickable(true);

    // Example: with three pairs, the third correct drop raises finishedCount from 2 to 3, which
    // equals pairs.size() and ends the round; onQuestionShown resets the count to 0.
    splitRunnable.dragListener.activity.finishedCount++;
    if (splitRunnable.dragListener.activity.finishedCount == splitRunnable.dragListener.activity.pairs.size()) {
      splitRunnable.dragListener.activity.flRoot.postDelayed(new NextRoundRunnable(this), 2000);
    }
  }
}
