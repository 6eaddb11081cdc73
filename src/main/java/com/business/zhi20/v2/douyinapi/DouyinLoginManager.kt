/*
 * Turns a Douyin authorization response into user feedback. Code 0 only writes a log line, code -2
 * shows the cancel toast, and any other code shows the failure toast. Every response's code and
 * message are logged afterwards. One lazily created instance is reached through inst().
 */
package com.business.zhi20.v2.douyinapi

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.example.commonlib.commonutil.MLog
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.BaseApplication

/**
 * 抖音授权登录: 接收抖音 App 回来的授权结果
 */
class DouyinLoginManager private constructor() {

    companion object {
        private const val TAG = "DouyinLoginManager"
        /**
         * by lazy creates the instance on the first inst() call, and that creation is synchronized
         * by default.
         */
        private val instance by lazy { DouyinLoginManager() }

        fun inst(): DouyinLoginManager = instance
    }

    /**
     * 授权结果: 0 成功, -2 用户取消, 其它为失败
     */
    fun onAuthResponse(resp: Authorization.Response) {
        when (resp.errorCode) {
            0 -> MLog.e(TAG, "抖音授权成功")
            -2 -> Util.showTextToast(BaseApplication.isIntance, "取消授权")
            else -> Util.showTextToast(BaseApplication.isIntance, "授权失败")
        }
        MLog.e(TAG, "errorCode=" + resp.errorCode + " errorMsg=" + resp.errorMsg)
    }
}
