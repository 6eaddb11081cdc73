/*
 * Shows a modal tip with text set through setInfo. It can only be closed with the tvOk button,
 * because back presses and outside touches are both disabled in init.
 */
package com.business.zhi20.v2.view.store.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.business.zhi20.v2.R

class BuyGoodsTipDialog (context: Context) :
    Dialog(context) {

    init {
        setContentView(R.layout.dialog_buy_goods_tip_layout)
        val dialogWindow = window
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogWindow?.setBackgroundDrawableResource(R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dismiss()
        }

    }

    /**
     * The content view is set in init, so setInfo works both before and after show.
     */
    fun setInfo(text: String) {
        findViewById<TextView>(R.id.tvInfo).text = text
    }
}
