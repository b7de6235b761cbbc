/*
 * Draws one level of a level map as a vertical column. The top is a content frame with an unlocked
 * or locked base image, the level number, a current-level marker and an avatar frame. A title of
 * at most two lines sits below it. Sizes are scaled from a dimension resource, the same way as in
 * the other station view. bindData sets icons and colours from the item's clickable and current
 * flags and shows the user's avatar on the current level. It sizes the title through a
 * per-position cache that the caller owns. layoutPoints places two point views beside the tile and
 * attaches the click listener.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.image.GlideImageLoader;
import app.util.ResourceHelper;
import app.util.TextStyleUtils;
import app.util.UserPrefs;

/**
 * 音乐地图关卡view
 */
public class MusicStationV3View extends FrameLayout {

    public Context context;

    public YuantiTextView titleView;
    public LinearLayout columnLayout;
    public FrameLayout contentLayout;
    public ImageView unlockedIcon; // 可做
    public ImageView lockedIcon; // 锁
    public ImageView currentIcon; // 当前关卡图标
    public FrameLayout highlightFrame; // 头像框
    public YuantiTextView numberText; // 数字
    public CircleImageView avatar; // 头像

    public View firstPoint;
    public View secondPoint;

    public int width;
    /**
     * Base title size in px, read from a dimension resource. bindData replaces it per item with a
     * fitted size.
     */
    public int textSize;
    public int height;
    /**
     * Height of the content frame. The field height is the title's height below it.
     */
    public int contentHeight;

    /**
     * Pixels per design unit; it is zero until readAttributes runs.
     */
    public float scale;

    public Boolean leftAligned = null;

    private FrameLayout.LayoutParams getPointLp() {
        return new FrameLayout.LayoutParams(this.dpToPx(18.5f), this.dpToPx(13.0f));
    }

    public final void initContentViews() {
        this.columnLayout = new LinearLayout(this.context);
        this.columnLayout.setOrientation(LinearLayout.VERTICAL);
        // Column height is the content height plus the title height, e.g. 110 + 45 = 155 px at
        // scale 1.
        FrameLayout.LayoutParams l = new FrameLayout.LayoutParams(this.width, this.contentHeight + this.height);
        this.addView(this.columnLayout, l);
        this.contentLayout = new FrameLayout(this.context);
        l = new FrameLayout.LayoutParams(this.width, this.contentHeight);
        this.unlockedIcon = new ImageView(this.context);
        this.unlockedIcon.setBackgroundResource(2131230834);
        // The unlocked and locked images share one size and a bottom-centre slot; bindData shows
        // only one of them.
        FrameLayout.LayoutParams ll2 = new FrameLayout.LayoutParams(dpToPx(62.5f), dpToPx(37.5f));
        ll2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.contentLayout.addView(this.unlockedIcon, ll2);
        this.unlockedIcon.setVisibility(View.INVISIBLE);
        this.lockedIcon = new ImageView(this.context);
        this.lockedIcon.setBackgroundResource(2131230833);
        FrameLayout.LayoutParams ll1 = new FrameLayout.LayoutParams(dpToPx(62.5f), dpToPx(37.5f));
        ll1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.contentLayout.addView(this.lockedIcon, ll1);
        this.lockedIcon.setVisibility(View.INVISIBLE);

        this.numberText = new YuantiTextView(this.context);
        ResourceHelper.setTextSizeFromRes(this.numberText, 2131165804);
        this.numberText.setTextColor(0xFFCE6F00);
        FrameLayout.LayoutParams ll6 = new FrameLayout.LayoutParams(-2, -2);
        ll6.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The number sits 13 units above the bottom and is added after the base images, so it
        // draws over them.
        ll6.bottomMargin = dpToPx(13);
        this.contentLayout.addView(this.numberText, ll6);

        // 当前关卡图标
        this.currentIcon = new ImageView(this.context);
        this.currentIcon.setBackgroundResource(2131231256);
        // The current marker spans the full width and sits 16 units above the bottom. It is added
        // after the number, so it draws over it.
        FrameLayout.LayoutParams ll5 = new FrameLayout.LayoutParams(-1, dpToPx(43));
        ll5.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ll5.bottomMargin = dpToPx(16);
        this.contentLayout.addView(this.currentIcon, ll5);

        //外层的头像框
        this.highlightFrame = new FrameLayout(this.context);
        this.highlightFrame.setBackgroundResource(2131230917);
        // The avatar frame is 52 by 61 units, centred at the top. It holds a 42-unit round avatar
        // placed 5 units down.
        FrameLayout.LayoutParams ll3 = new FrameLayout.LayoutParams(dpToPx(52), dpToPx(61));
        ll3.gravity = Gravity.CENTER_HORIZONTAL;
        this.contentLayout.addView(this.highlightFrame, ll3);

        this.avatar = new CircleImageView(this.context);
        FrameLayout.LayoutParams llImage = new FrameLayout.LayoutParams(dpToPx(42), dpToPx(42));
        llImage.gravity = Gravity.CENTER_HORIZONTAL;
        llImage.topMargin = this.dpToPx(5);
        this.highlightFrame.addView(this.avatar, llImage);

        this.titleView = new YuantiTextView(this.context);
        this.titleView.setTextColor(0xFFFFFFFF);
        // Starting size only; each bindData call sets a fitted size from the cache or a fresh
        // calculation.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        this.titleView.setLineSpacing(0.0f, 0.9F);
        this.titleView.setMaxLines(2);
        this.titleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams ll4 = new FrameLayout.LayoutParams(-1, this.height);
        ll4.leftMargin = this.dpToPx(5.0f);
        ll4.rightMargin = this.dpToPx(5.0f);
        ll4.topMargin = dpToPx(5);
        // Adding the content frame first makes the vertical column stack it above the title.
        this.columnLayout.addView(this.contentLayout, l);
        this.columnLayout.addView(this.titleView, ll4);
    }

    /**
     * 创建小点
     */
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
     * Order matters: the views read the sizes from initSizes, and the points are added last so
     * they draw on top.
     */
    public final void init() {
        this.initSizes();
        this.initContentViews();
        this.addPointViews();
    }

    public final int dpToPx(float f) {
        // Truncates toward zero, e.g. 110.5 at scale 1 gives 110.
        return (int) (f * this.scale);
    }

    public final void initSizes() {
        this.width = this.dpToPx(110.50f);
        this.contentHeight = this.dpToPx(110);
        this.height = this.dpToPx(45);
    }

    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray t = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.LevelStationView);
        t.getInt(0, 0);
        t.recycle();
        // For example, a 240 px dimension gives a scale of 2.0.
        this.scale = getResources().getDimensionPixelSize(2131165348) / 120.0f;
        this.textSize = getResources().getDimensionPixelSize(2131165799);
    }

    public MusicStationV3View(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Must run before init, because every size depends on scale and textSize.
        this.readAttributes(attributeSet);
        this.init();
    }

    public void bindData(BaseBookBean v, int idx, SparseArray<Float> textSizeMap) {
        // Hides all four indicators first, so a reused tile carries no state from the item it
        // showed before.
        this.unlockedIcon.setVisibility(View.INVISIBLE);
        this.lockedIcon.setVisibility(View.INVISIBLE);
        currentIcon.setVisibility(View.INVISIBLE);
        this.highlightFrame.setVisibility(View.INVISIBLE);

        // Shows a 1-based number, so position 0 is shown as 1.
        numberText.setText((idx + 1) + "");

        if (v.isCanClick) {
            numberText.setTextColor(0xFFCE6F00);
            this.unlockedIcon.setVisibility(View.VISIBLE);
        } else {
            lockedIcon.setVisibility(View.VISIBLE);
            numberText.setTextColor(0xFF848484);
        }
        // A current, clickable level shows the marker and the avatar. A current, locked level
        // hides the marker but still shows the avatar frame.
        if (v.isCurrent) {
            if (v.isCanClick) {
                currentIcon.setVisibility(View.VISIBLE);
            } else {
                currentIcon.setVisibility(View.GONE);
            }
            highlightFrame.setVisibility(View.VISIBLE);
            GlideImageLoader.loadWithPlaceholderRes(context, UserPrefs.getUserAvatar(), avatar, 2131231155);
        } else {
            currentIcon.setVisibility(View.GONE);
            highlightFrame.setVisibility(View.GONE);
        }

        // 缓存每个位置计算出的标题字号
        Float size = textSizeMap.get(idx);
        // A missing or zero entry counts as not yet computed. Any other value is reused without
        // measuring again.
        if (size == null || size == 0) {
            float textSize1;
            // The two branches differ only in the fourth argument, 100 or 40; the width, base size
            // and 2 are the same.
            if (AudioEncryptor.isLongTitle(v.name)) {
                textSize1 = TextStyleUtils.fitTextSizeByRatio(v.name, this.width, this.textSize, 100, 2);
            } else {
                textSize1 = TextStyleUtils.fitTextSizeByRatio(v.name, this.width, this.textSize, 40, 2);
            }
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
            titleView.setText(v.name);
            // The cache is keyed only by position, so the caller must clear the map if the title
            // at a position changes, or a stale size would be reused.
            textSizeMap.put(idx, textSize1);
        } else {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            titleView.setText(v.name);
        }
    }

    public void layoutPoints(boolean leftAligned, View.OnClickListener onClickListener) {
        this.leftAligned = leftAligned;
        contentLayout.setOnClickListener(onClickListener);
        FrameLayout.LayoutParams fl1 = (FrameLayout.LayoutParams) firstPoint.getLayoutParams();
        FrameLayout.LayoutParams fl2 = (FrameLayout.LayoutParams) secondPoint.getLayoutParams();
        FrameLayout.LayoutParams fl3 = (FrameLayout.LayoutParams) this.columnLayout.getLayoutParams();
        this.firstPoint.setVisibility(View.VISIBLE);
        this.secondPoint.setVisibility(View.VISIBLE);
        // Uses the same point offsets as the other station view. Left-aligned steps the second
        // point up, and the other branch steps it down.
        if (leftAligned) {
            fl1.leftMargin = this.dpToPx(22.5F) + this.width;
            fl1.topMargin = this.dpToPx(130.5F);
            fl2.leftMargin = this.dpToPx(51.0F) + this.width;
            fl2.topMargin = this.dpToPx(115.5F);
            // Pins the column to the bottom of this view here and to the top in the other branch.
            fl3.gravity = Gravity.BOTTOM;
        } else {
            fl1.leftMargin = this.dpToPx(15.0F) + this.width;
            fl1.topMargin = this.dpToPx(115.5F);
            fl2.leftMargin = this.dpToPx(46.0F) + this.width;
            fl2.topMargin = this.dpToPx(130.5F);
            fl3.gravity = Gravity.TOP;
        }
    }
}
