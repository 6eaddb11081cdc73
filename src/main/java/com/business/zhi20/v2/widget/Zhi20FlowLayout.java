/*
 * Lays out child views in reading order, right to left under RTL, wrapping to a new line when the
 * next child would pass the available width. It can also fill itself with clickable label
 * TextViews built from RulerCenterTabsBean items. Spacing is read from the FlowLayoutZhi20
 * attributes at construction. onMeasure and onLayout repeat the same wrapping walk, so a change to
 * one must be matched in the other. A label click marks that label selected through clearState,
 * then reports its index to the supplied onClickItemInterface.
 */
package com.business.zhi20.v2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterTabsBean;

import java.util.List;

/**
 * FlowLayout is a view group, that has a similar behaviour of a linear layout.
 * However it allows to wrap the items to the next line, when it reaches the
 * right end of the screen.
 */
public class Zhi20FlowLayout extends ViewGroup {

    private int itemSpacing;
    private int lineSpacing;
    private boolean singleLine = false;

    public Zhi20FlowLayout(Context context) {
        this(context, null);
    }

    public Zhi20FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Zhi20FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFromAttributes(context, attrs);
    }

    @TargetApi(21)
    public Zhi20FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadFromAttributes(context, attrs);
    }

    /**
     * Picks one axis's final size from its spec. EXACTLY uses the given size and AT_MOST caps the
     * content size, so content 250 under an AT_MOST of 400 gives 250. UNSPECIFIED takes the
     * content size.
     */
    private static int getMeasuredDimension(int size, int mode, int contentSize) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(contentSize, size);
            case MeasureSpec.UNSPECIFIED:
            default:
                return contentSize;
        }
    }

    private void loadFromAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FlowLayoutZhi20, 0, 0);

        // index 1: line spacing, index 0: item spacing
        lineSpacing = array.getDimensionPixelSize(1, 0);
        itemSpacing = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    protected boolean isSingleLine() {
        return singleLine;
    }

    //动态添加控件
    public void addLabelTextView(List<RulerCenterTabsBean> mlist, final onClickItemInterface onClickItemInterface) {
        // A null or empty list returns before removeAllViews, so any labels already shown stay in
        // place.
        if (mlist == null || mlist.isEmpty()) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < mlist.size(); i++) {
            String labelName = mlist.get(i).text;
            String id = mlist.get(i).id;
            TextView costomTv = new TextView(getContext());
            LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            costomTv.setText(labelName);//设置内容
            costomTv.setPadding(Util.dip2px(getContext(), 16), Util.dip2px(getContext(), 6), Util.dip2px(getContext(), 16), Util.dip2px(getContext(), 6));
            costomTv.setBackgroundResource(R.drawable.shape_ruler_lable_bg);
            costomTv.setTextColor(Color.parseColor("#1E223B"));
            costomTv.setTextSize(13);
            // The tag holds the list index, which the click listener reads back as both the
            // highlight index and the reported position.
            costomTv.setTag(i);

            costomTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearState((int) v.getTag());
                    onClickItemInterface.onClickItem((int) v.getTag());
                }
            });
            addView(costomTv, params1);

        }
    }

    /**
     * Highlights the child at the given index and restores the default look on every other child.
     * An index matching no child, such as -1, leaves all labels unselected. Each child is cast to
     * TextView, so any child added elsewhere must also be a TextView.
     */
    public void clearState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) this.getChildAt(i);

            if (state == i) {
                view.setTextColor(getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.shape_4567eb_15dp);
            } else {
                view.setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                view.setBackgroundResource(R.drawable.shape_ruler_lable_bg);
            }
        }
    }


    protected int getItemSpacing() {
        return itemSpacing;
    }

    protected int getLineSpacing() {
        return lineSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }

        // Under RTL the start and end paddings swap sides. Positions are computed as if left to
        // right, then mirrored when each child is placed.
        boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;

        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();

        int x = paddingStart;
        int y = getPaddingTop();
        int childBottom = getPaddingTop();

        int contextualWidth = r - l - paddingEnd;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int marginStart = 0;
            int marginEnd = 0;

            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                marginStart = MarginLayoutParamsCompat.getMarginStart(marginParams);
                marginEnd = MarginLayoutParamsCompat.getMarginEnd(marginParams);
            }

            // A child that would pass contextualWidth moves to a new line at paddingStart. That
            // line's top is the previously placed child's bottom plus lineSpacing, not the bottom
            // of the tallest child on the line. With singleLine set, children keep extending past
            // the edge.
            if (!singleLine && x + marginStart + child.getMeasuredWidth() > contextualWidth) {
                x = paddingStart;
                y = childBottom + lineSpacing;
            }

            int childStart = x + marginStart;

            int childEnd = childStart + child.getMeasuredWidth();
            childBottom = y + child.getMeasuredHeight();

            if (isRtl) {
                // Mirrors the left-to-right span against contextualWidth. With contextualWidth
                // 300, childStart 10 and a width of 50, the child is laid out from 240 to 290.
                child.layout(contextualWidth - childEnd, y, contextualWidth - x - marginStart, childBottom);
            } else {
                child.layout(childStart, y, childEnd, childBottom);
            }

            // x moves past both margins, the child and itemSpacing, so the wrap test for the next
            // child already includes the gap.
            x += marginStart + marginEnd + child.getMeasuredWidth() + itemSpacing;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int contextualWidth = widthSize;

        // Under UNSPECIFIED the width is treated as unbounded, so children never wrap during
        // measurement.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST) {
            contextualWidth = Integer.MAX_VALUE;
        }

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int childBottom = y;
        int maxRight = contextualWidth - getPaddingRight();

        int usedWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Children are measured with this view's own specs, so measureChild subtracts the
            // padding and a child may span the whole content area.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childMarginStart = 0;
            int childMarginEnd = 0;

            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            if (childParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams childMarginParams = (ViewGroup.MarginLayoutParams) childParams;
                // Measurement reads leftMargin and rightMargin directly, while onLayout uses start
                // and end margins.
                childMarginStart += childMarginParams.leftMargin;
                childMarginEnd += childMarginParams.rightMargin;
            }

            if ((x + childMarginStart + child.getMeasuredWidth() > maxRight) && !isSingleLine()) {
                x = getPaddingLeft();
                y = childBottom + lineSpacing;
            }

            int childRight = x + childMarginStart + child.getMeasuredWidth();
            childBottom = y + child.getMeasuredHeight();

            // usedWidth is the largest right edge reached by any child, counting paddingLeft but
            // not paddingRight.
            if (childRight > usedWidth) {
                usedWidth = childRight;
            }

            x += childMarginStart + childMarginEnd + child.getMeasuredWidth() + itemSpacing;
        }

        int width = getMeasuredDimension(widthSize, widthMode, usedWidth);
        // Height is the bottom of the last visible child, or paddingTop when none is visible;
        // paddingBottom is not added.
        int height = getMeasuredDimension(heightSize, heightMode, childBottom);

        setMeasuredDimension(width, height);
    }

    protected void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    protected void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Only stored here, so the new value applies from the next measure and layout pass.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * Receives the list index of the tapped label.
     */
    public interface onClickItemInterface {
        void onClickItem(int position);
    }
}
