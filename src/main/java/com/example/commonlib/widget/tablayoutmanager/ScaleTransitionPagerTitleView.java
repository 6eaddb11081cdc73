/*
 * Title view for style 3. The parent class blends the text color as selection moves, and this
 * class also scales the text from 1.0 up to mMinScale as its page is selected, then back down as
 * it leaves.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 随选中进度缩放并渐变颜色的标题
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale reached when the title is fully selected; an unselected title rests at 1.0.
     */
    private float mMinScale = 1.15f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);    // 实现颜色渐变
        // Example: with 1.15 and enterPercent 0.5, the scale is 0.15 × 0.5 + 1 = 1.075, and it
        // reaches 1.15 when fully entered.
        setScaleX((mMinScale - 1.0f) * enterPercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * enterPercent + 1.0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);    // 实现颜色渐变
        // The mirror of onEnter: leavePercent 0 keeps 1.15 and leavePercent 1 returns to 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * leavePercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        this.mMinScale = minScale;
    }
}
