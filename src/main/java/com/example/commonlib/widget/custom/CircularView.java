/*
 * A view that fills one circle, grey until setColor is called, whose diameter is the smaller side
 * inside the padding and whose centre is the middle of the padded area.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心圆点，setColor 设置颜色
 */
public class CircularView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    /**
     * Changes the paint used by onDraw and invalidates, so the next draw shows the new colour.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: 100x60 with 10 px padding gives radius min(80, 40) / 2 = 20 and centre (50,
        // 30).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
