/*
 * Draws a pill-shaped toggle whose only state is the checked flag. onClick and setOncheck both set
 * that flag and invalidate. onDraw reads it to choose the track colour and which side the thumb
 * sits on. Size defaults to a fixed dp box unless the parent's measure spec overrides it.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，状态变化时回调 OnCheckedChangeListener；setOncheck 设置状态（不回调）
 */
public class MyClickButton extends View implements View.OnClickListener {

    private static final int COLOR_ON = 0xFF4567EB;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyClickButton myButton, boolean isCheck);
    }

    public MyClickButton(Context context) {
        this(context, null);
    }

    public MyClickButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * No listener is notified here, so state set from data does not echo back through the
     * callback.
     */
    public void setOncheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped and a redraw queued before the listener runs, so the listener
        // already sees the new value.
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 48 by 28 dp, capped or replaced by the parent's measure spec; at
        // density 2 that asks for 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb sits inside the track with a gap of one fourteenth of the height; at height 56
        // the track radius is 28 and the thumb radius 24.
        float thumbRadius = radius - h / 14f;
        // The thumb centre is one track radius in from the right edge when checked and from the
        // left edge when not.
        float cx = checked ? w - radius : radius;
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
