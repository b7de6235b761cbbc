/*
 * Computes points along a quadratic Bézier curve between the animator's start and end values,
 * bending toward one fixed control point.
 */
package app.ui.anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * desc : 二阶贝塞尔曲线运动规律:利用二阶贝塞尔曲线公式计算
 */
public class QuadraticBezierEvaluator implements TypeEvaluator<PointF> {
    public PointF controlPoint;

    public QuadraticBezierEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // At t = 0.5 the weights are 1/4, 1/2 and 1/4; start y 0, control y 100 and end y 0 give 0
        // + 50 + 0 = 50, half the control height.
        float t_ = 1 - t;
        PointF pointF = new PointF();
        //二阶贝塞尔曲线公式:B(t)=(1-t)^2P0+2t(1-t)P1+t^2P2,t∈[0,1]
        // 根据公式,x,y分开计算
        pointF.x = startValue.x * t_ * t_
                + 2 * controlPoint.x * t * t_
                + endValue.x * t * t;
        pointF.y = startValue.y * t_ * t_
                + 2 * controlPoint.y * t * t_
                + endValue.y * t * t;
        return pointF;
    }
}
