/*
 * Loads one user's learning situation and publishes it through liveInfoData. loadData sends a
 * Retrofit request through RxUtil.rxSchedulerHelper2 and posts the DataBean on success or a
 * LoadDataException otherwise. The subscription is passed to addDisposable.
 */
package com.elvato.commercialcollege.model

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.UserLearnSituationBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.functions.Consumer

class StudyConditionModel : IBaseViewModel() {
    val liveInfoData by lazy { RequestLiveData<UserLearnSituationBean.DataBean>() }

    /**
     * 获取学习情况模块的信息
     */
    fun loadData(userId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .userLearnSituation(userId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                // A true status with null data still counts as a failure and is reported using
                // error_msg.
                if (it.isStatus && it.data != null) {
                    liveInfoData.sendSuccessMsg(it.data)
                } else {
                    liveInfoData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            }, Consumer {
                it.printStackTrace()
                liveInfoData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = it))
            })
        addDisposable(disposable)
    }
}
