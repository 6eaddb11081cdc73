/*
 * A RecyclerView whose onTouchEvent always returns false, so it never consumes touch events and
 * leaves them to its parent.
 */
package com.elvato.interactiveslives.view.reward

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class GetRewardListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {


    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
