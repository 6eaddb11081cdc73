/*
 * An ImageView the user can drag up and down inside its parent, which still reports a tap as a
 * click. The touch listener moves the view by the finger's vertical change, keeps it between 0 and
 * the parent's height minus the view's height, and calls performClick on release only if no move
 * happened.
 */
package com.elvato.interactiveslives.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.example.commonlib.commonutil.Util

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * 可上下拖动的悬浮按钮
 */
class LiveDragFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        setOnTouchListener(ProceOnTouchEvent())
    }


    /**
     * View.OnTouchListener
     */
    inner class ProceOnTouchEvent : View.OnTouchListener {

        /**
         * The raw Y from the last accepted event. ACTION_DOWN and each accepted move set it, and
         * ACTION_UP resets it.
         */
        var oldY = 0f
        var isMove: Boolean = false

        /**
         * The parent is cached on the first touch. The cast throws if the parent is not a
         * ViewGroup.
         */
        var vg: ViewGroup? = null
        var maxY = -1


        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val y = event.rawY
            if (vg == null) {
                vg = v.parent as ViewGroup
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                isMove = false
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Deltas of 1 dp or less return early without updating oldY, so small moves add up
                // until together they pass the threshold.
                if (abs(y - oldY) > Util.dip2px(1f)) {
                    // Example: view y = 200, oldY = 500 and rawY = 530 give now = 230.
                    var now = y - oldY + this@LiveDragFloatingActionButton.y
                    if (now < 0) {
                        now = 0f
                    }
                    // 不超出父布局底部
                    maxY = vg!!.height - this@LiveDragFloatingActionButton.height
                    if (now > maxY) {
                        now = maxY.toFloat()
                    }
                    this@LiveDragFloatingActionButton.y = now
                    isMove = true
                } else {
                    return true
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                oldY = 0.0f
                if (!isMove) {
                    this@LiveDragFloatingActionButton.performClick()
                    return true
                }
                return true
            } else {
                return true
            }
            // Reached only after ACTION_DOWN, which sets the drag baseline, and after an accepted
            // move.
            oldY = y
            return true
        }

    }

}
