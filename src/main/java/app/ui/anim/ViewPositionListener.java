/*
 * Moves a view to each point an animator produces, so the animator's values must be PointF, such
 * as those from the Bézier evaluators.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

public class ViewPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public View view;
    public ViewPositionListener(View v){
        this.view =v;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        /**通过addUpdateListener监听动画，对对象进行改变*/
        PointF point = (PointF) animation.getAnimatedValue();
        // setX and setY place the view's left and top edges at the point by changing its
        // translation.
        view.setX(point.x);
        view.setY(point.y);
    }
}
