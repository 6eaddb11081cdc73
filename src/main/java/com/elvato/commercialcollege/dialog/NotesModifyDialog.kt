/*
 * A modal dialog for writing or editing a note, prefilled with the given text. A counter shows the
 * current length out of 1000 and is refreshed after every edit. Cancel dismisses the dialog and
 * then runs its callback. Save only hands the current text to its callback.
 */
package com.elvato.commercialcollege.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

class NotesModifyDialog(context: Context, var text:String = "") : Dialog(context, 0) {
    private var mOnClickSaveListener:(content:String)->Unit = {}
    private var mOnClickCancelListener:()->Unit = {}

    init {
        setContentView(R.layout.dialog_notes_modify_layout)
        window?.setWindowAnimations(R.style.CommonDialogAnim)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // The width is 80% of the screen width, truncated; for example 1080 px gives 864. The `!!`
        // throws if the dialog has no window.
        window?.attributes!!.width = (Util.getScreenWidth(context) * 0.8).toInt()
        findViewById<EditText>(R.id.edInput).setText(text)
        // Places the cursor after the prefilled text so typing appends to it.
        findViewById<EditText>(R.id.edInput).setSelection(text.length)
        findViewById<TextView>(R.id.tvProgress).text = "${text.length}/1000"
        initListener()
    }

    private fun initListener(){
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
            mOnClickCancelListener()
        }
        // Save does not dismiss the dialog. The callback must close it if that is wanted.
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            mOnClickSaveListener(findViewById<EditText>(R.id.edInput).text.toString())
        }
        findViewById<EditText>(R.id.edInput).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // The 1000 is only displayed here; nothing in this class stops input beyond it.
                findViewById<TextView>(R.id.tvProgress).text = "${s!!.length}/1000"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    fun setOnClickCancelListener(method:()->Unit){
        mOnClickCancelListener = method
    }

    fun setOnClickSaveListener(method:(content:String)->Unit){
        mOnClickSaveListener = method
    }
}
