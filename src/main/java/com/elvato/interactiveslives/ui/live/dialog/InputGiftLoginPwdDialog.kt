/*
 * Shows a password-entry dialog and hands the entered text to the `method` callback. Cancel only
 * dismisses it. Confirm rejects empty input, otherwise dismisses and passes the text on. `show`
 * makes the window 80% of the screen width and opens the keyboard on the field after a short
 * delay.
 */
package com.elvato.interactiveslives.ui.live.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R

class InputGiftLoginPwdDialog(context: Context, val method: (loginPwd: String) -> Unit): Dialog(context) {

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.dialog_input_gift_login_pwd_layout)
        initListener()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // `isEmpty` only catches zero-length text, so a password of spaces is accepted. On
            // empty input a toast appears, the dialog stays open and the callback does not run.
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.edPwd).text.toString())) {
                Util.showTextBToast2(context, "请输入支付密码")
                return@setOnClickListener
            }
            // The dialog is dismissed before the callback runs, and the text is then read again
            // from the field.
            dismiss()
            method.invoke(findViewById<EditText>(R.id.edPwd).text.toString())
        }
    }

    @SuppressLint("CheckResult")
    override fun show() {
        super.show()
        val window = window
        val lp = window?.attributes
        // For example, a 1080-pixel-wide screen gives a width of 864 pixels, and the height
        // follows the content.
        lp?.width = (Util.getScreenWidth(context) * 0.8f).toInt() //宽高可设置具体大小
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // The keyboard is requested 300 ms after the dialog appears.
        findViewById<EditText>(R.id.edPwd).postDelayed({
            Util.showKeyBoard(findViewById<EditText>(R.id.edPwd))

        }, 300)

    }

}
