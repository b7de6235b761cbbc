/*
 * Keeps a bottom view in step with an AppBarLayout as it scrolls. CoordinatorLayout calls
 * layoutDependsOn to link the child to any AppBarLayout sibling, then calls onDependentViewChanged
 * each time that bar moves.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 底部View的定位行为
 */
public class FooterBehaviorDependAppBar extends CoordinatorLayout.Behavior<View> {

    public FooterBehaviorDependAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        //确定底部View对Sticky组件的依赖关系(依赖AppBarLayout)
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //监听底部View依赖组件的视图变化(依赖AppBarLayout顶部位置)
        int absY = Math.abs(dependency.getTop());
        // A bar scrolled up to top -120 gives absY 120, so the child moves 120px down by
        // translation while its layout position stays as it is.
        child.setTranslationY(absY);
        return true;
    }
}
