/*
 * Sets the same column-based left and right offsets as GridSpacingItemDecoration. Without
 * includeEdge, though, items get no vertical offset at all, so rows touch.
 */
package com.example.commonlib.widget.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 当表格布局时，自定义item分割边距
 */
public class GridSpacingItemDecorationNew extends RecyclerView.ItemDecoration {

    /**
     * 列数
     */
    private int spanCount;
    /**
     * 间距
     */
    private int spacing;
    /**
     * 是否包含边距
     */
    private boolean includeEdge;

    /**
     * spanCount must be above zero, because it is used as a modulus and a divisor.
     */
    public GridSpacingItemDecorationNew(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view 在adapter中的位置。
        int position = parent.getChildAdapterPosition(view);
        //求出该view在其列中所占的位置
        //例如一行有4列，position为8时求出为0，0为一列，1为两列，2位三列，3为四列
        int column = position % spanCount;

        // Only the first row gets a top offset and every item gets a bottom one, so the row gaps
        // and the top and bottom edges all equal spacing.
        if (includeEdge) {

            //四周间距相同
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // item top
            if (position < spanCount) {
                outRect.top = spacing;
            }
            //底部都添加了一个间隔
            outRect.bottom = spacing;
        } else {
            //只设置横向间距
            outRect.left = column * spacing / spanCount;
            // Example with spanCount 3 and spacing 30: left offsets are 0, 10, 20 and right
            // offsets are 20, 10, 0. Each inner gap is 30 and the outer edges are 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
    }
}
