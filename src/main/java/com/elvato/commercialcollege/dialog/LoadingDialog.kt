package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager

/**
 * 加载进度框 (DialogFragment, 转屏不丢), 内容同公共库的 LoadingDialog
 */
class LoadingDialog : DialogFragment() {

    companion object {
        /**
         * 显示进度框, 返回的对象用来 dismiss
         */
        fun showLoading(fragmentManager: FragmentManager): LoadingDialog {
            val dialog = LoadingDialog()
            dialog.isCancelable = false
            dialog.show(fragmentManager, "LoadingDialog")
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return com.example.commonlib.dialog.LoadingDialog(requireContext())
    }
}
