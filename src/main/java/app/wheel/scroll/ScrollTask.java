/*
 * Timer step that eases the WheelView over a given distance. Each run moves totalScrollY by a
 * tenth of the remaining distance, at least one unit, and sends message 1000 to redraw. The task
 * stops when one unit or less remains, or when a non-looping wheel would pass its first or last
 * item. It then cancels itself and sends 3000, so WheelHandler reports the selected item.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 滚动
 */
public final class ScrollTask extends TimerTask {

    public final WheelView wheelView;

    public int startVelocity;

    public int remainingDistance;
    public int step;

    public ScrollTask(WheelView wheelView, int velocity) {
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
        this.wheelView = wheelView;
        startVelocity = velocity;
    }

    public void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = startVelocity;
        }
        //每次移动剩余距离的 1/10,最少移动 1
        step = (int) ((float) remainingDistance * 0.1F);

        // Truncation gives, for example, steps of 5, 4, 4, 3 from 50. Below 10 the tenth truncates
        // to 0, so the step is forced to 1 or -1 toward zero.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }

        if (Math.abs(remainingDistance) <= 1) {
            //如果还剩的距离<=1,停止滚动
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            //设置 scrollY
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            if (!wheelView.isLoop()) {

                float itemHeight = wheelView.getItemHeight();
                float top = (float) (-wheelView.getInitPosition()) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

                if ((float) wheelView.getTotalScrollY() <= top || (float) wheelView.getTotalScrollY() >= bottom) {
                    // The step that crossed the limit is undone before stopping, which keeps the
                    // wheel inside its range.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            wheelView.getHandler().sendEmptyMessage(1000);

            // The remaining distance shrinks only on runs that moved, after the redraw request.
            remainingDistance -= step;
        }
    }
}
