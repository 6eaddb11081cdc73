/*
 * Animates two balls on opposite sides of one circular orbit. Their position comes from wall-clock
 * time since construction, not from a frame count, so the speed holds when frames drop. onDraw
 * schedules the next frame only while the view is shown, and onVisibilityChanged restarts the
 * loop.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画：两个小球绕中心旋转（显示时才转动）
 */
public class TwoBallRotationProgressBar extends View {

    /**
     * One full turn every 1000 ms.
     */
    private static final long PERIOD = 1000;

    private final Paint paintOne = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintTwo = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;

    public TwoBallRotationProgressBar(Context context) {
        this(context, null);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoBallRotationProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintOne.setColor(0xFF4567EB);
        paintTwo.setColor(0xFFFE8739);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ballRadius = Math.min(getWidth(), getHeight()) / 8f;
        // The orbit leaves room for the ball; in a 40 px square the ball radius is 5 and the orbit
        // 15, so the ball's edge just reaches the view edge.
        float orbit = Math.min(getWidth(), getHeight()) / 2f - ballRadius;
        // Elapsed time modulo the period maps onto 0 to 2π; 250 ms in gives π/2, a quarter turn.
        double angle = 2 * Math.PI * ((System.currentTimeMillis() - startTime) % PERIOD) / PERIOD;
        float dx = (float) (orbit * Math.cos(angle));
        float dy = (float) (orbit * Math.sin(angle));
        canvas.drawCircle(cx + dx, cy + dy, ballRadius, paintOne);
        // Mirroring the offset through the centre puts the second ball directly opposite the
        // first.
        canvas.drawCircle(cx - dx, cy - dy, ballRadius, paintTwo);
        // When the view is not shown the frame loop stops, and it resumes only through a new
        // invalidate.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarts drawing, which re-enters the frame loop in onDraw.
            invalidate();
        }
    }
}
