/*
 * Runs a self-reposting task on a main-looper handler. While running is set and paused is clear,
 * each run adds one dot and schedules itself again after 400 ms. start and setPause drop any
 * pending run before posting, so only one chain is ever queued. stop clears running, cancels the
 * dots' animations and removes them. Each dot removes itself when its 3000 ms animation ends, so
 * about seven or eight are on screen at once.
 */
package com.garrorel.music.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Floats small coloured dots up from the bottom centre, one every 400 ms while started and not
 * paused; each rises over the full height and fades out.
 */
public class FavorLayout extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF6B81, 0xFFFFC53D, 0xFF5CDBD3, 0xFF9254DE};
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean paused;
    private final Runnable emitter = new Runnable() {
        @Override
        public void run() {
            // A failed check ends the chain without reposting; start or setPause(false) begins a
            // new one.
            if (running && !paused) {
                addFavor();
                handler.postDelayed(this, 400);
            }
        }
    };

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        running = true;
        handler.removeCallbacks(emitter);
        handler.post(emitter);
    }

    public void setPause(boolean pause) {
        paused = pause;
        handler.removeCallbacks(emitter);
        // Resuming posts only after start; while stopped, unpausing leaves nothing scheduled.
        if (!pause && running) {
            handler.post(emitter);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(emitter);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
    }

    private void addFavor() {
        // Before layout the size is zero, so this tick adds nothing, but the emitter still
        // reposts.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Diameter of 12 to 21 dp in pixels; e.g. density 2 and a draw of 5 give 34 px.
        int size = (int) (getResources().getDisplayMetrics().density * (12 + random.nextInt(10)));
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(COLORS[random.nextInt(COLORS.length)]);
        final View favor = new View(getContext());
        favor.setBackground(dot);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(favor, lp);
        // The dot rises the full height and drifts sideways by up to half the width either way,
        // e.g. -200 to 200 px in a 400 px layout, while fading out.
        favor.animate()
                .translationY(-getHeight())
                .translationX((random.nextFloat() - 0.5f) * getWidth())
                .alpha(0f)
                .setDuration(3000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(favor);
                    }
                })
                .start();
    }
}
