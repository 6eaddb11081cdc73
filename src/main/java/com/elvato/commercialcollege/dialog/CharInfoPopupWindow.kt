/*
 * Shows a popup holding a date and a time string. The constructor inflates the layout and installs
 * it as the content view before styling, because the styling step reads the context from that
 * view. The popup wraps its content and sits on a transparent background.
 */
package com.elvato.commercialcollege.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.elvato.commercialcollege.R

//监听图标是显示的详情popup
class CharInfoPopupWindow(context: Context, var date:String, var time:String) : PopupWindow(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_chart_info_layout,null,false)
        contentView = view
        // Must run after contentView is assigned, since setWindowsStyle takes the context from
        // contentView inside apply.
        setWindowsStyle()

        view.findViewById<TextView>(R.id.tvDate).text = date
        view.findViewById<TextView>(R.id.tvTime).text = time
    }

    private fun setWindowsStyle() {
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView.apply {
            this@CharInfoPopupWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        }
    }
}
