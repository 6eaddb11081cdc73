/*
 * Draws a light grey divider one pixel tall across the width its parent offers, because onMeasure
 * forces the height to 1.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

class WkSplitLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    init {
        setBackgroundColor(Color.parseColor("#E5E5E5"))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newHeightSpec = View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY)
        setMeasuredDimension(widthMeasureSpec, newHeightSpec)
    }

}
