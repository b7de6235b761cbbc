/*
 * RelativeLayout that plays a looping bubble animation. After a start delay it adds bubbleCount
 * ImageViews below the bottom centre, each with a nine-second cubic Bezier path to a random x
 * above the top. A Handler runnable starts the animators one by one, 90 ms apart.
 * BubbleEndListener tracks running bubbles through their tags and, once none remain, reposts the
 * loop after idleDelay. startBubbles, setPause and release share handler, loopRunnable, animators
 * and paused; setPause(true) and release use handler directly, so startBubbles must run first.
 */
package com.garrorel.music.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrorel.music.R;

import app.ui.anim.CubicBezierEvaluator;
import app.ui.anim.ViewPositionListener;

import java.util.ArrayList;
import java.util.Random;

public class LaunchBubbleLayout extends RelativeLayout {
    public Random random = new Random();
    /**
     * Used as the bottom overhang, as the amount subtracted from the start x and end-x range, and
     * as the end height above the top; the drawn size comes from getW.
     */
    public int bubbleSize = 30 * 4;
    public int measuredWidth;
    public int measuredHeight;
    /**
     * One animator per bubble, added together with its view, so index addresses both while the
     * layout has no other children.
     */
    public ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Tags of the bubbles started in the current round that have not yet ended.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public Interpolator interpolator = new DecelerateInterpolator();

    // 0 places the curve control points in the left half, otherwise in the right half
    public int side = 0;
    public int bubbleCount = 20;
    public int startDelay;
    public int idleDelay = 3000;
    public Handler handler;
    /**
     * Next bubble to start within a round; reset to 0 once a round has launched them all.
     */
    public byte index = 0;
    public Runnable loopRunnable;
    /**
     * When true, a finished round does not schedule the next one.
     */
    public boolean paused = false;

    public LaunchBubbleLayout(Context context) {
        this(context, null);
    }

    public LaunchBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public LaunchBubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting sends every touch to this layout's onTouchEvent, so no child
        // receives touches.
        return true;
    }
    private int getW() {
        // Picks 5..39, and even values above 25 are halved: 26 gives 13, 38 gives 19, while 27
        // stays 27. The result is used as pixels.
        int add = random.nextInt(35) + 5;
        if (add > 25 && add%2 == 0) {
            return add / 2;
        }
        return add;
    }

    public class BubbleEndListener extends AnimatorListenerAdapter {
        public View view;


        public BubbleEndListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            super.onAnimationEnd(animator);

            String tag = (String) view.getTag();
            tags.remove(tag);

            // If all animations are finished run the loop again using the idle delay interval
            if (tags.size() == 0) {
                if (!paused) {
                    if (handler != null) {
                        handler.postDelayed(loopRunnable, idleDelay);
                    }
                }
            }
        }
    }

    public void addBubble() {
        ImageView bubble = new ImageView(getContext());

        bubble.setImageDrawable(getResources().getDrawable(2131231129));
        // getW is called once per dimension, so width and height are drawn independently.
        LayoutParams bubbleLp = new LayoutParams(getW(), getW());
        bubbleLp.addRule(CENTER_HORIZONTAL, TRUE);
        bubbleLp.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        // The negative bottom margin pushes the laid-out position bubbleSize pixels past the
        // bottom edge.
        bubbleLp.setMargins(0, 0, 0, -bubbleSize);

        bubble.setLayoutParams(bubbleLp);
        // The view's toString is its key in tags, both for scheduleLoop and for BubbleEndListener.
        bubble.setTag(bubble.toString());
        addView(bubble);

        Animator trajectory = createBubbleAnimator(bubble);
        trajectory.addListener(new BubbleEndListener(bubble));

        animators.add(trajectory);
    }

    public final Animator createBubbleAnimator(View bubble) {

        ValueAnimator bezierValueAnimator = createValueAnimator(bubble);

        AnimatorSet finalSet = new AnimatorSet();

        // A set with one child; the interpolator set on it applies to that child, so by default
        // the path decelerates.
        finalSet.playSequentially(bezierValueAnimator);
        finalSet.setInterpolator(interpolator);
        finalSet.setTarget(bubble);
        return finalSet;
    }

    public final ValueAnimator createValueAnimator(View bubble) {

        // Both control points fall in the same half chosen by side; the first divides y by 2, so
        // it lies within the upper half of the range the second spans.
        PointF p1 = randomPoint(2);
        PointF p2 = randomPoint(1);

        CubicBezierEvaluator evaluator = new CubicBezierEvaluator(p1, p2);
        // Start x is (width - bubbleSize) / 2, e.g. width 1080 gives 480; the end x is random in
        // [0, getWidth() - bubbleSize), so getWidth() must exceed bubbleSize or nextInt throws.
        PointF pointFrom = new PointF((measuredWidth - bubbleSize) / 2, measuredHeight);
        PointF pointTo = new PointF(random.nextInt(getWidth() - bubbleSize), -bubbleSize);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(evaluator, pointFrom, pointTo);

        valueAnimator.addUpdateListener(new ViewPositionListener(bubble));
        valueAnimator.setTarget(bubble);
        valueAnimator.setDuration(9000);

        return valueAnimator;
    }


    public final PointF randomPoint(int yDivide) {
        PointF pointF = new PointF();

        if (side == 0) {
            // measuredWidth must be at least 2 and measuredHeight above 100, or nextInt gets a
            // non-positive bound and throws; bubbles must therefore be created after a measure
            // pass. With width 1080 and side 1, x falls in 540..1079.
            pointF.x = random.nextInt(measuredWidth / 2);
        } else {
            pointF.x = random.nextInt(measuredWidth / 2) + measuredWidth / 2;
        }

        pointF.y = (random.nextInt(measuredHeight - 100)) / yDivide;
        return pointF;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for randomPoint and createValueAnimator, which run later from the handler.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }


    public final void readAttributes(Context context, AttributeSet attrs) {

        // The getInt indices are positions in the R.styleable.LaunchBubbleLayout array, not the
        // order they are read here.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LaunchBubbleLayout, 0, 0);

        // Drawable side
        side = array.getInt(0, 0);
        // Bubble count
        bubbleCount = array.getInt(2, 20);
        // Startup delay
        startDelay = array.getInt(1, 0);
        // Random startup delay when none is set
        if (startDelay == 0) {
            // A missing or explicit 0 delay becomes 1..6 seconds; factor 4 gives 4000 ms.
            int delayFactor = random.nextInt(6) + 1;
            startDelay = delayFactor * 1000;
        }
        // Idle delay between loops
        idleDelay = array.getInt(3, 3000);

        array.recycle();
    }

    public void release() {
        // paused is set and the handler cleared before the animators are cancelled, so end
        // callbacks fired by cancel cannot repost the loop.
        paused = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;

        for (Animator anim : animators) {
            anim.cancel();
        }

        animators.clear();
        // Once this is null, addBubble cannot run, so the layout cannot be started again.
        animators = null;

        removeAllViews();

    }

    public final void scheduleLoop() {
        loopRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs only while the child count equals bubbleCount; otherwise index resets for
                // the next round. With 20 bubbles, the last one starts 1710 ms after the first.
                if (bubbleCount == getChildCount() && (int) index < bubbleCount) {
                    // The tag is added before start so the end listener finds it to remove.
                    tags.add((String) getChildAt(index).getTag());
                    animators.get(index).start();
                    index++;
                    handler.postDelayed(this, 90);
                } else {
                    index = 0;
                }
            }
        };

        // Starts the first round now; later rounds are posted by BubbleEndListener.
        handler.post(loopRunnable);
    }


    public final void startBubbles() {
        // Until the bubbles exist: create them after the startup delay
        if (handler == null || loopRunnable == null) {
            if (handler == null) {
                handler = new Handler();
            }
            // Clearing pending posts first keeps repeated calls from queueing the creation twice.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (byte i = 0; i < bubbleCount; i++) {
                        addBubble();
                    }
                    scheduleLoop();
                }
            }, startDelay);
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(loopRunnable, 500);
        }
    }

    /**
     * Pausing only drops queued posts, so bubbles already moving finish, and their end listener
     * sees paused and does not repost. A null argument throws when unboxed.
     */
    public void setPause(Boolean pause) {
        paused = pause;
        if (pause) {
            handler.removeCallbacksAndMessages(null);
        } else {
            startBubbles();
        }
    }
}
