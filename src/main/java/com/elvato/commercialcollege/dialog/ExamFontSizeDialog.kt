/*
 * Bottom sheet style dialog for choosing the exam font size. It spans the full screen width, uses
 * the common dialog animation and sits on a transparent background. Every progress change of its
 * RaeSeekBar is forwarded to fontProgressMethod. getSeekBar lets callers read or preset the
 * position.
 */
package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.SeekBar
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.view.RaeSeekBar

//考试设置字体大小
class ExamFontSizeDialog(context: Context): Dialog(context) {

    var fontProgressMethod:(progress:Int)->Unit = {}

    init {
        setContentView(R.layout.dialog_exam_font_size)
        window?.setWindowAnimations(R.style.CommonDialogAnim)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        // The !! throws if the dialog has no window.
        window?.attributes!!.apply {
            width = Util.getScreenWidth(context)
        }

        findViewById<RaeSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so a progress set in code also fires the callback. For
                // example, setting the progress from 1 to 3 calls the callback with 3.
                fontProgressMethod(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Returns the same RaeSeekBar instance, typed as a plain SeekBar.
     */
    fun getSeekBar():SeekBar = findViewById<RaeSeekBar>(R.id.seekBar)

    fun setFontProgressListener(method:(progress:Int)->Unit){
        fontProgressMethod = method
    }
}
