// Stands in for zhpan BannerViewPager 2.x, not served on Maven Central: a looping, auto-playing pager with an indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    private static final int LOOP_FACTOR = 1000;
    private final ViewPager viewPager;
    private final IndicatorView indicatorView;
    private final List<T> data = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnPageClickListener onPageClickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private int indicatorStyle;
    private int indicatorGravity;
    private int indicatorGap = BannerUtils.dp2px(8);
    private int indicatorHeight = BannerUtils.dp2px(8);
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private int normalWidth = BannerUtils.dp2px(8);
    private int checkedWidth = BannerUtils.dp2px(8);
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = BannerUtils.dp2px(10);
        addView(indicatorView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null && !data.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (data.isEmpty()) return;
                indicatorView.invalidate();
                if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position % data.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, scrollDuration);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /** 4 draws rounded bars, any other style circles. */
    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    /** 0 centres the indicator; Gravity.START or Gravity.END put it at that side. */
    public BannerViewPager<T, VH> setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGap(int indicatorGap) {
        this.indicatorGap = indicatorGap;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        this.onPageClickListener = onPageClickListener;
        return this;
    }

    public void create(List<T> list) {
        stopLoop();
        data.clear();
        data.addAll(list);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(data.size() > 1 ? data.size() * (LOOP_FACTOR / 2) : 0, false);
        indicatorView.requestLayout();
        indicatorView.invalidate();
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(playTask);
        if (autoPlay && data.size() > 1) postDelayed(playTask, interval);
    }

    private void stopLoop() {
        removeCallbacks(playTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % data.size();
            VH holder = holderCreator.createViewHolder();
            View itemView = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(itemView, data.get(realPosition), realPosition, data.size());
            itemView.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(realPosition);
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private final class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), data.size() > 1 ? indicatorHeight : 0);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = data.size();
            if (count <= 1) return;
            int current = viewPager.getCurrentItem() % count;
            int total = checkedWidth + (count - 1) * normalWidth + (count - 1) * indicatorGap;
            float x = indicatorGravity == Gravity.START ? getPaddingLeft()
                    : indicatorGravity == Gravity.END ? getWidth() - getPaddingRight() - total : (getWidth() - total) / 2F;
            float radius = indicatorStyle == 4 ? indicatorHeight / 2F : Math.min(indicatorHeight, normalWidth) / 2F;
            for (int i = 0; i < count; i++) {
                int width = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                rect.set(x, 0, x + width, indicatorHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                x += width + indicatorGap;
            }
        }
    }
}
