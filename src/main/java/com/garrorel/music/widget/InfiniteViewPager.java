/*
 * ViewPager that, given an InfinitePagerAdapter, keeps the current page away from both ends of the
 * adapter's long repeated range. setAdapter places the pager at the middle offset. Any
 * setCurrentItem call that lands within one real count of either end snaps back to that offset
 * without animation. With any other adapter it acts as a plain ViewPager at offset 0.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.anim.InfinitePagerAdapter;

public class InfiniteViewPager extends ViewPager {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infiniteAdapter = (InfinitePagerAdapter) getAdapter();
            // Example: real count 5 and count 500 make items 0..5 the start section and 495..499
            // the end section, so setCurrentItem(3) or setCurrentItem(497) jumps to the offset.
            boolean isInInitialSection = (item <= infiniteAdapter.getRealCount());
            boolean isInEndSection = (item >= infiniteAdapter.getCount() - infiniteAdapter.getRealCount());

            // In the starting or end section, jump back to the middle offset position without scrolling
            if (isInInitialSection || isInEndSection) {
                // The jump goes to the offset itself whatever item was asked for.
                int newItem = getOffsetAmount();
                super.setCurrentItem(newItem, false);
                return;
            }
        }

        // Not in the "wrapping" parts, so we can scroll directly
        super.setCurrentItem(item, smoothScroll);
    }


    public int getOffsetAmount() {
        // A null or empty adapter yields 0, so no position is computed from an empty range.
        if (getAdapter() == null || getAdapter().getCount() == 0) {
            return 0;
        }

        if (getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infiniteAdapter = (InfinitePagerAdapter) getAdapter();
            // Integer-halved multiplier times real count: real count 5 and multiplier 100 give 5 *
            // 50 = 250, the first item of a real cycle in the middle; multiplier 7 gives 5 * 3 =
            // 15.
            return infiniteAdapter.getRealCount() * (infiniteAdapter.getMultiplier() / 2);
        } else {
            return 0;
        }
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Positions the ViewPager in the middle of the range for each direction
        setCurrentItem(getOffsetAmount());
    }


    @Override
    public void setCurrentItem(int item) {
        // Single-argument calls never smooth-scroll, and they still pass through the wrapping
        // check in the two-argument overload.
        setCurrentItem(item, false);
    }


    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
