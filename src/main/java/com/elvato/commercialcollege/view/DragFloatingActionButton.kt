/*
 * Moves the button under a dragging finger, keeps it inside its parent, and treats a gesture that
 * never leaves the touch slop as a click. onTouchEvent decides between drag and tap by the
 * distance from the down point. It moves the button by the raw-coordinate change between events,
 * and it clicks only on an up that followed no drag.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration

/**
 * 可以拖动的悬浮按钮: 手指拖动时跟着移动(不出父布局), 没拖动就当作点击
 */
class DragFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var isDrag = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDrag = false
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = downRawX
                lastRawY = downRawY
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag starts once either axis strays past the slop from the down point. With a
                // slop of 24 px, a 20 px wobble stays a tap. Movement made before the slop was
                // crossed is not replayed.
                if (!isDrag && (Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop)) {
                    isDrag = true
                    isPressed = false
                }
                if (isDrag) {
                    val parentView = parent as? View
                    // Raw screen coordinates keep the change independent of the button's own
                    // movement under the finger.
                    var newX = x + event.rawX - lastRawX
                    var newY = y + event.rawY - lastRawY
                    if (parentView != null) {
                        // The position is clamped to 0..(parent size minus button size). A parent
                        // 1080 px wide and a button 168 px wide give 0..912; a parent narrower
                        // than the button pins it at 0.
                        newX = Math.max(0f, Math.min(newX, (parentView.width - width).toFloat()))
                        newY = Math.max(0f, Math.min(newY, (parentView.height - height).toFloat()))
                    }
                    x = newX
                    y = newY
                    // its word, laid over it in the same parent, moves with it
                    if (parentView is ViewGroup) for (i in 0 until parentView.childCount) {
                        val over = parentView.getChildAt(i)
                        if (over !== this && over.left == left && over.top == top) { over.translationX = translationX; over.translationY = translationY }
                    }
                }
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (!isDrag) {
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                isPressed = false
            }
        }
        // Every event is consumed, so the parent never receives this gesture.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
