/*
 * Shows a prompt whose confirm button runs a callback set through the chainable
 * setOnClickConfirmListener; on show, the window takes 80% of the screen width and wraps its
 * content height.
 */
package com.business.zhi20.v2.view.mine.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.Util

class TipBindPhoneDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_tip_bind_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // The click lambda reads mClickConfirmListener at click time, so the listener set after
        // construction is the one invoked.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { mClickConfirmListener.invoke() }
    }

    /**
     * Defaults to a no-op, and confirming does not dismiss the dialog unless the callback does.
     */
    private var mClickConfirmListener: () -> Unit = {}

    fun setOnClickConfirmListener(method: () -> Unit): TipBindPhoneDialog {
        this.mClickConfirmListener = method
        return this
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes.apply {
            width = (Util.getScreenWidth(context) * 0.8f).toInt()//设置dialog默认宽度为手机屏幕的比例
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = attributes
    }

}
