/*
 * Requests apply-for information with no arguments and splits the result into a success field and
 * an error field, both RequestLivesLiveData. A body counts as successful only when its status is
 * true and its data is present. Every other outcome, including a stream error, becomes a
 * LivesLoadDataException.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.bean.beanresponse.ApplyLiveForInfoBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class ApplyLiveForInfoModel : ILivesBaseViewModel() {
    fun applyLiveForInfo() {
        addDisposable(
            RetrofitManagerLive.build(App.INSTANCE).getZbApplyForInfo()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // isStatus is the Kotlin view of the Java Boolean getter on
                    // ApplyLiveForInfoBean. The rule is the same as in the sibling models: a true
                    // status with null data is still a failure.
                    if (it.isStatus && it.data != null) {
                        (applyLiveForInfoData.sendSuccessMsg(it))
                    } else {
                        errorapplyLiveForInfoData.sendErrorMsg(
                            LivesLoadDataException.loadError(
                                it.error_msg
                            )
                        )
                    }
                }, {
                    // Turns a thrown error into a LivesLoadDataException through
                    // judgeStatusDefaultError.
                    errorapplyLiveForInfoData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        )
    }

    /**
     * These fields are declared after applyLiveForInfo, but because they are lazy they are created
     * on first access, so their place in the class has no effect.
     */
    val applyLiveForInfoData by lazy { RequestLivesLiveData<ApplyLiveForInfoBean>() }
    val errorapplyLiveForInfoData by lazy { RequestLivesLiveData<LoadDataException>() }
}
