package com.elvato.commercialcollege.base

import android.support.v7.app.AppCompatActivity
import com.elvato.commercialcollege.dialog.LoadingDialog

/**
 * 商学院页面基类: 加载进度框
 */
open class BaseActivity : AppCompatActivity() {

    private var loadDialog: LoadingDialog? = null

    /**
     * 显示进度dialog
     */
    fun showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = LoadingDialog.showLoading(supportFragmentManager)
        }
    }

    /**
     * 关闭进度dialog
     */
    fun heidLoadingDialog() {
        loadDialog?.dismissAllowingStateLoss()
        loadDialog = null
    }

    override fun onDestroy() {
        heidLoadingDialog()
        super.onDestroy()
    }
}
