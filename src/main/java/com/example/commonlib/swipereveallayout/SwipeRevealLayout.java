/*
 * Lays out a hidden action view under a draggable main view, which the user drags aside to reveal
 * it. The touch methods feed events to ViewDragHelper. DragCallback clamps movement between the
 * closed position (the padding corner) and the open position, which comes from dragEdge and the
 * action view's size. On release the main view settles open or closed. onLayout places the main
 * view from isOpen, so the open state survives relayout, and the listener hears only real state
 * changes.
 */
package com.example.commonlib.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滑动露出操作区的布局：两个子 View，第一个是操作区（在下层），第二个是主内容（在上层）。
 * 向 dragEdge 的反方向拖动主内容即露出操作区；松手时按拖动距离打开或关闭。
 * 可选属性 app:dragEdge：left(1) / right(2) / top(4) / bottom(8)，表示操作区所在的边，默认 left。
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * Bit values, but dragEdge holds one of them and every comparison checks for an exact value.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 1 << 1;
    public static final int DRAG_EDGE_TOP = 1 << 2;
    public static final int DRAG_EDGE_BOTTOM = 1 << 3;

    /**
     * Namespace used to read dragEdge straight from the AttributeSet, without a styleable.
     */
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private View mainView;
    private View secondaryView;
    private final ViewDragHelper dragHelper;
    private int dragEdge;
    private boolean isOpen;
    private boolean lockDrag;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragEdge = attrs == null ? DRAG_EDGE_LEFT : attrs.getAttributeIntValue(NS, "dragEdge", DRAG_EDGE_LEFT);
        // Sensitivity 1.0 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public boolean isOpened() {
        return isOpen;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void open(boolean animation) {
        // Marked open at once, even while the animated slide is still running.
        moveTo(openLeft(), openTop(), animation);
        setOpen(true);
    }

    public void close(boolean animation) {
        moveTo(getPaddingLeft(), getPaddingTop(), animation);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (isOpen == open) {
            return;
        }
        isOpen = open;
        if (swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    private void moveTo(int left, int top, boolean animation) {
        if (mainView == null) {
            return;
        }
        if (animation) {
            dragHelper.smoothSlideViewTo(mainView, left, top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Cancels any running slide before jumping, so a settle in progress can't move the
            // view back.
            dragHelper.abort();
            mainView.offsetLeftAndRight(left - mainView.getLeft());
            mainView.offsetTopAndBottom(top - mainView.getTop());
        }
    }

    /**
     * Example with left padding 0 and a 200 px action view. A left edge opens at 200, moving the
     * main view right to uncover it; a right edge opens at -200. Vertical edges leave left at the
     * padding.
     */
    private int openLeft() {
        int width = secondaryView == null ? 0 : secondaryView.getWidth();
        switch (dragEdge) {
            case DRAG_EDGE_LEFT:
                return getPaddingLeft() + width;
            case DRAG_EDGE_RIGHT:
                return getPaddingLeft() - width;
            default:
                return getPaddingLeft();
        }
    }

    /**
     * Same rule vertically: a top edge opens downward by the action view's height, and a bottom
     * edge opens upward.
     */
    private int openTop() {
        int height = secondaryView == null ? 0 : secondaryView.getHeight();
        switch (dragEdge) {
            case DRAG_EDGE_TOP:
                return getPaddingTop() + height;
            case DRAG_EDGE_BOTTOM:
                return getPaddingTop() - height;
            default:
                return getPaddingTop();
        }
    }

    private boolean horizontal() {
        return dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_RIGHT;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order sets the roles: index 0 is the action view underneath, and index 1 is the
        // main view drawn on top. With one child there is nothing to reveal.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The measured size is the largest child plus padding.
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (secondaryView != null) {
            int sw = secondaryView.getMeasuredWidth();
            int sh = secondaryView.getMeasuredHeight();
            // The action view sits against the side named by dragEdge for right or bottom; any
            // other value puts it at the top-left padding corner.
            int left = dragEdge == DRAG_EDGE_RIGHT ? width - getPaddingRight() - sw : getPaddingLeft();
            int top = dragEdge == DRAG_EDGE_BOTTOM ? height - getPaddingBottom() - sh : getPaddingTop();
            secondaryView.layout(left, top, left + sw, top + sh);
        }
        if (mainView != null) {
            // Placed from isOpen, so an open row stays open after relayout.
            int left = isOpen ? openLeft() : getPaddingLeft();
            int top = isOpen ? openTop() : getPaddingTop();
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) {
            return super.onInterceptTouchEvent(ev);
        }
        // ViewDragHelper takes over the gesture once a drag passes touch slop along an axis with a
        // nonzero drag range.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // While a drag is active, the parent (such as a scrolling list) is told not to
            // intercept, so it can't take the gesture.
            getParent().requestDisallowInterceptTouchEvent(dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Drives smoothSlideViewTo: each frame advances the slide and schedules the next until it
        // finishes.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the main view can be dragged, and not while dragging is locked.
            return child == mainView && !lockDrag;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (!horizontal()) {
                return child.getLeft();
            }
            // min and max order the closed and open positions, because for a right edge the open
            // one lies left of closed.
            int min = Math.min(getPaddingLeft(), openLeft());
            int max = Math.max(getPaddingLeft(), openLeft());
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (horizontal()) {
                return child.getTop();
            }
            int min = Math.min(getPaddingTop(), openTop());
            int max = Math.max(getPaddingTop(), openTop());
            return Math.max(min, Math.min(max, top));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range is what lets ViewDragHelper start a drag over clickable children;
            // the off axis returns 0.
            return horizontal() && secondaryView != null ? secondaryView.getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return !horizontal() && secondaryView != null ? secondaryView.getHeight() : 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int moved = horizontal() ? Math.abs(releasedChild.getLeft() - getPaddingLeft())
                    : Math.abs(releasedChild.getTop() - getPaddingTop());
            int range = horizontal() ? getViewHorizontalDragRange(releasedChild) : getViewVerticalDragRange(releasedChild);
            // Opens when released past half the range; for example, a range of 200 needs more than
            // 100 px. Velocity isn't considered, and a zero range always closes.
            if (range > 0 && moved > range / 2) {
                open(true);
            } else {
                close(true);
            }
        }
    }
}
