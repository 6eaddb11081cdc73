/*
 * Draws solid dividers between RecyclerView items. getItemOffsets reserves size pixels after each
 * item except the last, and onDraw paints a rectangle in the paint colour into exactly that gap.
 * Both methods use isLast, so the reserved space and the drawing always agree. For VERTICAL the
 * gap sits under the item and spans the parent's width inside its padding; otherwise it sits to
 * the right and spans the height.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 指定粗细和颜色的分割线（最后一项后面不画）
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    /**
     * One Paint reused on every draw, so onDraw creates no objects per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation DividerItemDecoration.VERTICAL（横线）或 HORIZONTAL（竖线）
     * @param size        粗细（px）
     * @param color       颜色值
     */
    public CustomDividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter every view counts as last, which means no gaps and no lines at all.
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children laid out at this moment are visited, so the dividers follow scrolling.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Example: child bottom 100, bottom margin 4 and size 2 give a rectangle from y
                // 104 to 106. That matches where RecyclerView places the bottom offset, outside
                // the margin.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
