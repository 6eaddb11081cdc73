/*
 * Draws a seek bar with a thin track and a dot at every progress step behind the standard thumb.
 * Each constructor converts the dp sizes to pixels once through initPaint. onDraw paints the track
 * and dots before handing over to the base drawing, and onMeasure records the thumb's intrinsic
 * size.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatSeekBar
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import com.elvato.commercialcollege.R

/**
 * SeekBar 修改刻度
 * */
class RaeSeekBar : AppCompatSeekBar {

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    private val mTickMarkTitlePaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

    /**
     * 刻度的文字大小
     */
    private var mTickMarkTitleTextSize = 18f

    /**
     * 刻度标题相对于刻度的偏移量
     */
    private var mOffsetY = 40f

    /**
     * 刻度线的高度
     */
    private var mLineHeight = 10

    private var mThumbWidth: Int = 0
    private var mThumbHeight: Int = 0
    private val mRect = Rect()
    /**
     * Secondary constructor bodies run after property initializers, so the fields still hold dp
     * values here; calling this again would scale them a second time.
     */
    protected fun initPaint() {
        mTickMarkTitleTextSize = dpToPx(mTickMarkTitleTextSize).toFloat()
        mOffsetY = dpToPx(mOffsetY).toFloat()
        mLineHeight = dpToPx(mLineHeight.toFloat())
        mTickMarkTitlePaint.textAlign = Paint.Align.CENTER
        mTickMarkTitlePaint.color = ContextCompat.getColor(context, R.color.text_color_2)
    }

    /**
     * Scales by the current display density and truncates toward zero, e.g. 1.5dp at density 2.75
     * gives 4.125, so 4px.
     */
    protected fun dpToPx(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        ).toInt()
    }

    protected override fun onDraw(canvas: Canvas) {
        val maxProgress = max
        val w = width
        val h = height / 2
        mRect.left = paddingLeft
        mRect.right = w - paddingRight
        // The track is a band 2dp high that starts 1dp above the vertical midline and spans the
        // width inside the padding.
        mRect.top = h - dpToPx(1f)
        mRect.bottom = mRect.top + dpToPx(2f)
        canvas.drawRect(mRect, mTickMarkTitlePaint)

        val lineW = mRect.right - mRect.left
        //绘制刻度线
        for (i in 0..maxProgress) {
            // Integer maths spreads max+1 dots evenly between the two padding edges; e.g. width
            // 300, paddings 10 and max 4 give lineW 280 and x = 10, 80, 150, 220, 290.
            val x = paddingLeft + lineW * i / maxProgress
            //绘制刻度
            mRect.top = h - mLineHeight / 2
            mRect.bottom = h + mLineHeight / 2
            mRect.left = x
            mRect.right = x + dpToPx(1.5f)
            // Each dot has a 3dp radius and is centred on x, midway through a band mLineHeight
            // tall around the midline h.
            canvas.drawCircle(
                x.toFloat(),
                (mRect.top + (mRect.bottom - mRect.top) / 2).toFloat(),
                dpToPx(3f).toFloat(),
                mTickMarkTitlePaint
            )
        }
        // Called last so the base progress and thumb are drawn over the track and dots.
        super.onDraw(canvas)
    }

    @Synchronized
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The thumb size is read after the base measurement; the measured width and height are
        // then set again.
        mThumbWidth = thumb.intrinsicWidth
        mThumbHeight = thumb.intrinsicHeight
        val withMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMeasureSpec = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = measuredWidth
        val heightSize = measuredHeight
        val newWidth = MeasureSpec.makeMeasureSpec(widthSize, withMode)
        val newHeight = MeasureSpec.makeMeasureSpec(heightSize, heightMeasureSpec)
        setMeasuredDimension(newWidth, newHeight)
    }
}
