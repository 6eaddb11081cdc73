/*
 * Collects a login password and passes it to the method callback. Confirm with an empty field
 * shows a toast and leaves the dialog open; otherwise the dialog closes and method receives the
 * text. On show the window is set to 80% of the screen width and the keyboard is requested for the
 * password field.
 */
package com.elvato.interactiveslives.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R

/**
 * 输入密码框
 *
 */
class InputLoginPwdDialog(
    context: Context,
    val method: (pwd:String)->Unit,
) : Dialog(context) {

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        setContentView(R.layout.dialog_input_login_pwd_layout)
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val input = findViewById<EditText>(R.id.edPwd)
            if(TextUtils.isEmpty(input.text.toString())){
                Util.showTextBToast2(context,"请输入登陆密码")
                return@setOnClickListener
            }
            dismiss()

            method(findViewById<EditText>(R.id.edPwd).text.toString())
        }
    }

    @SuppressLint("CheckResult")
    override fun show() {
        super.show()
        val lp = window?.attributes
        // For example, a 1080 px wide screen gives an 864 px wide dialog.
        lp?.width = (Util.getScreenWidth(context) * 0.8f).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // The keyboard request is posted to run 300 ms later rather than inside show() itself.
        findViewById<EditText>(R.id.edPwd).postDelayed({
            Util.showKeyBoard(findViewById<EditText>(R.id.edPwd))
        }, 300)
    }
}
