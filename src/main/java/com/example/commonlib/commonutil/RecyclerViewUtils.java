/*
 * Three ways to bring a RecyclerView item into view: a smooth scroll that stops once the item is
 * visible, a smooth scroll that aligns it with the start edge, and an immediate jump that puts it
 * at the top when the layout is linear.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView 滚动到指定位置
 */
public class RecyclerViewUtils {

    /**
     * 平滑滚动，使 position 可见
     */
    public static void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // Stops as soon as the item is visible, so it can end up at the bottom edge.
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * 平滑滚动，使 position 置顶
     */
    public static void smoothMoveToPosition2(LinearLayoutManager layoutManager, Context context, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                // Aligns the item's start with the list's start instead of the nearest edge.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // The layout manager must be attached to a RecyclerView for the scroller to run.
        layoutManager.startSmoothScroll(scroller);
    }

    /**
     * 直接滚动到 position 并置顶（无动画）
     */
    public static void smoothMoveToPosition3(RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
