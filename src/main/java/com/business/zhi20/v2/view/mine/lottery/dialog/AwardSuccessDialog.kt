/*
 * Shows a non-cancelable award notice with a title, text and picture. Taps on tv1, tv2 or the
 * content layout each dismiss the dialog first, then call the stored callback. The buttons pass 0
 * for tv1 and 1 for tv2. The setters return the dialog so calls can be chained before show.
 */
package com.business.zhi20.v2.view.mine.lottery.dialog

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util

import kotlinx.android.synthetic.main.dialog_award_layout.*

class AwardSuccessDialog(context: Context) : Dialog(context) {
    // Both default to no-ops, so a tap before a setter is called only dismisses.
    private var mOnClickListener: (Int) -> Unit = {}
    private var mOnClickOutListener: () -> Unit = {}

    init {
        setContentView(R.layout.dialog_award_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setCancelable(false)
        tv1.setOnClickListener {
            dismiss()
            mOnClickListener.invoke(0)
        }
        tv2.setOnClickListener {
            dismiss()
            mOnClickListener.invoke(1)
        }
        contentLayout.setOnClickListener {
            dismiss()
            mOnClickOutListener.invoke()
        }
    }

    // A null title falls back to a string resource, and a null info becomes empty.
    fun setInfo(title: String?, info: String?, imgUrl: String): AwardSuccessDialog {
        tvTitle.text = title ?: context.getString(R.string.c_info_15)
        tvInfo.text = info ?: ""
        BitmapUtil.setGlideImage(imgPhoto, imgUrl, R.color.transparent)
        return this
    }

    fun setOnClickListener(method: (Int) -> Unit): AwardSuccessDialog {
        mOnClickListener = method
        return this
    }

    fun setOnClickOutListener(method: () -> Unit): AwardSuccessDialog {
        mOnClickOutListener = method
        return this
    }

    // The width is 80% of the screen, for example 1080 px gives 864 px; it is applied after
    // super.show.
    override fun show() {
        super.show()
        val dp = window!!.attributes
        val width = Util.getScreenWidth(context)
        dp.width = (width * 0.8f).toInt()
        dp.height = FrameLayout.LayoutParams.MATCH_PARENT
        window?.attributes = dp
    }
}
