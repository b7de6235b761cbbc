/*
 * A view that draws straight black lines from start points to end points. setLines pairs each end
 * point with a start point, chosen by index, and stores each pair in a RectF. onDraw then draws
 * one line per stored pair.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制连线的view
 */
public class SimpleDrawLineView extends View {
    public Paint paint;

    /**
     * Each RectF holds a line's two endpoints, not a rectangle: left/top is the start and
     * right/bottom is the end.
     */
    public List<RectF> rects = new ArrayList<>();

    public SimpleDrawLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDrawLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);//抗锯齿
        // The stroke width of 3 is what gives drawLine its thickness.
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
    }

    /**
     * The i-th entry of indexs, cast to int, selects the start point, while end points are taken
     * in order. For example, indexs [2.0, 0.0] draws endPosition[0] from stratPosition[2] and
     * endPosition[1] from stratPosition[0]. Every call appends to rects, so lines from earlier
     * calls stay drawn.
     */
    public void setLines(List<Float> indexs, List<PointF> endPosition, List<PointF> stratPosition) {
        for (int i = 0; i < indexs.size(); i++) {
            int index = (int) indexs.get(i).floatValue();
            RectF rectF = new RectF();
            rectF.left = stratPosition.get(index).x;
            rectF.top = stratPosition.get(index).y;
            rectF.right = endPosition.get(i).x;
            rectF.bottom = endPosition.get(i).y;
            rects.add(rectF);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ListUtil.isEmpty(rects)) {
            for (RectF rectF : rects) {
                canvas.drawLine(rectF.left, rectF.top, rectF.right, rectF.bottom, paint);
            }
        }
    }
}
