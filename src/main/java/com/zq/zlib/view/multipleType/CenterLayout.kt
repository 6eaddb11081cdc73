/*
 * Lays out at most one child, centred in this view, then moves it vertically. A nonzero
 * offsetValue moves it by that many pixels. Otherwise offsetLevel moves it by a number of fifths
 * of the free space above the child (positive levels) or below it (negative levels). Either way
 * the child stays inside the view's bounds. setOffsetLevel resets offsetValue to zero, so the
 * level mode takes effect again, and both setters call requestLayout so onLayout runs with the new
 * values.
 */
package com.zq.zlib.view.multipleType

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.zq.zlib.R
import kotlin.math.abs

/**
 * 居中布局
 */
class CenterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 层级总共数为5
         */
        private const val TOTAL_LEVEL = 5
    }

    /**
     * 偏移层级,位移的终点
     */
    private var offsetLevel = 0

    /**
     * 偏移的具体值
     */
    private var offsetValue = 0F

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CenterLayout)
        offsetLevel = typedArray.getInt(R.styleable.CenterLayout_offset, 0)
        offsetValue = typedArray.getDimension(R.styleable.CenterLayout_offset_value, 0F)
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 1) {
            val child = getChildAt(0)
            //获取子View的宽高
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            //获取布局的宽高
            val viewHeight = measuredHeight
            val viewWidth = measuredWidth

            // Integer division is used here, so an odd leftover size rounds down.
            val left = viewWidth / 2 - childWidth / 2
            var top = viewHeight / 2 - childHeight / 2
            val right = left + childWidth
            var bottom = top + childHeight

            // A nonzero pixel value takes precedence over the level, and a level of 0 leaves the
            // child centred.
            if (offsetValue == 0F) {
                //通过偏移层级值计算

                //总层级
                val totalLevel = TOTAL_LEVEL

                when {

                    offsetLevel >= 1 -> {
                        //说明向上位移

                        if (top != 0) {
                            // Example: viewHeight 1000 and childHeight 200 give top 400, so one
                            // level is 80. offsetLevel 2 then moves the child up 160, to top 240.
                            // At level 5 it reaches the top edge.
                            val level = top / totalLevel

                            val offset = level * offsetLevel

                            top -= offset
                            bottom -= offset
                        }

                    }
                    offsetLevel < 0 -> {
                        //说明向下位移
                        //剩余距离
                        val remainingDistance = viewHeight - bottom

                        if (bottom != viewHeight) {
                            // Example: bottom 600 in a 1000-high view leaves 400 below, so one
                            // level is 80. offsetLevel -5 moves the child down 400, until its
                            // bottom touches the view's bottom.
                            val level = remainingDistance / totalLevel

                            val offset = level * abs(offsetLevel)

                            top += offset
                            bottom += offset
                        }
                    }
                }
            } else {
                //直接通过偏移值计算

                when {
                    offsetValue > 0 -> {
                        //说明向上位移

                        var offset = offsetValue

                        // The offset is clamped to top so the child never moves above the view.
                        // For example, a value of 500 with top 400 moves it up only 400.
                        if (offset > top) {
                            offset = top.toFloat()
                        }

                        top -= offset.toInt()
                        bottom -= offset.toInt()
                    }

                    else -> {
                        //说明向下位移

                        //绝对值
                        var offset = abs(offsetValue)
                        //剩余距离
                        val remainingDistance = viewHeight - bottom
                        // The offset is clamped to the free space below, so the child's bottom
                        // never passes the view's bottom.
                        if (offset > remainingDistance) {
                            offset = remainingDistance.toFloat()
                        }

                        top += offset.toInt()
                        bottom += offset.toInt()
                    }
                }
            }

            child.layout(left, top, right, bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Throws during measurement if more than one child is added.
        if (childCount > 1) {
            throw RuntimeException("子View最大数量为一")
        } else if (childCount == 1) {
            val child = getChildAt(0)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * 设置位移层级
     */
    fun setOffsetLevel(level: Int) {
        var offsetLevel = level
        // Clamps the level to the range -5..5, because the level mode only divides the free space
        // into TOTAL_LEVEL parts.
        if (offsetLevel < -TOTAL_LEVEL) {
            offsetLevel = -TOTAL_LEVEL
        } else if (offsetLevel > TOTAL_LEVEL) {
            offsetLevel = TOTAL_LEVEL
        }

        this.offsetLevel = offsetLevel
        this.offsetValue = 0F

        requestLayout()
    }


    /**
     * 需要位移的具体值
     * 大于0为向上，小于0为向下
     */
    fun setOffsetValue(offsetValue: Float) {
        // Passing 0 here switches back to the level mode, using whatever offsetLevel is currently
        // set.
        this.offsetValue = offsetValue
        requestLayout()
    }

}
