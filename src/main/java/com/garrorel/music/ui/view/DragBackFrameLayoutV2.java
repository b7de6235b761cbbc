/*
 * A frame that the user drags with a finger and that springs back to a home position when
 * released, reporting through OnIncludeListener whether it was dropped on one of the target areas
 * in models. recordOrigin must run once the frame is laid out so the home position is known, and
 * setModels must supply the targets and the correct index before a release is tested. Down cancels
 * any return animation, move shifts the layout bounds, and up hit-tests the drop, notifies the
 * listener and calls animateBack. canClick gates all of it and is cleared after a correct drop.
 */
package com.garrorel.music.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.garrorel.music.bean.CheckModel;

import java.util.List;

/**
 * 描述: 可拖动
 */

public class DragBackFrameLayoutV2 extends FrameLayout {

    public int downX;
    public int downY;

    /**
     * Home position in parent coordinates, read through getX/getY so it includes any translation;
     * both stay 0 until the task posted by recordOrigin runs.
     */
    private int originX;
    private int originY;
    private OnIncludeListener listener;
    /**
     * Set when the return animation is cancelled, so the end callback that follows a cancel skips
     * moving the layout bounds.
     */
    private boolean cancelled = false;

    public long animDuration = 300;
    public List<CheckModel> models;
    public int answerIndex;
    public boolean canClick;

    public DragBackFrameLayoutV2(Context context) {
        this(context, null);
    }

    public DragBackFrameLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragBackFrameLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming every event keeps children from ever receiving touches, so the whole frame
        // drags as one piece.
        return true;
    }

    /**
     * Returns the first unfinished model whose rectF contains the point, or -1, so a finished
     * target can't be hit again. The caller passes raw screen coordinates, so each rectF must be
     * in screen coordinates too.
     */
    public final int findModelIndex(float x, float y) {
        for (int i = 0; i < models.size(); i++) {
            CheckModel model = models.get(i);
            if (!model.isFinish && model.rectF.contains(x, y)) {
                return i;
            }
        }

        return -1;
    }

    public void recordOrigin() {
        // 获取和记录自身初始状态
        post(new Runnable() {
            @Override
            public void run() {
                originX = (int) getX();
                originY = (int) getY();
            }
        });
    }

    public void setModels(List<CheckModel> models, int answerIndex) {
        this.models = models;
        this.answerIndex = answerIndex;
    }

    public void animateBack() {
        // The translation targets make getX() land on originX: with origin 100 and left dragged to
        // 160, translationX becomes -60, and 160 - 60 = 100.
        cancelled = false;
        // 动画回弹到原点
        animate()
                .translationX(originX - getLeft())
                .translationY(originY - getTop())
                .setDuration(animDuration)
                .setInterpolator(new BounceInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Bakes the final position into the layout bounds: once layout() moves
                        // left to the visual x, setX(left) brings translation back to 0, so the
                        // next drag starts from plain bounds.
                        if (!cancelled) {
                            int left = (int) getX();
                            int top = (int) getY();
                            layout(left, top, left + getWidth(), top + getHeight());
                            setX(left);
                            setY(top);
                        }
                        // Called whether the animation finished or was cancelled.
                        if (listener != null) listener.onBackFinished();
                    }
                }).withLayer()
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, events are still consumed so nothing under the frame reacts.
        if (!canClick) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下的位置
                downX = (int) event.getX();
                downY = (int) event.getY();

                animate().cancel();// 若有未执行完的动画，则立即终止

                if (listener != null) listener.onPressed();
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动的距离
                int offsetX = x - downX;
                // Event x and y are relative to this view, which moves with the finger, so each
                // offset is only the step since the last move: a finger going from 10 to 15 shifts
                // the view 5, after which it reads 10 again.
                int offsetY = y - downY;

                // 动态对view进行移动
                layout(getLeft() + offsetX,
                        getTop() + offsetY,
                        getRight() + offsetX,
                        getBottom() + offsetY);
                break;
            case MotionEvent.ACTION_UP:
                // 手指抬起时判断是否拖到了目标区域
                if (listener != null) {
                    // Only tested when a listener is set, and needs setModels to have run.
                    int findModelIndex = findModelIndex(event.getRawX(), event.getRawY());
                    if (findModelIndex != -1) {
                        // A correct drop hides and locks the frame, while a wrong one only
                        // notifies; in both cases the frame still animates home below.
                        if (findModelIndex == answerIndex) {
                            canClick = false;
                            setVisibility(View.INVISIBLE);
                            listener.onAnswered(true, findModelIndex);
                        } else {
                            listener.onAnswered(false, findModelIndex);
                        }
                    }
                }

                animateBack();
                break;
        }
        return true;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setOnIncludeListener(OnIncludeListener listener) {
        this.listener = listener;
    }

    public interface OnIncludeListener {
        void onPressed();

        void onAnswered(boolean correct, int index);

        void onBackFinished();
    }
}
