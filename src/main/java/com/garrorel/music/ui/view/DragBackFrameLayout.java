/*
 * Frame layout that takes over every touch so the whole frame is dragged by its layout bounds. On
 * release it finds the first unfinished `CheckModel` slot under the finger and reports right or
 * wrong against `optionIndex`; a right drop hides the frame and stops drags. Every release or
 * cancel animates it back toward `originX`/`originY`, and the listener hears drag start, result
 * and end of each return.
 */
package com.garrorel.music.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.garrorel.music.bean.CheckModel;

import java.util.List;

@Deprecated
public class DragBackFrameLayout extends FrameLayout {


    public DragBackFrameLayout(Context context) {
        this(context, null);
    }

    public DragBackFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragBackFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true sends every touch to this layout's `onTouchEvent`; children never receive
     * them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public int downX;
    public int downY;
    public int originX, originY;
    public boolean returning = false;
    public long animDuration = 300L;
    /**
     * False by default, so drags do nothing until `setCanClick(true)`; a correct drop sets it
     * false again.
     */
    public boolean canClick;
    /**
     * Must be set before a release with a listener attached; finished entries are skipped.
     */
    public List<CheckModel> checkList;
    public DragBackListener listener;

    /**
     * Slot index that counts as the right answer.
     */
    public int optionIndex;

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setOnIncludeListener(DragBackListener listener) {
        this.listener = listener;

    }

    /**
     * Returns the first unfinished slot containing the point: with slot 0 finished and slot 1
     * containing it, the result is 1; none gives -1.
     */
    public final int findIncludedIndex(float x, float y) {
        for (int i = 0; i < checkList.size(); i++) {
            CheckModel checkModel = checkList.get(i);
            if (checkModel.isFinish) continue;
            if (checkModel.rectF.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    public void animateBack() {
        returning = false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        animate()
                .translationX(originX - location[0] + getTranslationX())
                .translationY(originY - location[1] + getTranslationY())
                .setDuration(animDuration)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        returning = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (!returning) {
                            int left = (int) getX();
                            int top = (int) getY();
                            layout(left, top, left + getWidth(), top + getHeight());
                            setX(left);
                            setY(top);
                        }
                        // Called at the end of every return, including after a cancel.
                        if (listener != null)
                            listener.onBackFinished();
                    }
                })
                .withLayer()
                .start();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canClick) {
            // Touches are still consumed so nothing underneath reacts while dragging is off.
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                animate().cancel();
                if (listener != null)
                    listener.onDragStart();
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - downX;
                int offsetY = y - downY;
                layout(getLeft() + offsetX, getTop() + offsetY,
                        getRight() + offsetX, getBottom() + offsetY);
                if (listener != null) {
                }

                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    //松手检查是否已经落在了一个空白槽内
                    int isInclude = findIncludedIndex(event.getRawX(), event.getRawY());
                    if (isInclude == -1) {
                        //一个不包括
                        Log.i("TTT", "if (isInclude == -1)");
                    } else {
                        if (isInclude == optionIndex) {
                            //放对了
                            Log.i("TTT", "对了 isInclude = " + isInclude + " optionIndex = " + optionIndex);
                            // A correct drop disables further drags and hides the frame before
                            // reporting.
                            canClick = false;
                            setVisibility(INVISIBLE);
                            listener.onResult(true, isInclude);
                        } else {
                            Log.i("TTT", "错了 isInclude = " + isInclude + " optionIndex = " + optionIndex);
                            listener.onResult(false, isInclude);
                        }
                    }

                }

                // Runs on every release, even after a correct drop has hidden the frame.
                animateBack();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture returns the frame the same way as a release.
                animateBack();
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * `onResult` carries the slot index found under the finger, not `optionIndex`.
     */
    public interface DragBackListener {
        void onDragStart();

        void onResult(boolean isAnswer, int index);

        void onBackFinished();
    }
}
