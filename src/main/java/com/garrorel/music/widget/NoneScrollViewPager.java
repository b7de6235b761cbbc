/*
 * ViewPager that pages by touch only when scrollable is true. While it is false, the pager neither
 * intercepts nor consumes touches, so they go to its children, and setCurrentItem, which is not
 * overridden, still changes pages.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoneScrollViewPager extends ViewPager {
    public NoneScrollViewPager(Context context) {
        super(context);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Defaults to false, so a freshly created pager does not swipe until setScrollable(true).
     */
    public boolean scrollable = false;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!scrollable){
            //返回false 子视图就会接受到事件
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also reports to the parent that this view did not handle the gesture.
        if(!scrollable){
            //返回false 子视图就会接受到事件
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public NoneScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
