/*
 * A ViewPager controlled by one flag: while scrollable is false it neither intercepts nor handles
 * touches, so swipes never move pages, and setCurrentItem(int) jumps without animation.
 */
package com.example.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止左右滑动的 ViewPager（setScanScroll(false) 后只能用 setCurrentItem 切换）
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so when paging is off ViewPager never sees the event and it is
        // reported as unhandled.
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    /**
     * 不能滑动时切换不带动画
     */
    @Override
    public void setCurrentItem(int item) {
        // The flag doubles as the smoothScroll argument: true animates the change, false jumps.
        super.setCurrentItem(item, scrollable);
    }
}
