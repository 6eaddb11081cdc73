/*
 * Builds a vertical list of speed labels in code and keeps the chosen one highlighted. Each label
 * carries its speed as a Float tag. updateColors compares every tag with the speed field, so any
 * change to speed must be followed by updateColors. A click on a label stores the speed,
 * recolours, hides the panel and then notifies the listener; a click elsewhere on the panel only
 * hides it.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 横屏播放时的倍速面板：0.5、1、1.25、1.5、2 倍速，选中后回调并隐藏自己
 */
public class VideoLandscapeSpeedView extends LinearLayout {

    /**
     * Listed fastest first, which is also the top-to-bottom order of the labels.
     */
    private static final float[] SPEEDS = {2.0f, 1.5f, 1.25f, 1.0f, 0.5f};
    private static final int COLOR_SELECTED = 0xFF4567EB;

    private VideoPlayLandscapeSpeed videoPlayLandscapeSpeed;
    /**
     * Starts at 1.0, so the 1.0X label is highlighted from the start.
     */
    private float speed = 1.0f;

    public interface VideoPlayLandscapeSpeed {
        void getVideoPlayLandscapeSpeed(float speed);
    }

    public VideoLandscapeSpeedView(Context context) {
        this(context, null);
    }

    public VideoLandscapeSpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLandscapeSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        // 点空白处关闭
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (final float s : SPEEDS) {
            TextView item = new TextView(context);
            // The label is the float's string form plus X, for example 1.25X and 2.0X.
            item.setText(s + "X");
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // The tag holds the speed boxed as a Float, which updateColors unboxes for the
            // comparison.
            item.setTag(s);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    speed = s;
                    updateColors();
                    // The panel hides before the callback runs, so the listener is free to show it
                    // again.
                    setVisibility(GONE);
                    if (videoPlayLandscapeSpeed != null) {
                        videoPlayLandscapeSpeed.getVideoPlayLandscapeSpeed(s);
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateColors();
    }

    private void updateColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The comparison is exact float equality, so setSpeed with a value not in the list,
            // such as 0.75, leaves every label white.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(((Float) child.getTag()) == speed ? COLOR_SELECTED : Color.WHITE);
            }
        }
    }

    /**
     * 当前倍速（在别处改了倍速时同步面板的选中项）
     */
    public void setSpeed(float speed) {
        // Only the highlight changes; the listener is not called.
        this.speed = speed;
        updateColors();
    }

    public float getSpeed() {
        return speed;
    }

    public void setVideoPlaySpeed(VideoPlayLandscapeSpeed videoPlayLandscapeSpeed) {
        this.videoPlayLandscapeSpeed = videoPlayLandscapeSpeed;
    }
}
