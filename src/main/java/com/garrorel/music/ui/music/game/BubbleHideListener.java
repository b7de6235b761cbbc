/*
 * Runs the second half of a correct bubble pop: when the burst image starts scaling in, it removes
 * the bomb, records a correct score and clears the choice picture; when the scale-in ends, it
 * hides the burst and sends the bubble off screen.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.view.animation.Animation;

public class BubbleHideListener implements Animation.AnimationListener {
    public final BubblePopListener popListener;

    public BubbleHideListener(BubblePopListener popListener) {
        this.popListener = popListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        popListener.activity.removeBoom();
        popListener.activity.recordScore(true, popListener.activity.getCurrentBean().getGameId());
        popListener.ivIcon.setImageDrawable(null);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popListener.iconShow.setVisibility(View.GONE);
        // animateBubbleOut calls nextQuestion when its movement ends, so this step is what brings
        // up the next word.
        popListener.activity.animateBubbleOut(popListener.flBubble);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
