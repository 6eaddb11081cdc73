/*
 * Shows a single line of text that scrolls as a marquee. isFocused always returns true, so the
 * marquee runs without the view really holding focus. init sets the repeat limit to Int.MAX_VALUE,
 * and setRepeatCount can change it later.
 */
package com.elvato.interactiveslives.ui.live.view

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.util.AttributeSet

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setRepeatCount(Int.MAX_VALUE)
    }

    override fun isFocused(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    fun setRepeatCount(limit: Int) {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = true
        marqueeRepeatLimit = limit
        isFocusableInTouchMode = true
    }

}
