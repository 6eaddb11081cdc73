/*
 * Resolves which adapter position a RecyclerView is resting on, using a position the caller
 * already has or, failing that, scanning the attached children for the one whose leading edge is
 * nearest the padding.
 */
package com.example.commonlib.gravitysnaphelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 当前停靠的条目
 */
public class ViewUtils {

    /**
     * position 有效时直接返回；否则（如条目比列表宽，没有完全可见的条目）返回左/上边最靠近列表起点的条目位置，
     * 没有条目时返回 0
     */
    public static int getCurrentPosition(RecyclerView recyclerView, int position) {
        if (position != RecyclerView.NO_POSITION) {
            return position;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return 0;
        }
        boolean horizontal = manager.canScrollHorizontally();
        // Stays 0 if every child lookup returns null.
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int start = horizontal ? manager.getDecoratedLeft(child) - recyclerView.getPaddingLeft()
                    : manager.getDecoratedTop(child) - recyclerView.getPaddingTop();
            // Edges before and after the padding count alike, e.g. starts of -200, 100 and 400
            // give distances 200, 100 and 400, so the second child wins.
            int distance = Math.abs(start);
            // Strict comparison keeps the earlier child on a tie.
            if (distance < bestDistance) {
                bestDistance = distance;
                // Converts the child index into its adapter position, which is what callers
                // receive.
                best = manager.getPosition(child);
            }
        }
        return best;
    }
}
