/*
 * Shows a horizontal row of small RadioButtons, one per page of a bound ViewPager, and gives the
 * current page's button the "select" background and the others the "normal" one. bind() moves the
 * single page-change listener onto the new pager, sets the rounded container background and
 * rebuilds the buttons from the adapter. After that, onPageSelected stores the new index in
 * selectPosition and restyles every child. The adapter must be set before bind(), or initView
 * throws. The number of buttons is only rebuilt through bind().
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

/**
 * 说明：ViewPager指示器
 */

public class ViewPagerIndicator extends RadioGroup {


    public ViewPagerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Horizontal so the buttons line up as a single row.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    private ViewPager viewPager;
    private int selectPosition;
    /**
     * One shared listener instance, so bind() can detach exactly this object from a previously
     * bound pager.
     */
    private final CallOnPageChangeListener pageChangeListener = new CallOnPageChangeListener();

    //圆形指示点
    private RadioButton getIndicatorView() {
        RadioButton item = new RadioButton(getContext());
        // Removing the button drawable hides the radio circle, so only the background set in
        // setIndicatorStyle shows, on a 20dp by 4dp item.
        item.setButtonDrawable(null);
        RadioGroup.LayoutParams LayoutParams = new RadioGroup.LayoutParams(Util.dip2px(20), Util.dip2px(4));
        //设置宽高
        item.setLayoutParams(LayoutParams);
        return item;
    }

    /**
     * removeAllViews first keeps a repeated bind() from appending a second set of buttons; an
     * adapter with zero items leaves the group empty.
     */
    private void initView() {
        if (this.viewPager.getAdapter() != null) {
            int count = this.viewPager.getAdapter().getCount();
            selectPosition = this.viewPager.getCurrentItem();
            removeAllViews();
            for (int i = 0; i < count; i++) {
                addView(getIndicatorView());
            }
            //设置当前指示点的样式
            setIndicatorStyle();
        } else {
            throw new RuntimeException("未设置adapter");
        }
    }

    private void setIndicatorStyle() {
        // For example, with 4 children and selectPosition 2, only the third child gets the select
        // drawable.
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setBackgroundResource(i == selectPosition ?
                    R.drawable.shape_rect_circle_bead_select : R.drawable.shape_rect_circle_bead_normal);
        }
    }


    /**
     * 绑定ViewPager
     *
     * @param viewPager
     */
    public void bind(ViewPager viewPager) {
        // Without this, the old pager would keep moving the selection of this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(pageChangeListener);
        //背景圆角矩形
        setBackgroundResource(R.drawable.shape_rect_corners_10);
        initView();
    }

    //滑动监听
    class CallOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Store the index before restyling, since setIndicatorStyle reads selectPosition.
            selectPosition = i;
            setIndicatorStyle();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


}
