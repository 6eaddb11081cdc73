/*
 * A ViewPager that takes every touch away from its pages and reports a tap, meaning a release at
 * exactly the press position, through OnSingleTouchListener. All other gestures go to the normal
 * paging logic, and the parent is told not to intercept during down and move.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>描述：自定义ViewPager</p>
 */
public class PersonalViewpager extends ViewPager {


    public PersonalViewpager(Context context) {
        super(context);
    }

    public PersonalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //拦截所有触摸事件，交给自身的 onTouchEvent 处理
        return true;
    }

    public interface OnSingleTouchListener {
        public void onSingleTouch();
    }

    public void onSingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }

    /**
     * downPoint holds the ACTION_DOWN position and lastPoint the position of the latest event,
     * which on ACTION_UP is the release point.
     */
    PointF downPoint = new PointF();
    PointF lastPoint = new PointF();


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastPoint.x = event.getX();
        lastPoint.y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downPoint.x = event.getX();
            downPoint.y = event.getY();
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }


        //为了解决move时间特别短,也就是相当于click的情况
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Exact float match: down and up both at (120.0, 300.0) count as a tap, but an up at
            // (121.0, 300.0) goes to ViewPager. The tap's ACTION_UP is not passed to the
            // superclass.
            if (downPoint.x == lastPoint.x && downPoint.y == lastPoint.y) {
                onSingleTouch();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    OnSingleTouchListener singleTouchListener;

    public void setOnSingleTouchListener(OnSingleTouchListener singleTouchListener) {
        this.singleTouchListener = singleTouchListener;
    }
}
