/*
 * A popup that shows a title and runs a callback when tapped: construction inflates the layout,
 * applies the window style and fills in the title, and a tap on the content dismisses the popup
 * before running the callback.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.elvato.commercialcollege.R

class OptionSelectWindow(context: Context?, callMethod: () -> Unit, title: String) :
    PopupWindow(context) {

    val callMethod = callMethod
    val title = title

    init {
        // A null context cannot inflate the layout, so construction fails with a
        // NullPointerException instead.
        if (context != null) {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.window_option_select_layout, null, false)
            this.contentView = view
        } else
            throw NullPointerException()
        // Must come after contentView is set, because the style reads contentView's context and
        // attaches the click listener to it.
        setWindowsStyle()
        this.contentView.apply {
            this.findViewById<TextView>(R.id.tvTitle).apply {
                this.text = title
            }
        }
    }

    private fun setWindowsStyle() {
        // 配置
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true//是否可以通过空白区域点击关闭窗口
        this.isTouchable = true//window是否可以被点击
        this.isFocusable = true//获取输入焦点
        this.setBackgroundDrawable(ColorDrawable(contentView.context.resources.getColor(R.color.transparent)))
        // Dismissing first means the callback runs with the popup already closed.
        this.contentView.setOnClickListener {
            dismiss()
            callMethod()
        }
    }
}
