/*
 * A small popup offering delete and, optionally, edit actions for a note. The init block inflates
 * the layout, applies window settings and wires the touch handlers, in that order, because both
 * later steps look up views inside contentView. Each action row shows a pressed background while a
 * finger is down, then clears it and runs its callback when the finger lifts. Callers supply those
 * callbacks through the two setters.
 */
package com.elvato.commercialcollege.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.elvato.commercialcollege.R

class NotesActionOptionPopupWindow(context: Context, var isHideEdit:Boolean = false) : PopupWindow(context) {
    /**
     * Both callbacks start as no-ops, so lifting a finger before a setter has been called does
     * nothing beyond resetting the background.
     */
    private var mOnDeleteListener:()->Unit = {}
    private var mOnEditListener:()->Unit = {}

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_note_option_layout, null, false)
        setWindowsStyle()
        initListener()
    }

    private fun initListener() {
        //删除
        contentView.findViewById<TextView>(R.id.tvDelete).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                getContentView().findViewById<TextView>(R.id.tvDelete).setBackgroundResource(R.drawable.shape_popup_note_bg_top)
            }else if (event.action == MotionEvent.ACTION_UP) {
                getContentView().findViewById<TextView>(R.id.tvDelete).setBackgroundResource(R.color.transparent)
                mOnDeleteListener()
            }
            true
        }

        //编辑
        contentView.findViewById<TextView>(R.id.tvEdit).setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                getContentView().findViewById<TextView>(R.id.tvEdit).setBackgroundResource(R.drawable.shape_popup_note_bg_bottom)
            }else if (event.action == MotionEvent.ACTION_UP) {
                getContentView().findViewById<TextView>(R.id.tvEdit).setBackgroundResource(R.color.transparent)
                mOnEditListener()
            }
            true
        }
    }

    private fun setWindowsStyle(){
        // A background drawable is set below together with outside-touchable and focusable, so the
        // popup can be dismissed by a tap outside it.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(contentView.context.resources.getColor(R.color.transparent)))
        // isHideEdit is read only here, during construction. Assigning it afterwards neither hides
        // nor restores the edit row.
        if (isHideEdit) {
            contentView.findViewById<TextView>(R.id.tvEdit).visibility = View.GONE
        }
    }

    fun setOnDeleteListener(method:()->Unit){
        mOnDeleteListener = method
    }

    fun setOnEditListener(method:()->Unit){
        mOnEditListener = method
    }
}
