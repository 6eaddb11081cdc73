/*
 * Exposes the item-decoration grid spacing under this package; it adds no behavior of its own.
 */
package com.example.commonlib.widget.rlvmanager;

/**
 * 网格间距：与 widget.itemDecoration.GridSpacingItemDecoration 相同
 */
public class GridSpacingItemDecoration extends com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration {

    /**
     * Passes all three arguments to the parent unchanged.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
