package com.business.zhi20.v2.wxapi

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.example.commonlib.commonutil.MLog
import com.example.commonlib.constants.Constants
import com.example.commonlib.eventbus.CourseBuyEvent
import com.example.commonlib.eventbus.RechargeStyleEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat calls this activity back with the result of a payment (PayReq). The result goes to the screen that paid,
 * as Constants.PAY_STYLE_TYPE and PAY_TYPE name it: 1 an order (PAY_TYPE 4: a college course), 2 a recharge, 3 the
 * Shouba H5 shop.
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id comes with each order (AllPayServiceUtils); reading the answer needs none.
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val paid = resp.errCode == BaseResp.ErrCode.ERR_OK
            MLog.e(TAG, "errCode=" + resp.errCode + " payStyle=" + Constants.PAY_STYLE_TYPE + " orderId=" + Constants.ORDER_ID)
            EventBus.getDefault().post(when {
                Constants.PAY_STYLE_TYPE == 2 -> RechargeStyleEvent(paid)
                Constants.PAY_STYLE_TYPE == 3 -> if (paid) "shouBa_pay_ok" else "shouBa_pay_fail"
                Constants.PAY_TYPE == 4 -> CourseBuyEvent(resp.errCode)
                else -> if (paid) "site_pay_ok" else "site_pay_fail"
            })
        }
        finish()
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }
}
