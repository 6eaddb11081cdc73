/*
 * A view model that makes one request: applyLive(id) calls cancelApplyDetails on
 * RetrofitManagerLive. A response with status true goes to cancelApplyLiveData. A false status or
 * a thrown error goes to errorCancelApplyLiveData through LivesLoadDataException.loadError. The
 * subscription is registered with addDisposable.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.AginApplyLiveBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class ApplyLiveCancelModel : ILivesBaseViewModel() {
    val cancelApplyLiveData: RequestLivesLiveData<AginApplyLiveBean> by lazy {
        RequestLivesLiveData<AginApplyLiveBean>()
    }
    val errorCancelApplyLiveData: RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }

    /**
     * Despite its name, this sends the id to cancelApplyDetails; success needs only status true,
     * and data may be null.
     */
    fun applyLive(id: Int) {
        val disposable = RetrofitManagerLive.build(App.INSTANCE)
            .cancelApplyDetails(id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    val data = it.data
                    cancelApplyLiveData.sendSuccessMsg(it)
                } else {
                    errorCancelApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                }
            }, {
                // Thrown errors pass the throwable itself, while a false status passes only
                // error_msg.
                errorCancelApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it))
            })
        addDisposable(disposable)
    }
}
