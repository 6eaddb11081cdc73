/*
 * Holds two independent server calls for switching the user type, and each call reports on its own
 * RequestLiveData. sendCode posts the whole response on success, while switchUserType posts only
 * true. In both calls, a false status becomes a LoadDataException built from error_msg, and thrown
 * errors go through judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class ConfirmAlterationTypeModel : IBaseViewModel() {
    val dataLiveData: RequestLiveData<Boolean> by lazy { RequestLiveData<Boolean>() }
    val sendCodeLiveData: RequestLiveData<BaseResponseBean> by lazy { RequestLiveData<BaseResponseBean>() }

    fun sendCode(key: String, captcha: String) {
        val disposable = RetrofitManager.build(App)
            .switchUserTypeCode(key, captcha)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe({
                if (it.isStatus) {

                    // Observers get the full response bean, not just a flag.
                    sendCodeLiveData.sendSuccessMsg(it)
                } else {
                    sendCodeLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg))

                }
            }, {
                it.printStackTrace()
                sendCodeLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, it))
            })
        addDisposable(disposable)
    }

    fun switchUserType(type: Int, code: String) {
        val disposable = RetrofitManager.build(App)
            .switchUserType(type, code, SpUtils.getInt(App, "iscanchangeid", 1))
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe({
                if (it.isStatus) {

                    // The response body is discarded, so observers learn only that the switch
                    // succeeded.
                    dataLiveData.sendSuccessMsg(true)
                } else {
                    dataLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            }, {
                it.printStackTrace()
                dataLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, it))
            })
        addDisposable(disposable)
    }
}
