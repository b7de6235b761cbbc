/*
 * A matching game: the user draws a line from a source point to a target point, and a drop on the
 * target listed for that source in answerIndexes keeps the line on screen. setScaleConstants must
 * come before setData, which sizes square hit boxes from the scale and builds them around each
 * point. Down picks an unmatched source, move stretches a live line from it, and up hit-tests the
 * targets, reports through listener and stores correct lines. onDraw paints the stored lines, plus
 * the live one while a source is selected, and onStart fires when every source is matched.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.callback.StateListener;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class DrawLineView extends View {
    public Paint paint;

    /**
     * For each source index, the target index that counts as correct, compared as a number against
     * an int target index.
     */
    public List<Float> answerIndexes;
    public List<PointF> targetPoints;
    public List<PointF> sourcePoints;

    public List<RectF> targetRects;
    public List<RectF> sourceRects;
    public StateListener listener;
    /**
     * Source being dragged, or -1 when none; onDraw draws dragLine whenever it is 0 or more.
     */
    public int selectedIndex;

    /**
     * Sources already matched, each at most once, since findSourceIndex rejects them.
     */
    public List<Integer> matchedIndexes = new ArrayList<>();
    /**
     * Each RectF holds a line, not a box: left/top is the start point and right/bottom the end
     * point.
     */
    public List<RectF> matchedLines = new ArrayList<>();
    public RectF dragLine = new RectF();

    public float scale;
    public float rectWidth;
    public float rectHeight;

    /**
     * Builds a rectWidth by rectHeight box centred on each point; point (100, 50) with a 45 by 45
     * box gives left 77.5, top 27.5, right 122.5, bottom 72.5.
     */
    public final List<RectF> toRects(List<PointF> points) {
        List<RectF> rects = new ArrayList<>();
        for (PointF pointF : points) {
            RectF rect = new RectF();
            rect.left = pointF.x - rectWidth / 2f;
            rect.top = pointF.y - rectHeight / 2f;
            rect.right = rect.left + rectWidth;
            rect.bottom = rect.top + rectHeight;
            rects.add(rect);
        }

        return rects;
    }

    public final void rebuildRects() {
        targetRects = toRects(targetPoints);
        sourceRects = toRects(sourcePoints);
    }

    public DrawLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public final int findTargetIndex(float x, float y) {
        for (int i = 0; i < targetRects.size(); i++) {
            if (targetRects.get(i).contains(x, y)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns -1 both for a miss and for the box of an already matched source, so a matched source
     * can't be dragged again.
     */
    public final int findSourceIndex(float x, float y) {
        for (int i = 0; i < sourceRects.size(); i++) {
            if (sourceRects.get(i).contains(x, y)) {
                if (matchedIndexes.contains(i)) {
                    return -1;
                }
                return i;
            }
        }

        return -1;
    }

    /**
     * Comparing counts is enough because each source enters matchedIndexes only once.
     */
    public boolean isAllMatched() {
        return matchedIndexes.size() == answerIndexes.size();
    }

    public void setData(List<Float> answerIndexes, List<PointF> targetPoints, List<PointF> sourcePoints) {
        this.answerIndexes = answerIndexes;
        this.targetPoints = targetPoints;
        this.sourcePoints = sourcePoints;
        // With scale 2 each box is 45 by 45 and lines are 4 wide; if scale is still 0 the boxes
        // are empty and no touch ever hits them.
        rectWidth = rectHeight = 22.5f * scale;
        paint.setStrokeWidth(2 * scale);
        rebuildRects();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画匹配上的线
        List<RectF> rectFs = matchedLines;
        if (!ListUtil.isEmpty(rectFs)) {
            for (RectF rectF : rectFs) {
                canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
            }
        }

        if (selectedIndex >= 0) {
            canvas.drawLine(dragLine.left, dragLine.top, dragLine.right, dragLine.bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectedIndex = findSourceIndex(event.getX(), event.getY());
                // The live line starts at the centre of the picked box, which is the source point
                // itself.
                if (selectedIndex >= 0) {
                    dragLine.left = sourceRects.get(selectedIndex).centerX();
                    dragLine.top = sourceRects.get(selectedIndex).centerY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedIndex < 0) break;
                dragLine.right = event.getX();
                dragLine.bottom = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (selectedIndex >= 0) {
                    int index = findTargetIndex(event.getX(), event.getY());
                    if (index >= 0) {
                        // The int index is compared numerically with the Float answer, so target 2
                        // matches 2.0f.
                        boolean correct = (index == answerIndexes.get(selectedIndex));
                        // Reported for every drop on a target, correct or not.
                        if (listener != null) {
                            listener.onStateChanged(correct, index, selectedIndex);
                        }
                        if (correct) {
                            // A correct match stores a line from the source point to the target
                            // point, so it stays drawn in every later frame.
                            RectF matchedRect = new RectF();

                            matchedRect.left = sourcePoints.get(selectedIndex).x;
                            matchedRect.top = sourcePoints.get(selectedIndex).y;
                            matchedRect.right = targetPoints.get(index).x;
                            matchedRect.bottom = targetPoints.get(index).y;

                            matchedLines.add(matchedRect);
                            matchedIndexes.add(selectedIndex);

                            if (isAllMatched()) {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        }
                    }
                }
                // Cleared on every release so the live line disappears on the next draw.
                selectedIndex = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void setOnGameResultListener(StateListener listener) {
        this.listener = listener;
    }

    public void setScaleConstants(float scale) {
        this.scale = scale;
    }
}
