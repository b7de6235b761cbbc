/*
 * Keeps the views of one tapped bubble. When the bomb's flight animator ends, it starts the burst
 * image's scale-in with a BubbleHideListener that reads the same views back from it.
 */
package com.garrorel.music.ui.music.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BubblePopListener extends AnimatorListenerAdapter {
    public final ImageView iconShow;
    public final ImageView ivIcon;
    public final FrameLayout flBubble;
    public final GameIceBoomActivity activity;

    public BubblePopListener(GameIceBoomActivity activity, ImageView iconShow, ImageView ivIcon, FrameLayout flBubble) {
        this.activity = activity;
        this.iconShow = iconShow;
        this.ivIcon = ivIcon;
        this.flBubble = flBubble;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener gets this object so it can reach the activity and this bubble's views.
        activity.showWithScale(iconShow, new BubbleHideListener(BubblePopListener.this));
    }
}
