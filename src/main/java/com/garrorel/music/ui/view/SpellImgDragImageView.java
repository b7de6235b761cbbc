/*
 * An image the user drags with a finger; it springs back to its recorded screen position on
 * release. If the finger is lifted inside the screen rectangle set by setDragData, the include
 * listener is told. When hideOnRelease is also set, the view hides itself and refuses further
 * touches. The start position is recorded after the first layout pass. Animation callbacks and
 * touch handling share keepPosition to decide whether a finished return animation is written into
 * the layout.
 */
package com.garrorel.music.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可以在屏幕上拖动并加入答案的ImageView
 */
public class SpellImgDragImageView extends AppCompatImageView {

    public int downX;
    public int downY;

    public int startX;
    public int startY;

    /**
     * Set when the return animation is cancelled, for example by a new touch, so onAnimationEnd
     * leaves the layout alone.
     */
    public boolean keepPosition = false;

    /**
     * Duration of the return animation, in milliseconds.
     */
    public long animDuration = 300;

    public OnIncludeListener includeListener;

    public int dragIndex;
    public android.graphics.RectF dragRect;
    public boolean hideOnRelease;

    /**
     * Once set, onTouchEvent swallows every event without moving the view.
     */
    public boolean dragLocked;

    public SpellImgDragImageView(Context context) {
        this(context, null);
    }

    public SpellImgDragImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpellImgDragImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted so the screen location is read after the view has been laid out; in the
        // constructor it would not yet be known.
        this.post(() -> {
            recordStartLocation();
        });
    }

    /**
     * 记录当前的起始位置
     */
    private void recordStartLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        startX = location[0];
        startY = location[1];
    }

    public void setDragData(int dragIndex, android.graphics.RectF dragRect, boolean hide) {
        this.dragIndex = dragIndex;
        this.dragRect = dragRect;
        this.hideOnRelease = hide;
    }

    public void returnToOrigin() {
        keepPosition = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // For example, a start of (100,200) and a current position of (160,260) move the
        // translation by (-60,-60).
        int offsetX = startX - location[0];
        int offsetY = startY - location[1];
        this.animate()
                .translationX(getTranslationX() + offsetX)
                .translationY(getTranslationY() + offsetY)
                .setDuration(animDuration)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        keepPosition = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The end callback also fires after a cancel, so this check keeps a drag
                        // that has just started from being overwritten.
                        if (!SpellImgDragImageView.this.keepPosition) {
                            int l = (int) SpellImgDragImageView.this.getX();
                            int t = (int) SpellImgDragImageView.this.getY();
                            int r = l + SpellImgDragImageView.this.getWidth();
                            int b = t + SpellImgDragImageView.this.getHeight();
                            // Moves the layout bounds to where the translation placed the view.
                            // setX and setY then reset the translation to zero, because getX
                            // already included it.
                            layout(l, t, r, b);
                            SpellImgDragImageView.this.setX(l);
                            SpellImgDragImageView.this.setY(t);
                        }
                    }
                })
                .withLayer()
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLocked) {
            // Returning true still consumes the gesture, so a locked view neither moves nor lets
            // the event fall through.
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                // Stopping the return animation hands control to the finger at once;
                // onAnimationCancel sets keepPosition.
                this.animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Touch coordinates are relative to the view, which has moved with the previous
                // layout call. The difference from the down point is therefore the step since the
                // last move, and the view stays under the finger.
                int disX = x - downX;
                int disY = y - downY;
                layout(getLeft() + disX, getTop() + disY, getRight() + disX, getBottom() + disY);
                if (includeListener != null) {

                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.includeListener != null && dragRect != null) {
                    android.graphics.RectF dragRect = this.dragRect;
                    // Raw coordinates are screen-based, so dragRect must be given in screen
                    // coordinates.
                    if (dragRect.contains(event.getRawX(), event.getRawY())) {
                        if (hideOnRelease) {
                            dragLocked = true;
                            setVisibility(INVISIBLE);
                        }
                        // The listener receives hideOnRelease as its first argument and the index
                        // set in setDragData.
                        includeListener.onInclude(hideOnRelease, dragIndex);
                    }
                }
                // Runs even for a hidden, locked view, so it is back at its start position.
                returnToOrigin();
                break;
        }
        // Always consuming the event keeps the MOVE and UP events coming to this view.
        return true;
    }


    public void setOnIncludeListener(SpellImgDragImageView.OnIncludeListener listener) {
        this.includeListener = listener;
    }

    public interface OnIncludeListener {
        void onInclude(boolean isRight, int index);
    }
}
