/*
 * Posted by ChickAnimationRunnable after every pair is answered; it reaches the activity through
 * the runnable chain and advances the question.
 */
package com.garrorel.music.ui.music.game;

public class NextRoundRunnable implements Runnable {
  public final ChickAnimationRunnable chickRunnable;

  public NextRoundRunnable(ChickAnimationRunnable chickRunnable) {
    this.chickRunnable = chickRunnable;
  }

  @Override
  public void run() {
    Game17Activity.runAdvanceRound(chickRunnable.splitRunnable.dragListener.activity);
  }
}
