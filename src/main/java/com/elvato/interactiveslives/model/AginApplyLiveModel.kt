/*
 * A view model for two apply requests made through RetrofitManagerLive. Each request is composed
 * with RxUtil.rxSchedulerHelper2, and its subscription is registered with addDisposable. Results
 * go to lazily created RequestLivesLiveData holders. Both methods report failures to the same
 * erroraginApplyLiveData, whether the failure is a false status or a thrown error. An observer of
 * that holder therefore cannot tell which request failed.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.AginApplyLiveBean
import com.elvato.interactiveslives.bean.ApplyLiveBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class AginApplyLiveModel : ILivesBaseViewModel() {
    /**
     * Created on first access, from either an observer or the success callback, whichever comes
     * first.
     */
    val aginApplyLiveData: RequestLivesLiveData<AginApplyLiveBean> by lazy {
        RequestLivesLiveData<AginApplyLiveBean>()
    }
    val applyLiveData: RequestLivesLiveData<ApplyLiveBean> by lazy {
        RequestLivesLiveData<ApplyLiveBean>()
    }
    /**
     * Shared by aginApplyLive and applyLive, so it receives errors from both.
     */
    val erroraginApplyLiveData: RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }

    fun aginApplyLive(map: HashMap<String, Any>) {
        val disposable = RetrofitManagerLive.build(App.INSTANCE)
                .aginAnewApplyFor(map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Only status is checked here; a true status with null data still counts as
                    // success, and the full response is sent, not just data.
                    if (it.status) {
                        val data = it.data
                        aginApplyLiveData.sendSuccessMsg(it)
                    } else {
                        // A false status uses the server's error_msg as the message source.
                        erroraginApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, {
                    erroraginApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it))
                })
        // Hands the subscription to the ILivesBaseViewModel base so it is tracked with the model.
        addDisposable(disposable)
    }
    /**
     * 申請直播
     */
    fun applyLive(map: HashMap<String, Any>) {
        val disposable = RetrofitManagerLive.build(App.INSTANCE)
                .anewApplyFor(map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Unlike aginApplyLive, this also requires non-null data; status true with
                    // null data goes to the error holder with error_msg.
                    if (it.status&& it.data!=null) {
                        applyLiveData.sendSuccessMsg(it)
                    } else {
                        erroraginApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, {
                    erroraginApplyLiveData.sendErrorMsg(LivesLoadDataException.loadError(it))
                })
        addDisposable(disposable)
    }
}
