/*
 * Computes points along a cubic Bézier curve for a ValueAnimator: the animator supplies the start
 * and end points, and the two control points are fixed when the evaluator is built.
 */
package app.ui.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * desc : 三阶贝塞尔曲线运动规律:利用三阶贝塞尔曲线公式计算
 */
public class CubicBezierEvaluator implements TypeEvaluator<PointF> {
    public PointF point1, point2;

    public CubicBezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // At t = 0.5 the weights are 1/8, 3/8, 3/8 and 1/8; x values 0, 0, 100, 100 give 0 + 0 +
        // 37.5 + 12.5 = 50. A new PointF is returned each frame, so the inputs are not changed.
        float t_ = 1 - t;
        PointF pointF = new PointF();
        //B(t)=P0·(1-t)^3+3P1·t·(1-t)^2+3P2·t^2·(1-t)+P3·t^3, t∈[0,1]
        pointF.x = startValue.x * t_ * t_ * t_
                + 3 * point1.x * t * t_ * t_
                + 3 * point2.x * t * t * t_
                + endValue.x * t * t * t;

        pointF.y = startValue.y * t_ * t_ * t_
                + 3 * point1.y * t * t_ * t_
                + 3 * point2.y * t * t * t_
                + endValue.y * t * t * t;
        return pointF;
    }
}
