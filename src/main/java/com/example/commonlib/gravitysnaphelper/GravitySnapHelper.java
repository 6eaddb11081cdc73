/*
 * Extends LinearSnapHelper so that, for START/LEFT/TOP or END/RIGHT/BOTTOM gravity, a fling
 * settles with an item's leading or trailing edge against the list padding instead of its centre.
 * findSnapView picks the item to align and calculateDistanceToFinalSnap returns the scroll needed
 * to reach it. Both use an OrientationHelper cached per axis. Any other gravity, and findSnapView
 * for a non-LinearLayoutManager, go to the centring superclass.
 */
package com.example.commonlib.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * 按 Gravity 停靠的 SnapHelper：START / TOP 让条目停在列表起点，END / BOTTOM 停在终点，其它同 LinearSnapHelper（居中）
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    private boolean snapToStart() {
        // START and LEFT are separate constants, so both are listed; TOP counts as start even in a
        // horizontal list, because the axis comes from the layout manager.
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private boolean snapToEnd() {
        return gravity == Gravity.END || gravity == Gravity.RIGHT || gravity == Gravity.BOTTOM;
    }

    /**
     * Helpers are created on first use and reused; the axis follows canScrollHorizontally, not the
     * gravity.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (!snapToStart() && !snapToEnd()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        OrientationHelper helper = helper(layoutManager);
        // Example for start: a target starting at 120 with 16 px start padding gives 104, a
        // forward scroll; for end, an edge at 900 against 1064 gives -164, a backward scroll.
        int distance = snapToStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        // Only the scrolling axis gets a value; the other entry stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if ((!snapToStart() && !snapToEnd()) || !(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = helper(layoutManager);
        if (snapToStart()) {
            int first = manager.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return null;
            }
            // 到了列表末尾时不再停靠，避免最后几个条目无法显示完整
            if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                return null;
            }
            View child = manager.findViewByPosition(first);
            if (child == null) {
                return null;
            }
            // Example: a 300 px item whose end is at 200 keeps 200 ≥ 150 visible and is chosen;
            // with its end at 100, the next item is taken.
            boolean mostlyVisible = helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0;
            // findViewByPosition may return null for first + 1, which also means no snap.
            return mostlyVisible ? child : manager.findViewByPosition(first + 1);
        }
        int last = manager.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION) {
            return null;
        }
        // The mirror of the start case: at the top of the list, no item is snapped.
        if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View child = manager.findViewByPosition(last);
        if (child == null) {
            return null;
        }
        // Example: with 1000 px of space, a 300 px item starting at 800 shows 200 ≥ 150 and is
        // chosen; starting at 900, the item before it is used.
        boolean mostlyVisible = helper.getTotalSpace() - helper.getDecoratedStart(child) >= helper.getDecoratedMeasurement(child) / 2;
        return mostlyVisible ? child : manager.findViewByPosition(last - 1);
    }
}
