/*
 * Receives Douyin open SDK callbacks. On creation it passes the launching intent to the SDK, which
 * then reports the result through onResp. Authorization responses go to the login manager, share
 * responses raise a toast and a log line, and common-ability responses go to their handler. The
 * activity finishes after each response.
 */
package com.business.zhi20.v2.douyinapi

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.commonability.CommonAbility
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.douyin.ShareToContact
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import com.bytedance.sdk.open.douyin.model.OpenRecord
import com.example.commonlib.commonutil.MLog
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.BaseApplication

class DouYinEntryActivity : AppCompatActivity(), IApiEventHandler {
    private var douYinOpenApi: DouYinOpenApi? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi = DouYinOpenApiFactory.create(this)
        // handleIntent parses the incoming intent and delivers the request or response back
        // through this handler's onReq, onResp or onErrorIntent.
        douYinOpenApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        if (resp is Authorization.Response) {
            DouyinLoginManager.inst().onAuthResponse(resp)
        } else if (resp is Share.Response) {
            // An errorCode of -2 shows the cancel toast. Otherwise the success toast shows only
            // when subErrorCode is 20000, so any other outcome gets no toast but is still logged
            // below.
            if (resp.errorCode == -2) {
                Util.showTextToast(BaseApplication.isIntance, "取消分享")
            } else if (resp.subErrorCode == 20000) {
                Util.showTextToast(BaseApplication.isIntance, "分享成功")
            }
            MLog.e(
                TAG,
                "errorCode=" + resp.errorCode + " subErrorCode=" + resp.subErrorCode + " errorMsg=" + resp.errorMsg
            )
        } else if (resp is ShareToContact.Response) {
        } else if (resp is CommonAbility.Response){
            DouYinCommonAbility.onResponse(resp)
        } else if (resp is OpenRecord.Response) {
            MLog.e(TAG, "errorCode=" + resp.errorCode + " errorMsg=" + resp.errorMsg)
        }
        // This runs after every branch, including response types that no branch matches, so the
        // activity closes once a result arrives.
        finish()
    }

    override fun onErrorIntent(intent: Intent?) {}

    companion object {
        private const val TAG = "DouYinEntryActivity"
    }
}
