/*
 * A RecyclerView that applies its own thresholds before letting the base class intercept a move.
 * The aim is that a scrollable child keeps gestures that do not clearly run along this list's
 * axis. Down events record which pointer is tracked and where it started. Move events measure the
 * offset from that start against the touch slop. setScrollingTouchSlop keeps this slop in step
 * with the one set on the base class.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class BetterRecyclerView extends RecyclerView {

    /**
     * -1 means no pointer is being tracked.
     */
    private static final int INVALID_POINTER = -1;
    private int mScrollPointerId = INVALID_POINTER;

    private int mInitialTouchX;
    private int mInitialTouchY;
    private int mTouchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = false;

        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly pressed finger becomes the tracked pointer and resets the starting
                // point.
                mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // If the tracked pointer is absent from this event, the view does not intercept.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                // Once the list is already dragging, the base class alone decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // Both checks call getLayoutManager(), so a layout manager must be set before
                    // touches arrive.
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // Horizontal start requires |dx| above the slop, plus either twice |dx| at
                    // least |dy| or a vertically scrollable list. With slop 8, dx 10 and dy 15
                    // give 20 ≥ 15, so scrolling starts.
                    if (canScrollHorizontally
                            && Math.abs(dx) > mTouchSlop
                            && (Math.abs(dx * 2) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    // Vertical start is stricter: |dy| must exceed three times the slop, and |dy|
                    // must be at least 3|dx| unless the list also scrolls horizontally. With slop
                    // 8, dy 30 and dx 5 pass (30 > 24 and 30 ≥ 15), while dy 20 does not.
                    if (canScrollVertically
                            && Math.abs(dy) > mTouchSlop * 3
                            && (Math.abs(dy) >= Math.abs(dx * 3) || canScrollHorizontally)) {
                        startScroll = true;
                    }

                    if (startScroll) {
                        result = super.onInterceptTouchEvent(e);
                    }
                    // result stays false unless a threshold was passed and the base class then
                    // chose to intercept.
                    return result;
                }
                return super.onInterceptTouchEvent(e);
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        // The base class gets the constant first. This view then copies the matching slop, and any
        // other constant leaves mTouchSlop unchanged.
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }

}
