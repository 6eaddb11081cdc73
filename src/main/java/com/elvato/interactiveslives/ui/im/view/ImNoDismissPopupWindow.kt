package com.elvato.interactiveslives.ui.im.view

import android.view.View
import android.widget.PopupWindow

/**
 * Every dismiss() call, including the framework's own on outside touch, leaves this window
 * showing.
 */
class ImNoDismissPopupWindow : PopupWindow {

    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height)


    override fun dismiss() {
        // dismiss requests are ignored so the window stays visible
    }
}
