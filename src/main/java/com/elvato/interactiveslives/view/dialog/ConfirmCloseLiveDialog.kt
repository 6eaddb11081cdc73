/*
 * Asks the user to confirm forcibly closing the live stream. Cancel just closes it; confirm closes
 * it and opens an InputLoginPwdDialog with the same method callback, so method runs only once a
 * password is entered there.
 */
package com.elvato.interactiveslives.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R

/**
 * 强制关闭直播提示框
 *
 */
class ConfirmCloseLiveDialog(
    context: Context,
    val method: (pwd:String)->Unit,
) : Dialog(context) {

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.dialog_mandatory_live_layout)
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // This dialog is dismissed first and the password dialog is shown after, so only one of
        // the two is on screen.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dismiss()
            InputLoginPwdDialog(context,method).show()
        }
    }

    override fun show() {
        super.show()
        val lp = window?.attributes
        lp?.width = (Util.getScreenWidth(context) * 0.8f).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }
}
