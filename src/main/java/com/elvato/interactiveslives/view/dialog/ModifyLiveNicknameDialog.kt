/*
 * Lets the user edit a nickname, prefilled with the given value, and reports the outcome through
 * two callbacks. Cancel calls cancelCall, confirm calls confirmCall with the non-empty text, and
 * each then dismisses the dialog; an empty nickname only shows a toast. A text watcher hides the
 * clear icon while the field is empty, and tapping the clear icon empties the field.
 */
package com.elvato.interactiveslives.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R

/**
 * 更换昵称
 *
 */
class ModifyLiveNicknameDialog(
    nickname: String,
    context: Context,
    val confirmCall: (nickname: String) -> Unit,
    val cancelCall: () -> Unit,
) : Dialog(context) {

    init {
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_modify_live_niackname_layout)
        initListener()
        // The text is set after the watcher is attached, so the clear icon's visibility already
        // matches the prefilled nickname.
        findViewById<EditText>(R.id.edInput).setText(nickname)
    }

    private fun initListener() {
        findViewById<EditText>(R.id.edInput).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.isEmpty()){
                    findViewById<ImageView>(R.id.imgClear).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.imgClear).visibility = View.VISIBLE
                }
            }
        })
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            cancelCall()
            dismiss()
        }
        findViewById<ImageView>(R.id.imgClear).setOnClickListener {
            // Clearing the text triggers the watcher, which then hides this icon.
            findViewById<EditText>(R.id.edInput).setText("")
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val nickname = findViewById<EditText>(R.id.edInput).text.toString()
            if (TextUtils.isEmpty(nickname)){
                Util.showTextBToast2(context,"昵称不能为空")
                return@setOnClickListener
            }
            confirmCall(nickname)
            dismiss()
        }
    }

    @SuppressLint("CheckResult")
    override fun show() {
        super.show()
        val lp = window?.attributes
        lp?.width = (Util.getScreenWidth(context) * 0.8f).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        // The keyboard is requested 300 ms after the dialog is shown, not during show() itself.
        findViewById<EditText>(R.id.edInput).postDelayed({
            Util.showKeyBoard(findViewById<EditText>(R.id.edInput))
        }, 300)
    }
}
