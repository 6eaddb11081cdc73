/*
 * Sends an offline contract file request for an email and an optional address, and loads offline
 * info, publishing results through RequestLiveData. Unlike models with separate error channels,
 * bind reports success and failure on the same liveBindData. Observers must tell them apart by
 * whether a success or an error message was sent. offlineInfo treats a true status with null data
 * as a failure.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.bean.beanresponse.OfflineInfoBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class OfflineContractModel  : IBaseViewModel() {
    val liveBindData by lazy {
        RequestLiveData<BaseResponseBean?>()
    }
    val liveOfflineInfo by lazy {
        RequestLiveData<OfflineInfoBean.DataBean>()
    }


    /**
     * An addressId of -1, the default, is sent as an empty string, and any other value is sent as
     * its decimal text, so 42 becomes "42".
     */
    fun bind(email :String,  addressId :Int = -1) {
        val disposable =
            RetrofitManager.build(App.INSTANCE)
                .sendOfflineFile(email,if (addressId == -1 )  "" else addressId.toString())
                .compose(RxUtil.rxSchedulerHelper<BaseResponseBean>())
                .subscribe({
                    if (it.isStatus) {
                        // The whole response bean is sent, not just its data field.
                        liveBindData.sendSuccessMsg(it)
                    } else {
                        liveBindData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                    }
                }) {
                    it.printStackTrace()
                    liveBindData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(e = it))
                }
        addDisposable(disposable)
    }

    fun offlineInfo( ) {
        val disposable =
            RetrofitManager.build(App.INSTANCE)
                .offlineInfo(  )
                .compose(RxUtil.rxSchedulerHelper<OfflineInfoBean>())
                .subscribe({
                    // The null check keeps null data from reaching liveOfflineInfo, whose element
                    // type is non-null, and reports such a response with its error_msg instead.
                    if (it.isStatus && it.data != null) {
                        liveOfflineInfo.sendSuccessMsg(it.data)
                    } else {
                        liveOfflineInfo.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                    }
                }) {
                    it.printStackTrace()
                    liveOfflineInfo.sendErrorMsg(LoadDataException.judgeStatusDefaultError(e = it))
                }
        addDisposable(disposable)
    }
}
