/*
 * Shows a dialog that cannot be cancelled and offers two buttons and a tappable content area. Each
 * tap first dismisses the dialog and then calls back: tvJx passes 0 and tvShare passes 1 to the
 * setOnClickListener callback, and contentView calls the setOnClickOutListener callback. Both
 * setters return the dialog, so they can be chained before show.
 */
package com.business.zhi20.v2.view.mine.lottery.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.Util

class AwardErrorDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_award_error_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCancelable(false)//设置是否可以取消
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvJx).setOnClickListener {
            dismiss()//隐藏

            mOnClickListener(0)

        }
        findViewById<TextView>(R.id.tvShare).setOnClickListener {
            dismiss()//隐藏

            mOnClickListener(1)
        }
        // Back presses and outside touches do not cancel this dialog, so this area and the two
        // buttons are the only ways it closes.
        findViewById<RelativeLayout>(R.id.contentView).setOnClickListener {
            dismiss()//隐藏

            mOnClickOutListener()
        }
    }

    override fun show() {
        super.show()
        // The width is set after super.show, at 80% of the screen, so a 1080 px wide screen gives
        // 864 px.
        window!!.attributes.let {
            it.width = (Util.getScreenWidth(context) * 0.8f).toInt()
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it
        }
    }

    /**
     * Both callbacks start as no-ops and are read at click time, so a callback that was never set
     * does nothing, and one set after show still takes effect.
     */
    private var mOnClickListener: (Int) -> Unit = {}
    private var mOnClickOutListener: () -> Unit = {}

    fun setOnClickListener(method: (Int) -> Unit): AwardErrorDialog {
        mOnClickListener = method
        return this
    }

    fun setOnClickOutListener(method: () -> Unit): AwardErrorDialog {
        mOnClickOutListener = method
        return this
    }
}
