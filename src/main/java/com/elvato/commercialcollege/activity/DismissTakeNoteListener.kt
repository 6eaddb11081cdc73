/*
 * Click listener that dismisses the popup window it was built with, and that window cannot be
 * null.
 */
package com.elvato.commercialcollege.activity

import android.view.View
import android.widget.PopupWindow

internal class DismissTakeNoteListener(private val window: PopupWindow) : View.OnClickListener{
    override fun onClick(v: View?) {
        window.dismiss()
    }

}
