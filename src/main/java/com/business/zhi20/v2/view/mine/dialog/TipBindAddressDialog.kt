/*
 * Shows a prompt with two buttons: the first dismisses it, and the second runs a callback set
 * through setOnClickSettingListener. That setter returns the dialog, so calls can be chained. On
 * show, the window is sized to 80% of the screen width and its content height.
 */
package com.business.zhi20.v2.view.mine.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.TextView
import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.Util

class TipBindAddressDialog(context: Context) : Dialog(context) {

    /**
     * Defaults to a no-op, so tapping the second button before a callback is set does nothing, and
     * the callback itself does not dismiss the dialog.
     */
    private var mOnClickSettingListener: () -> Unit = { }

    init {
        setContentView(R.layout.dialog_bind_address_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        findViewById<TextView>(R.id.tvOne).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvTwo).setOnClickListener { mOnClickSettingListener.invoke() }
    }

    fun setOnClickSettingListener(method: () -> Unit): TipBindAddressDialog {
        this.mOnClickSettingListener = method
        return this
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        // For example, a 1080 px wide screen gives a width of 864 px.
        attributes.width = (Util.getScreenWidth(context) * 0.8f).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
    }
}
