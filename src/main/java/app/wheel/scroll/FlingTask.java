/*
 * Timer step for inertial scrolling of a WheelView. Each run moves the wheel by a hundredth of the
 * current velocity, sends message 1000 to redraw, and brings velocity 20 closer to zero. Once the
 * speed is 20 or less, it cancels the scheduled task and sends message 2000, which WheelHandler
 * turns into a smooth FLING scroll.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
public final class FlingTask extends TimerTask {
    public float velocity;
    public final float initialVelocity;
    public final WheelView wheelView;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        // This constant marks a velocity that run has not set yet; the first run replaces it.
        velocity = 2.14748365E9F;
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    public void run() {
        if (velocity == 2.14748365E9F) {
            // Speeds above 2000 are clamped. An initial 3500 runs as 2000: the first run moves 20,
            // the next moves 19 (1980 / 100, truncated), and so on down to 20.
            if (Math.abs(initialVelocity) > 2000.0F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000.0F;
                } else {
                    velocity = -2000.0F;
                }
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20.0F) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        int newVelocity = (int) (velocity / 100.0F);

        // A positive velocity lowers totalScrollY; a negative one raises it.
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - (float) newVelocity);

        if (!wheelView.isLoop()) {

            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an edge, the limit is set to the position before this step,
            // so any move toward that edge reaches the limit at once.
            if ((double) wheelView.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top) {
                top = (float) wheelView.getTotalScrollY() + (float) newVelocity;
            } else if ((double) wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                bottom = (float) wheelView.getTotalScrollY() + (float) newVelocity;
            }

            if ((float) wheelView.getTotalScrollY() <= top) {
                // Setting 40 or -40 at an edge leaves 20 or -20 after the decrement below, so the
                // next run ends the fling.
                velocity = 40.0F;
                wheelView.setTotalScrollY((int) top);
            } else if ((float) wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40.0F;
            }
        }

        if (!(velocity < 0.0F)) {
            velocity -= 20.0F;
        } else {
            velocity += 20.0F;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
