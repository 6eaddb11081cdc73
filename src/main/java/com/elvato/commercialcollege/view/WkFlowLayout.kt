/*
 * Arranges its children left to right in rows and starts a new row when the next child's margin
 * box would pass the width inside the padding. onMeasure measures each visible child and applies
 * that wrap rule to size itself from the widest row and the summed row heights. onLayout applies
 * the same rule again to group children into rows, kept in three parallel lists, then places each
 * row using the gravity attribute. Both passes cast child params to MarginLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.elvato.commercialcollege.R

class WkFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ViewGroup(context, attrs, defStyle) {
    /**
     * Rows from the latest onLayout, matched by index with mLineHeight and mLineWidth; all three
     * are cleared and rebuilt on every layout pass.
     */
    protected var mAllViews: MutableList<MutableList<View>> = ArrayList()
    protected var mLineHeight: MutableList<Int> = ArrayList()
    protected var mLineWidth: MutableList<Int> = ArrayList()
    /**
     * Read once from the FlowLayoutGravity attribute, defaulting to LEFT, and compared with the
     * companion constants.
     */
    private val mGravity: Int
    /**
     * Working row; a fresh list replaces it on each wrap, so rows already stored in mAllViews are
     * not changed later.
     */
    private var lineViews: MutableList<View> = ArrayList()

    init {
        //加载自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.WkFlowLayout)
        mGravity = ta.getInt(R.styleable.WkFlowLayout_FlowLayoutGravity, LEFT)
        ta.recycle()
    }

    /**
     * All three overrides make sure every child has MarginLayoutParams, because measure and layout
     * cast to that type.
     */
    override fun generateLayoutParams(attrs: AttributeSet): ViewGroup.LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Without clearing, rows from earlier layout passes would pile up in the lists.
        mAllViews.clear()
        mLineHeight.clear()
        mLineWidth.clear()
        lineViews.clear()
        //父控件的宽度
        val width = width
        val cCount = childCount
        //行高
        var lineHeight = 0
        //行宽
        var lineWidth = 0
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            //如果已经需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - paddingLeft - paddingRight) {
                //记录当前行最大高度,所有宽度,以及所有view
                mLineHeight.add(lineHeight)
                mAllViews.add(lineViews)
                mLineWidth.add(lineWidth)
                //重置变量
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin
                lineViews = ArrayList()
                lineWidth = 0
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin)
            lineViews.add(child)
        }
        // The last row is flushed after the loop, so mAllViews holds at least one row, which is
        // empty when no child is visible.
        mLineHeight.add(lineHeight)
        mLineWidth.add(lineWidth)
        mAllViews.add(lineViews)

        //设置childView的位置
        var curL = paddingLeft
        var curT = paddingTop
        val lineNum = mAllViews.size
        for (i in 0 until lineNum) {
            lineViews = mAllViews[i]
            lineHeight = mLineHeight.get(i)
            lineWidth = mLineWidth.get(i)
            if (mGravity == LEFT) {
                curL = paddingLeft
            } else if (mGravity == CENTER) {
                // Uses the width inside padding. Example: width 500, row 300, padding 10+10
                // gives curL 100; RIGHT gives 190.
                curL = (width - paddingLeft - paddingRight - lineWidth) / 2 + paddingLeft
            } else if (mGravity == RIGHT) {
                // Aligns the row's right end with the inner right edge.
                curL = width - paddingRight - lineWidth
            }
            val lineViewCount = lineViews.size
            for (j in 0 until lineViewCount) {
                val child = lineViews.get(j)
                if (child.visibility == View.GONE) {
                    continue
                }
                val lp = child.layoutParams as MarginLayoutParams
                var left = curL + lp.leftMargin
                var top = curT + lp.topMargin
                var right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                // A child wider than the space left is cut at the right padding; its left edge
                // stays where it is.
                if (right > measuredWidth - paddingRight) {
                    right = measuredWidth - paddingRight
                }
                child.layout(left, top, right, bottom)
                // Advances by the full margin box, matching how lineWidth was summed.
                curL += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // Rows are stacked by the height of each row's tallest margin box.
            curT += lineHeight
        }
    }

    /**
     * Uses the size from the width spec as the wrap limit, because the final width is not known
     * yet.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var sizeWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val sizeHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = View.MeasureSpec.getMode(heightMeasureSpec)
        val modeWidth = View.MeasureSpec.getMode(widthMeasureSpec)
        //计算自身大小
        //记录每一行的宽度，width不断取最大宽度
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        val cCount = childCount
        for (i in 0 until cCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                // When the last child is GONE, the open row is closed here, so its width and
                // height still count.
                if (i == cCount - 1) {
                    width = Math.max(lineWidth, width)
                    height += lineHeight
                }
                continue
            }
            //测量子view的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            //得到LayoutParams
            val lp = child.layoutParams as MarginLayoutParams
            //子view占据的宽度
            var childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            //子view占据的高度
            var childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
            //换行
            if (lineWidth + childWidth > sizeWidth - paddingLeft - paddingRight) {
                //对比得到最大宽度
                width = Math.max(width, lineWidth)
                // On a wrap the finished row's height is added and the new row starts with this
                // child's box.
                lineWidth = childWidth
                //叠加当前行高度
                height += lineHeight
                //重置行高度
                lineHeight = childHeight
            } else {
                lineWidth += childWidth
                lineHeight = Math.max(lineHeight, childHeight)
            }

            //如果是最后一行
            if (i == cCount - 1) {
                // The last visible child closes its row, which adds the final row's height.
                width = Math.max(lineWidth, width)
                height += lineHeight
            }
        }
        // With EXACTLY the spec size is used as is; otherwise the size is the content plus
        // padding. For example, rows 300 and 250 wide with padding 10+10 give 320.
        sizeWidth = if (modeWidth == View.MeasureSpec.EXACTLY)
            sizeWidth
        else
            width + paddingLeft + paddingRight
        val sizeHeight2 = if (modeHeight == View.MeasureSpec.EXACTLY)
            sizeHeight
        else
            height + paddingTop + paddingBottom
        setMeasuredDimension(sizeWidth, sizeHeight2)
    }

    companion object {
        private val TAG = "FlowLayout"
        private var LEFT = 1
        private var RIGHT = 2
        private var CENTER = 3
    }
}
