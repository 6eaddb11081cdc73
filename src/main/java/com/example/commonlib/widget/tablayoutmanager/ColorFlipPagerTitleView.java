/*
 * Title view for a MagicIndicator navigator whose color flips at the halfway point of a page turn,
 * with no fade. It uses the normal and selected colors held by SimplePagerTitleView.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 翻页过半时切换颜色的标题（不做渐变）
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Example: at a leavePercent of 0.3 the title keeps the selected color; at 0.5 or more it
        // turns normal.
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Mirror of onLeave: an entering title turns selected once enterPercent reaches 0.5.
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }

    /**
     * Left empty so that color changes come only from onEnter and onLeave.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
