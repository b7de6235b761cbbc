/*
 * Ties two bubble layouts and two favor layouts to an activity's lifecycle. bindToActivity
 * registers a SpurtBubbleHelperObserver and stores the bubble layouts. The observer then unpauses
 * and starts the layouts on resume, pauses them on stop, and stops or releases them on destroy. At
 * each callback the observer reads the four fields through the static getters, so layouts assigned
 * after binding are still picked up. bindToActivity does not set the favor layout fields, so they
 * stay null until they are assigned directly.
 */
package com.garrorel.music.widget;

import com.garrorel.music.ui.base.BaseHorizontalActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class SpurtBubbleHelper {
    /**
     * This class is inner rather than static, so each observer acts on the fields of the helper
     * that created it.
     */
    public class SpurtBubbleHelperObserver implements DefaultLifecycleObserver {

        @Override
        public void onResume(LifecycleOwner owner) {
            // The favor layouts are handled as a pair: both must be non-null, and if only one is
            // set it is left untouched.
            if (getLeftFavorLayout(SpurtBubbleHelper.this) != null && getRightFavorLayout(SpurtBubbleHelper.this) != null) {
                getLeftFavorLayout(SpurtBubbleHelper.this).setPause(false);
                getLeftFavorLayout(SpurtBubbleHelper.this).start();
                getRightFavorLayout(SpurtBubbleHelper.this).setPause(false);
                getRightFavorLayout(SpurtBubbleHelper.this).start();
            }

            if (getLeftBubbleLayout(SpurtBubbleHelper.this) != null) {
                getLeftBubbleLayout(SpurtBubbleHelper.this).setPause(false);
            }

            if (getRightBubbleLayout(SpurtBubbleHelper.this) != null) {
                getRightBubbleLayout(SpurtBubbleHelper.this).setPause(false);
            }
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // Each favor layout is paused before it is stopped, while the bubble layouts are
            // released instead of paused.
            if (getLeftFavorLayout(SpurtBubbleHelper.this) != null && getRightFavorLayout(SpurtBubbleHelper.this) != null) {
                getLeftFavorLayout(SpurtBubbleHelper.this).setPause(true);
                getRightFavorLayout(SpurtBubbleHelper.this).setPause(true);
                getLeftFavorLayout(SpurtBubbleHelper.this).stop();
                getRightFavorLayout(SpurtBubbleHelper.this).stop();
            }

            if (getLeftBubbleLayout(SpurtBubbleHelper.this) != null) {
                getLeftBubbleLayout(SpurtBubbleHelper.this).release();
            }

            if (getRightBubbleLayout(SpurtBubbleHelper.this) != null) {
                getRightBubbleLayout(SpurtBubbleHelper.this).release();
            }
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Pause only: nothing is stopped here, so a later call to onResume unpauses the same
            // animations.
            if (getLeftFavorLayout(SpurtBubbleHelper.this) != null && getRightFavorLayout(SpurtBubbleHelper.this) != null) {
                getLeftFavorLayout(SpurtBubbleHelper.this).setPause(true);
                getRightFavorLayout(SpurtBubbleHelper.this).setPause(true);
            }

            if (getLeftBubbleLayout(SpurtBubbleHelper.this) != null) {
                getLeftBubbleLayout(SpurtBubbleHelper.this).setPause(true);
            }

            if (getRightBubbleLayout(SpurtBubbleHelper.this) != null) {
                getRightBubbleLayout(SpurtBubbleHelper.this).setPause(true);
            }
        }
    }

    public LaunchBubbleLayout leftBubbleLayout;
    public LaunchBubbleLayout rightBubbleLayout;
    public FavorLayout leftFavorLayout;
    public FavorLayout rightFavorLayout;

    /**
     * The observer uses these accessors; each returns its field as it stands, possibly null.
     */
    public static LaunchBubbleLayout getLeftBubbleLayout(SpurtBubbleHelper helper) {
        return helper.leftBubbleLayout;
    }

    public static LaunchBubbleLayout getRightBubbleLayout(SpurtBubbleHelper helper) {
        return helper.rightBubbleLayout;
    }

    public static FavorLayout getLeftFavorLayout(SpurtBubbleHelper helper) {
        return helper.leftFavorLayout;
    }

    public static FavorLayout getRightFavorLayout(SpurtBubbleHelper helper) {
        return helper.rightFavorLayout;
    }

    public SpurtBubbleHelper() {

    }

    /**
     * Each call adds a new observer, so binding the same helper twice makes every lifecycle
     * callback run twice on the same layouts.
     */
    public void bindToActivity(BaseHorizontalActivity activity, LaunchBubbleLayout leftBubbleLayout, LaunchBubbleLayout rightBubbleLayout) {
        activity.getLifecycle().addObserver(new SpurtBubbleHelperObserver());
        this.leftBubbleLayout = leftBubbleLayout;
        this.rightBubbleLayout = rightBubbleLayout;
    }
}
