/*
 * Image that the user drags by moving its layout bounds. On release it either animates back to its
 * starting screen position or, when dropped inside both its drop area and the option range,
 * reports a correct answer, snaps to its first layout bounds and ignores later touches. A
 * `DragListener` gets each move, the release, and the right or wrong result, and is asked first
 * whether the drop should be rejected. The start position is captured once, just after the view is
 * first laid out.
 */
package com.garrorel.music.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class ColoringDragImageView extends AppCompatImageView {

    public ColoringDragImageView(Context context) {
        this(context, null);
    }

    public ColoringDragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColoringDragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posting defers the capture until the view is laid out, so its screen location and bounds
        // are real; `resetBounds` depends on it.
        post(() -> saveOriginLocation());
    }

    public int downX;
    public int downY;

    /**
     * Screen coordinates at start; `animateBack` measures against them.
     */
    public int originX, originY;
    public boolean returning = false;
    public long animDuration = 300L;

    public int optionIndex;
    public RectF dropArea;
    public RectF optionRange;
    /**
     * Layout bounds relative to the parent, restored unchanged by `resetBounds`.
     */
    public RectF originBounds;

    /**
     * Once set by a correct drop, every touch is consumed without effect.
     */
    public boolean finished;
    public DragListener listener;

    private void saveOriginLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        originX = location[0];
        originY = location[1];
        originBounds = new RectF(getLeft(), getTop(), getRight(), getBottom());
    }

    public final void resetBounds() {
        layout((int) originBounds.left, (int) originBounds.top,
                (int) originBounds.right, (int) originBounds.bottom);
    }

    public void setOnIncludeListener(DragListener listener) {
        this.listener = listener;
    }

    public void setOptionArea(int index, RectF dropArea) {
        optionIndex = index;
        this.dropArea = dropArea;
    }

    public void setOptionRange(RectF range) {
        optionRange = range;
    }

    public void animateBack() {
        // Cleared for each new run so only a cancel of this run skips the commit below.
        returning = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // originX and originY are screen coordinates. With an origin of 100 and a current x of
        // 260, translationX moves by -160 from its current value.
        animate()
                .translationX(getTranslationX() + originX - location[0])
                .translationY(getTranslationY() + originY - location[1])
                .setDuration(animDuration)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        // A cancel, such as from a new `ACTION_DOWN`, marks the run;
                        // `onAnimationEnd` also fires after a cancel and then skips the commit.
                        returning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!returning) {
                            int left = (int) getX();
                            int top = (int) getY();
                            // Folds translation into layout: left 50 with translation 30 gives x
                            // 80, layout moves to 80, and `setX(80)` brings translation back to 0.
                            layout(left, top, left + getWidth(), top + getHeight());
                            setX(left);
                            setY(top);
                        }
                    }
                })
                .withLayer()
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished) return true;

        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Stops a running return so the drag starts from where the view is now.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, and the view moves by each offset,
                // so each move adds only the new delta: down at 20, move at 35, shift 15, and the
                // finger is back at local 20.
                int offsetX = x - downX;
                int offsetY = y - downY;
                layout(getLeft() + offsetX, getTop() + offsetY,
                        getRight() + offsetX, getBottom() + offsetY);
                if (listener != null) listener.onMove(event);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onRelease();
                    // The branches are checked in order and the first match decides; the
                    // listener's own check can send the image back before any area test.
                    if (listener.isInOptionArea(optionRange)) {
                        animateBack();
                    } else if (dropArea == null || !dropArea.contains(event.getRawX(), event.getRawY())) {
                        animateBack();
                    } else if (optionRange != null && optionRange.contains(event.getRawX(), event.getRawY())) {
                        listener.onResult(true, optionRange, optionIndex);
                        // A correct drop snaps to the original bounds without animation and locks
                        // the view.
                        resetBounds();
                        finished = true;
                    } else {
                        //导致答案错误的choice，放置回原处
                        listener.onResult(false, optionRange, optionIndex);
                        animateBack();
                    }
                } else {
                    animateBack();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * `onRelease` runs on every release before any check; `onResult` only when the drop is inside
     * `dropArea` and `isInOptionArea` returned false.
     */
    public interface DragListener {
        void onRelease();

        void onResult(boolean isAnswer, RectF range, int index);

        boolean isInOptionArea(RectF optionRange);

        void onMove(MotionEvent event);
    }
}
