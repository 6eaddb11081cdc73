/*
 * Draws download progress as a gray disc with a blue pie wedge that starts at the top and grows
 * clockwise; setSweepAngle converts a percentage to degrees and setGaryBgColor recolours the disc,
 * each calling invalidate to redraw.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DownloadProView : View {
    private var garyBgColor: Int = Color.parseColor("#3D3D3D")
    private var mWidth: Int = 400
    private var mHeight: Int = 400
    private var sweepAngle: Float = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    private var garyPaint = Paint().apply {
        color = garyBgColor
    }
    private var bluePaint = Paint().apply {
        color = Color.parseColor("#4567EB")
    }

    init {
        garyPaint.isAntiAlias = true
        garyPaint.isDither = true
        bluePaint.isAntiAlias = true
        bluePaint.isDither = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The disc is centred with radius half the height, while the wedge fills the whole
        // width-by-height box, so the two line up only when the view is square.
        canvas?.drawCircle(mWidth / 2f, mHeight / 2f, mHeight / 2f, garyPaint)
        canvas?.drawArc(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), 270f, sweepAngle, true, bluePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured sizes replace the 400-pixel defaults before drawing.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    fun setGaryBgColor(color: String) {
        garyBgColor = Color.parseColor(color)
        garyPaint.color = garyBgColor
        invalidate()
    }

    fun setSweepAngle(downloadPro: Int) {
        // 3.6 degrees per unit maps 0 to 100 onto a full turn, e.g. 50 gives 180f.
        sweepAngle = 3.6f * downloadPro
        invalidate()
    }

}
