/*
 * Shows a short burst of falling, spinning bitmap flakes over the view. Each size change cancels
 * any run, creates 400 flakes across the new width and starts a 2.5 s ValueAnimator; every tick
 * moves and turns each flake by elapsed wall-clock time and redraws, and the animator's end clears
 * the flakes. onDraw and the tick both walk the first numFlakes entries of flakes, so numFlakes
 * must match the list size, which addFlakes and both clearing paths keep in step.
 */
package com.garrorel.music.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.garrorel.music.R;

import app.image.BitmapParticle;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Random;

public class FlakeView extends View {

    public Paint paint;

    public int numFlakes = 0;
    public ArrayList<BitmapParticle> flakes = new ArrayList<>();

    public Context context;

    /**
     * Only its timing matters: the 0 to 1 value is never read, each tick just advances the flakes.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public long lastFrameTime;
    public int frameCount = 0;
    public long fpsWindowStart;

    public Matrix matrix = new Matrix();

    public FlakeView(Context context) {
        super(context);

        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long curTime = System.currentTimeMillis();
                // dt is in units of 100 ms
                float dt = (curTime - lastFrameTime) / 100f;
                lastFrameTime = curTime;

                // Update each flake
                for (int i = 0; i < numFlakes; ++i) {
                    BitmapParticle flake = flakes.get(i);
                    // A 16 ms frame gives dt 0.16, so a flake with speed 10 falls 1.6 px.
                    flake.y += flake.speed * dt;
                    // Once past the bottom edge a flake restarts a full height above the top, so
                    // it slides back in instead of popping up.
                    if (flake.y > getHeight()) {
                        // wrap the flake around
                        flake.y = 0 - flake.height;
                    }
                    flake.rotation += flake.swing * dt;
                }

                invalidate();
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs on a natural end and on cancel alike, leaving the view empty until the next
                // size change.
                flakes.clear();
                numFlakes = 0;
                invalidate();
            }
        });
        animator.setDuration(2500);
    }

    private void setNumFlakes(int num) {
        numFlakes = num;
        String msg = "numFlakes: " + numFlakes;
    }

    public void addFlakes(int count) {
        for (int i = 0; i < count; ++i) {
            Bitmap bitmap = BitmapUtils.getBitmap(context, randomFlakeRes());
            flakes.add(BitmapParticle.create(getWidth(), bitmap, getContext()));
        }
        setNumFlakes(numFlakes + count);
    }

    /**
     * Picks one of the five drawables uniformly.
     */
    public final int randomFlakeRes() {
        Random random = new Random();
        return flakeResIds[random.nextInt(flakeResIds.length)];
    }

    public int getNumFlakes() {
        return numFlakes;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < numFlakes; ++i) {
            BitmapParticle flake = flakes.get(i);

            // Rotates about the flake's centre: move the centre to the origin, rotate, then move
            // it back and out to (x, y).
            matrix.setTranslate(-flake.width / 2, -flake.height / 2);
            matrix.postRotate(flake.rotation);
            matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);

            canvas.drawBitmap(flake.bitmap, matrix, null);
        }

        // Counts frames drawn in the current window of just over a second, then restarts the count
        // with a new window.
        frameCount++;
        long curTime = System.currentTimeMillis();
        if (curTime - fpsWindowStart > 1000) {
            fpsWindowStart = curTime;
            frameCount = 0;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Cancelling a running pass ends it, and its end listener clears the flakes, so it comes
        // before the new flakes are added.
        animator.cancel();
        flakes.clear();
        numFlakes = 0;

        // getWidth() already returns the new width here, so the flakes spread across the resized
        // view.
        addFlakes(400);

        // Both clocks reset so the first tick's dt covers only the time since this start.
        lastFrameTime = fpsWindowStart = System.currentTimeMillis();
        frameCount = 0;
        animator.start();
    }

    public int[] flakeResIds = new int[]{R.drawable.flake_t_1, R.drawable.flake_t_2, R.drawable.flake_t_3, R.drawable.flake_t_4, R.drawable.flake_t_5};

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass to the views beneath.
        return false;
    }

}
