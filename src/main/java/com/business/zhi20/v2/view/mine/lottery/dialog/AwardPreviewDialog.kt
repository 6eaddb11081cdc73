/*
 * Shows one image full-width, with a close button. The caller runs setImage and then show, as the
 * adapter does. setImage loads the url into imgPhoto, and show widens the window to the screen and
 * sets the image's height to that width.
 */
package com.business.zhi20.v2.view.mine.lottery.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.ImageView

import com.business.zhi20.v2.R
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util

class AwardPreviewDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_award_preview_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
    }



    fun setImage(url: String): AwardPreviewDialog {
        BitmapUtil.setGlideImage(findViewById<ImageView>(R.id.imgPhoto), url, R.color.transparent)
        return this
    }

    override fun show() {
        super.show()
        window!!.attributes.let {
            it.width = Util.getScreenWidth(context)
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = it

            var params = findViewById<ImageView>(R.id.imgPhoto).layoutParams
            // The image height is set to the window width, so on a 1080 px screen imgPhoto is 1080
            // px tall.
            params.height = it.width
            findViewById<ImageView>(R.id.imgPhoto).layoutParams = params
        }
    }

}
