/*
 * Shows a notice dialog on a transparent window that renders the given HTML string into an
 * EditText and closes when tv_bt is tapped.
 */
package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.widget.EditText
import android.widget.TextView

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

class MineNoticeDialog(context: Context, content: String) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_mine_notice_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // The width is 80% of the screen; for example, a 1080px screen gives 864px.
        window!!.attributes.width = (Util.getScreenWidth(context)* 0.8f).toInt()
        findViewById<TextView>(R.id.tv_bt).setOnClickListener { this.dismiss() }
        findViewById<EditText>(R.id.tv_info).setText(Html.fromHtml(content))
    }



}
