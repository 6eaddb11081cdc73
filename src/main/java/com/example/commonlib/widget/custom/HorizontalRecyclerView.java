/*
 * Splits one drag between this list and its scrolling parent. On each touch down it stops the
 * parent from intercepting. It hands the gesture back once the drag turns mostly vertical, or when
 * the gesture ends. downX and downY carry the start point from the down event to every later move.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 横向滑动的 RecyclerView：放在纵向滑动的容器里时，横向拖动由自己处理，纵向拖动交给外层
 */
public class HorizontalRecyclerView extends RecyclerView {

    /**
     * Distance in pixels a finger must travel before a vertical move frees the parent; it is
     * scaled for the device density.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Only a move past the slop that is steeper than 45 degrees hands control back;
                // with slop 8, dx 5 and dy 20 release the parent, while dx 30 and dy 20 keep it
                // blocked.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event is forwarded in every case, so the list's own scrolling still runs whatever
        // was decided for the parent.
        return super.dispatchTouchEvent(ev);
    }
}
