/*
 * Lays out items as wrapping rows inside the padding, and each row is as tall as its tallest item
 * including margins.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子项从左到右排, 一行放不下就换行; 列表随内容撑高, 自身不滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning true lets RecyclerView run this layout while it measures, so a wrap_content list
     * gets the combined height of all rows.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out on every pass and none is recycled off-screen, so the current
        // views are scrapped first and fetched again by position.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // 放不下就换到下一行
            if (x + width > right && x > left) {
                // This branch runs only when the item would cross the right edge and the row
                // already holds an item (x > left), so a first item wider than the row stays on
                // that row instead of leaving an empty row above it. Example: left 0, right 300,
                // widths 120, 120, 120 put x at 0, 120 and 240; then 240 + 120 > 300, so the third
                // item starts a new row lowered by the first row's height.
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
