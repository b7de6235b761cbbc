/*
 * Image view that paints its drawable as a circle. Each onDraw rasterizes the current drawable
 * into a bitmap and wraps it in a BitmapShader scaled to cover the measured size. It then fills a
 * circle in the view with that shader. Border width and color come from the CircleImageView
 * attributes, and the measured size is taken straight from the measure specs.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garrorel.music.R;

public class CircleImageView extends AppCompatImageView {

    // drawable转bitmap
    public Bitmap bitmap;
    // 画笔
    public Paint paint;
    // 边框画笔
    public Paint strokePaint;
    // 边框宽度
    public float borderWidth;
    // 边框颜色
    public int borderColor;
    // 缩放大小
    public float scale;
    // 控件宽高
    public int viewWidth;
    public int viewHeight;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * drawable 转 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // createBitmap needs positive sizes, so the drawable must report an intrinsic width and
        // height; ColorDrawable, for one, reports -1.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 with no alpha; others keep alpha in ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        //可以通过控制canvas画布尺寸控制画出来的尺寸
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * dp 转 px
     */
    public int dpToPx(int dp) {
        // Truncates toward zero using the system density: 10 dp at density 2.75 gives 27.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 获取边框宽, 边框颜色
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            if (typedArray != null) {
                // Index 1 is read as the width with default 0, and index 0 as the color with
                // default opaque 0xff4fb7fc.
                borderWidth = typedArray.getDimension(1, 0);
                borderColor = typedArray.getColor(0, 0xff4fb7fc);
            }
        }
        bitmap = BitmapFactory.decodeResource(context.getResources(), 0);
        paint = new Paint();
        paint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // The border color is copied into strokePaint only here.
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        if (borderWidth > 0) {
            strokePaint.setStrokeWidth(borderWidth);
        }
    }

    /**
     * The larger ratio makes the scaled bitmap cover both sides: a 200×100 view and a 100×100
     * bitmap give max(2, 1) = 2, a 200×200 image anchored at the top-left.
     */
    public final void setupShader(Bitmap bitmap, Paint paint) {
        // shader
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        // 缩小比例计算
        scale = (float) Math.max(viewWidth * 1d / bitmap.getWidth(), viewHeight * 1d / bitmap.getHeight());
        // shaderMatrix
        Matrix shaderMatrix = new Matrix();
        // 缩小
        shaderMatrix.setScale(scale, scale);
        // 将矩阵关联到shader
        shader.setLocalMatrix(shaderMatrix);
        // paint 和 shader关联
        paint.setShader(shader);
    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The radius follows the width only, in integer math: a 100 px wide view with a 4 px
        // border gives (100 - 8) / 2 = 46, centered at half the width and height.
        if (drawable != null) {
            // mDrawable转换成Bitmap
            bitmap = drawableToBitmap(drawable);
            // 根据Bitmap和Paint 设置 mShader
            setupShader(bitmap, paint);
            // 根据控件是控件大小和paint绘制圆
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, (viewWidth - (int) (2 * borderWidth)) / 2, paint);
        }

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are used directly, so an AT_MOST spec yields the parent's bound instead of
        // the drawable's size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
