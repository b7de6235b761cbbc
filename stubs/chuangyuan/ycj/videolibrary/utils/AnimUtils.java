// Stand-in for the chuangyuan video library's AnimUtils: slide-in/slide-out animations of controller bars and the player's listener types.
package chuangyuan.ycj.videolibrary.utils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class AnimUtils {
    public static final long DURATION = 250;

    /** Moves the view back to its place, fully shown; call start() on the result. */
    public static ViewPropertyAnimatorCompat setInAnim(View view) {
        return ViewCompat.animate(view).translationY(0).alpha(1f).setDuration(DURATION);
    }

    /** Slides the view out, downwards when toBottom, else upwards. */
    public static ViewPropertyAnimatorCompat setOutAnim(View view, boolean toBottom) {
        float dy = view.getHeight();
        return ViewCompat.animate(view).translationY(toBottom ? dy : -dy).alpha(0f).setDuration(DURATION);
    }

    public interface UpdateProgressListener {
        void updateProgress(long currentPosition, long bufferedPosition, long duration);
    }

    /** Told when the player's controls are shown (true) or hidden (false). */
    public interface AnimatorListener {
        void show(boolean isIn);
    }
}
