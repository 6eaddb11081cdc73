/*
 * Dialog shown when an exam is completed, sized to 80% of the screen width. It has a title, an
 * optional info line and up to two buttons. A button or the info line is hidden whenever its text
 * is empty. The left button only closes, while the right button closes and then runs the submit
 * callback.
 */
package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

//定义考试完成的dialog
class ExamCompleteDialog(context: Context,title:String,info:String,leftText:String,rightText:String) : Dialog(context) {

    /**
     * Public with a no-op default, so it can be set directly or through setAbsSubmitListener.
     */
    var absSubmit: () -> Unit = {}

    init {
        setContentView(R.layout.dialog_exam_complete_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.attributes?.width = (Util.getScreenWidth(context)*0.8).toInt()
        findViewById<TextView>(R.id.tvTitle).text = title
        setInfo(info)

        // An empty label removes the left button from the layout (GONE), so that button never
        // appears.
        if (TextUtils.isEmpty(leftText)){
            findViewById<TextView>(R.id.tvLeft).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tvLeft).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLeft).text = leftText
        }

        if (TextUtils.isEmpty(rightText)){
            findViewById<TextView>(R.id.tvRight).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).text = rightText
        }

        findViewById<TextView>(R.id.tvLeft).setOnClickListener {
            dismiss()
        }

        // Dismisses before running the callback, which is the reverse of the order used in
        // ExamBreakOffDialog.
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            dismiss()
            absSubmit()
        }

    }

    fun setAbsSubmitListener(method:()->Unit){
        absSubmit = method
    }

    fun setInfo(info:String){
        // Empty info collapses the line with GONE. The text is still assigned afterwards, so a
        // later non-empty call shows it again.
        if (TextUtils.isEmpty(info)){
            findViewById<TextView>(R.id.tvInfo).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tvInfo).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tvInfo).text = info
    }


}
