/*
 * Fetches the details of one apply record by id through RetrofitManagerLive and routes the outcome
 * to one of two lazily created RequestLivesLiveData fields: the whole response on success, or a
 * LivesLoadDataException otherwise. Callers observe both fields and then call loadData. Each call
 * registers its own subscription through addDisposable.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class ApplyLiveDetailsModel : ILivesBaseViewModel() {
    val applyLiveDetailsData by lazy { RequestLivesLiveData<ApplyLiveDetailBean>() }
    val errorApplyLiveDetailsData by lazy { RequestLivesLiveData<LoadDataException>() }
    fun loadData(id: Int) {
        addDisposable(
            RetrofitManagerLive.build(App.INSTANCE).getZbUserApplyDetails(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Success needs both a true status and non-null data. A true status with null
                    // data is still reported as an error, using error_msg from the body.
                    if (it.status && it.data != null) {
                        // Sends the whole bean, with its status and error_msg, rather than only
                        // its data field.
                        applyLiveDetailsData.sendSuccessMsg(it)
                    } else {
                        errorApplyLiveDetailsData.sendErrorMsg(
                            LivesLoadDataException.loadError(
                                it.error_msg
                            )
                        )
                    }
                }, {
                    // Errors raised by the stream itself end up in the same error field as
                    // failures reported by the server.
                    errorApplyLiveDetailsData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        )
    }
}
