/*
 * Loading dialog that takes its message from a string resource and starts out non-cancelable.
 */
package com.ixsatix.editor.image.widget

import android.content.Context
import android.support.annotation.StringRes
import com.example.commonlib.dialog.LoadingDialog

/**
 * 编辑器的加载框: 公共库的 LoadingDialog, 提示文字取自字符串资源, 可设置返回键取消
 */
class LoadingDialog2(context: Context, @StringRes messageRes: Int) : LoadingDialog(context) {

    /**
     * Tracks the cancelable flag separately because onBackPressed below decides on it.
     */
    private var loadingCancelable = false

    init {
        setMessage(context.getString(messageRes))
        setCancelable(false)
    }

    /**
     * 可取消时按返回键会取消(回调 OnCancelListener)
     */
    fun setLoadingCancelable(cancelable: Boolean) {
        loadingCancelable = cancelable
        setCancelable(cancelable)
    }

    override fun onBackPressed() {
        if (loadingCancelable) {
            // Since super is not called, back does nothing while the dialog is not cancelable;
            // cancel also fires the OnCancelListener.
            cancel()
        }
    }
}
