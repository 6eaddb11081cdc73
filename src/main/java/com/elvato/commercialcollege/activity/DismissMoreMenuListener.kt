/*
 * Click listener that dismisses the popup window it was built with, and does nothing when that
 * window is null.
 */
package com.elvato.commercialcollege.activity

import android.view.View
import android.widget.PopupWindow

internal class DismissMoreMenuListener    //带有参数的构造函数接收要关闭的弹出窗口对象
(     //弹出窗口对象
      private val window: PopupWindow?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (window != null) {
            window.dismiss()
        }
    }

}
