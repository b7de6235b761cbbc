/*
 * Handles drag outcomes for the draggable option at slot index. A correct drop locks input, shows
 * the first egg-split frame over target answerIndex, marks that target finished, and posts
 * SplitAnimationRunnable after 500 ms. Every outcome is reported and submitted, correct or not.
 * Pressing an option hides its egg bottom, and the egg bottom reappears when the drag-back
 * finishes.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;

import com.garrorel.music.ui.view.DragBackFrameLayoutV2;

public class DragListener implements DragBackFrameLayoutV2.OnIncludeListener {
  public final Game17Activity activity;
  public final int index;

  public DragListener(Game17Activity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onAnswered(boolean correct, int answerIndex) {
    activity.reportResult(correct);

    if (correct) {
      activity.clickable = false;
      activity.setSlotsClickable(false);
      // The egg is chosen by answerIndex, the drop target, and not by index, the dragged option's
      // slot.
      ImageView animationView = activity.eggSplitViews.get(answerIndex);
      animationView.setVisibility(View.VISIBLE);
      animationView.setImageDrawable(activity.eggSplitFrames.get(0));
      // All drag layouts share this checkModels list, so the finished flag is visible to every
      // option.
      activity.checkModels.get(answerIndex).isFinish = true;

      SplitAnimationRunnable splitRunnable = new SplitAnimationRunnable(
          this,
          animationView,
          answerIndex);
      activity.flRoot.postDelayed(splitRunnable, 500);
    }

    activity.submitCurrentAnswer(correct, null);
  }

  @Override
  public void onBackFinished() {
    activity.eggBottomViews.get(index).setVisibility(View.VISIBLE);
  }

  @Override
  public void onPressed() {
    activity.eggBottomViews.get(index).setVisibility(View.INVISIBLE);
  }
}
