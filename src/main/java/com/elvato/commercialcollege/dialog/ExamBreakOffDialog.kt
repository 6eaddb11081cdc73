/*
 * Dialog shown when an exam is interrupted. It is sized to 80% of the screen width and shows a
 * title, a time line and a third label. Submit runs an optional callback and then closes, while
 * continue only closes.
 */
package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

//考试中断的dialog
class ExamBreakOffDialog(context: Context,title:String,time:String,unText:String) : Dialog(context) {

    /**
     * Starts as a no-op, so submit still dismisses safely if setAbsSubmitListener is never called.
     */
    private var absSubmit: () -> Unit = {}

    init {
        setContentView(R.layout.dialog_break_off_exam_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // For a 1080 px wide screen this gives 864 px.
        window?.attributes?.width = (Util.getScreenWidth(context)*0.8).toInt()
        findViewById<TextView>(R.id.tvProgress).text = title
        findViewById<TextView>(R.id.tvTime).text = time.toString()
        findViewById<TextView>(R.id.tvUn).text = unText
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            absSubmit()
            dismiss()
        }
        findViewById<TextView>(R.id.tvContinue).setOnClickListener {
            dismiss()
        }

    }

    fun setAbsSubmitListener(method:()->Unit){
        absSubmit = method
    }

    fun setInfo(info:String){
        // Overwrites the tvTime text set in the constructor.
        findViewById<TextView>(R.id.tvTime).text = info
    }

}
