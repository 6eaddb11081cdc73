/*
 * Logs the error code and message of a Douyin common-ability response at error level and takes no
 * other action on it.
 */
package com.business.zhi20.v2.douyinapi

import com.bytedance.sdk.open.aweme.commonability.CommonAbility
import com.example.commonlib.commonutil.MLog

/**
 * 抖音通用能力(如关注、打开个人页)的回调结果
 */
object DouYinCommonAbility {

    private const val TAG = "DouYinCommonAbility"

    fun onResponse(resp: CommonAbility.Response) {
        MLog.e(TAG, "errorCode=" + resp.errorCode + " errorMsg=" + resp.errorMsg)
    }
}
