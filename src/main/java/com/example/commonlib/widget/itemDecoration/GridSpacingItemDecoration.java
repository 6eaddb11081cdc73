/*
 * Gives each RecyclerView grid item left and right offsets by column, so every gap between columns
 * equals spacing, and with includeEdge the outer edges do too. Rows are spaced through top and
 * bottom offsets. The column comes from position % spanCount, which holds only when every item
 * spans one column.
 */
package com.example.commonlib.widget.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 当表格布局时，自定义item分割边距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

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
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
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

        // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
        // right 10, 20, 30. Each inner gap is then 10 + 20 = 30, and both outer edges are 30.
        if (includeEdge) {
            //设置四周间距，左右边距按列分配
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            //在第一行时，顶部添加一个间隔
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            //底部都添加了一个间隔
            outRect.bottom = spacing; // item bottom
        } else {
            //有四列，第一列就没有左间隔，第二列左间隔占1/4,第三列左间隔占2/4,第四列左间隔占3/4
            outRect.left = column * spacing / spanCount;
            //有四列，第一列右间隔占3/4，第二列右间隔占2/4,第三列右间隔占1/4,第四列就没有右间隔
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            //第一行顶部没有间隔，从第二行开始才添加顶部间隔
            if (position >= spanCount) {
                // Rows after the first get a top offset and no item gets a bottom one, so only the
                // gaps between rows are spaced.
                outRect.top = spacing; // item top
            }
        }
    }
}
