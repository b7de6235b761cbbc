/*
 * Builds a station tile entirely in code. An outer frame holds a square content frame, which shows
 * a status background and a cover image, and a title strip sits below it. Two small point views
 * sit outside the tile. Every size passes through dpToPx, so readAttributes must set scale before
 * init builds anything. bindData shows either the clickable or the locked background, fills in the
 * title and cover, and makes the content frame bob up and down for the current entry. layoutPoints
 * places the two points to the right of the tile and pins the outer frame to the top or bottom.
 */
package com.garrorel.music.ui.music.path;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.widget.YuantiTextView;

import app.image.GlideImageLoader;

public class MusicStationV2View extends FrameLayout {

    public Context context;
    public int height;
    /**
     * Pixels per design unit, set in readAttributes. It stays zero until then, and every dpToPx
     * result would be zero with it.
     */
    public float scale;
    public int width;
    public YuantiTextView titleView;
    public FrameLayout contentLayout;
    public ImageView clickableIcon;
    public ImageView lockedIcon;
    public ImageView coverImage;
    public FrameLayout outerLayout;
    public View firstPoint;
    public View secondPoint;
    /**
     * Created on the first bind of a current entry and reused for every later bind.
     */
    public ObjectAnimator animator;
    /**
     * Resting vertical shift of the content frame. It is also the distance the bob animation
     * travels.
     */
    public int offset;
    /**
     * Stays null until layoutPoints runs; after that it holds the last alignment passed in.
     */
    public Boolean leftAligned = null;

    /**
     * Returns new params on each call, so the two points can be given different margins later.
     */
    private FrameLayout.LayoutParams getPointLp() {
        return new FrameLayout.LayoutParams(this.dpToPx(18.5f), this.dpToPx(13.0f));
    }

    public final void initContentViews() {
        this.getHeight();
        this.outerLayout = new FrameLayout(this.context);
        // Outer height is the square content plus the title strip plus the shift, e.g. 131 + 50 +
        // 10 = 191 px at scale 1.
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(this.width, this.width + this.height + this.offset);
        this.addView(this.outerLayout, l);
        this.contentLayout = new FrameLayout(this.context);
        l = new FrameLayout.LayoutParams(this.width, this.width);
        this.clickableIcon = new ImageView(this.context);
        this.clickableIcon.setBackgroundResource(2131231209);
        // Both status backgrounds fill the content frame and start hidden; bindData reveals one of
        // them.
        FrameLayout.LayoutParams ll2 = new FrameLayout.LayoutParams(-1, -1);
        this.contentLayout.addView(this.clickableIcon, ll2);
        this.clickableIcon.setVisibility(View.INVISIBLE);
        this.lockedIcon = new ImageView(this.context);
        this.lockedIcon.setBackgroundResource(2131231208);
        FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(-1, -1);
        this.contentLayout.addView(this.lockedIcon, ll1);
        this.lockedIcon.setVisibility(View.INVISIBLE);
        this.titleView = new YuantiTextView(this.context);
        this.coverImage = new ImageView(this.context);
        // Cover is 90 units square, centred horizontally and 15 units below the top of the content
        // frame.
        FrameLayout.LayoutParams ll3 = new FrameLayout.LayoutParams(this.dpToPx(90), this.dpToPx(90));
        ll3.gravity = Gravity.CENTER_HORIZONTAL;
        ll3.topMargin = this.dpToPx(15);
        this.contentLayout.addView(this.coverImage, ll3);
        this.titleView.setTextColor(0xFFFFFFFF);
        this.titleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.titleView.setPadding(0, this.dpToPx(5), 0, 0);
        // Title strip spans the full width minus 5-unit side margins and is pinned to the bottom
        // of the outer frame.
        FrameLayout.LayoutParams ll4 = new FrameLayout.LayoutParams(-1, this.height);
        ll4.leftMargin = this.dpToPx(5.0f);
        ll4.rightMargin = this.dpToPx(5.0f);
        ll4.gravity = Gravity.BOTTOM;
        this.outerLayout.addView(this.contentLayout, l);
        // Sets the resting position, so the content starts offset px down. bindData returns the
        // frame here after cancelling the animation.
        this.contentLayout.setY((float) this.offset);
        this.outerLayout.addView(this.titleView, ll4);
    }

    public final void addPointViews() {
        this.firstPoint = new View(this.context);
        FrameLayout.LayoutParams fl1 = this.getPointLp();
        this.secondPoint = new View(this.context);
        FrameLayout.LayoutParams fl2 = this.getPointLp();
        this.firstPoint.setBackgroundResource(2131231235);
        this.secondPoint.setBackgroundResource(2131231235);
        this.firstPoint.setVisibility(View.INVISIBLE);
        this.secondPoint.setVisibility(View.INVISIBLE);
        this.addView(this.firstPoint, fl1);
        this.addView(this.secondPoint, fl2);
    }

    /**
     * Order matters: initContentViews reads width, height and offset from initSizes. The points
     * are added last, so they draw above the outer frame.
     */
    public final void init() {
        this.initSizes();
        this.initContentViews();
        this.addPointViews();
    }

    /**
     * Truncates toward zero, e.g. 18.5 at scale 1.5 gives 27 rather than 27.75.
     */
    public final int dpToPx(float f) {
        return (int) (f * this.scale);
    }

    public final void initSizes() {
        this.width = this.dpToPx(131);
        this.height = this.dpToPx(50.0f);
        this.offset = this.dpToPx(10.0f);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray t = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.LevelStationView);
        t.getInt(0, 0);
        t.recycle();
        // 尺寸缩放比例
        this.scale = this.getResources().getDimensionPixelSize(2131165348) / 120.0f;
        this.getResources().getDimensionPixelSize(2131165801);
    }

    public MusicStationV2View(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Must run before init, because init sizes every view from scale.
        this.readAttributes(attributeSet);
        this.init();
    }

    public void bindData(BaseBookBean baseBookBean) {
        // Both backgrounds are hidden first, so a rebound tile never shows both.
        this.clickableIcon.setVisibility(4);
        this.lockedIcon.setVisibility(4);
        if (baseBookBean.isCanClick) {
            this.clickableIcon.setVisibility(0);
        } else {
            this.lockedIcon.setVisibility(0);
        }
        // Cancelling leaves the frame wherever the animation stopped. Resetting Y puts a reused
        // tile back at rest before it is bound as a non-current entry.
        if (this.animator != null){
            this.animator.cancel();
            this.contentLayout.setY((float) this.offset);
        }
        if (baseBookBean.isCurrent) {
            // The animator's start and end values are captured only once, when it is created.
            if (this.animator == null) {
                this.animator = getAnimator();
            }
            this.animator.start();
        }
        this.titleView.setText(baseBookBean.name);
        GlideImageLoader.loadCrop(this.context, baseBookBean.img, this.coverImage);
    }

    public ObjectAnimator getAnimator() {
        // Animates from the current Y to offset px higher, e.g. 10 to 0 at scale 1. It reverses
        // every 1000 ms and repeats without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, View.TRANSLATION_Y, new float[]{this.contentLayout.getY(), this.contentLayout.getY() - (float) this.offset});
        animator.setDuration(1000);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    public void layoutPoints(int idx, boolean leftAligned, View.OnClickListener onClickListener) {
        this.leftAligned = leftAligned;
        contentLayout.setOnClickListener(onClickListener);
        FrameLayout.LayoutParams fl1 = (FrameLayout.LayoutParams) firstPoint.getLayoutParams();
        FrameLayout.LayoutParams fl2 = (FrameLayout.LayoutParams) secondPoint.getLayoutParams();
        FrameLayout.LayoutParams fl3 = (FrameLayout.LayoutParams) this.outerLayout.getLayoutParams();
        this.firstPoint.setVisibility(View.VISIBLE);
        this.secondPoint.setVisibility(View.VISIBLE);
        // Left-aligned puts the points at width+22.5 and width+51 units, with the second one 15
        // units higher than the first. The other branch reverses that step.
        if (leftAligned) {
            fl1.leftMargin = this.dpToPx(22.5F) + this.width;
            fl1.topMargin = this.dpToPx(130.5F);
            fl2.leftMargin = this.dpToPx(51.0F) + this.width;
            fl2.topMargin = this.dpToPx(115.5F);
            // Pins the outer frame to the bottom of this view here and to the top in the other
            // branch.
            fl3.gravity = Gravity.BOTTOM;
        } else {
            fl1.leftMargin = this.dpToPx(15.0F) + this.width;
            fl1.topMargin = this.dpToPx(115.5F);
            fl2.leftMargin = this.dpToPx(46.0F) + this.width;
            fl2.topMargin = this.dpToPx(130.5F);
            fl3.gravity = Gravity.TOP;
        }
        this.outerLayout.requestLayout();
    }
}
