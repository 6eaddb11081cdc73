/*
 * Runs two network calls, one to pay an order and one to fetch the available payment types, and
 * reports each outcome through a pair of LiveData: one for success data and one for a
 * LoadDataException. Each call is built through RetrofitManagerCollege and composed with
 * RxUtil.rxSchedulerHelper2. Its Disposable is handed to addDisposable so the base view model
 * holds it.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.PayTypeBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class PayPresenter : IBaseViewModel() {
    val valuePayLiveData: MutableLiveData<Map<String, Any>> by lazy { MutableLiveData<Map<String, Any>>() }
    val valuePayLiveErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }
    val valuePayTypeLiveData: MutableLiveData<PayTypeBean.DataBean> by lazy { MutableLiveData<PayTypeBean.DataBean>() }
    val valuePayTypeLiveErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    fun pay(
        orderId: Int, type: Int, payType: String, openId: String
    ) {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .payOrder(orderId, type, payType, openId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(
                {
                    // Success needs a true status, non-null data and a non-null sign; anything
                    // else turns the server's error_msg into a load error.
                    if (it.isStatus && it.data != null && it.data.sign != null) {
                        // Observers get the requested type alongside the sign, so type 2 yields a
                        // map of type=2 and data=sign.
                        valuePayLiveData.value = mapOf("type" to type, "data" to it.data.sign)
                    } else {
                        valuePayLiveErrorData.value = LoadDataException.loadError(it.error_msg)
                    }
                },
                {
                    it.printStackTrace()
                    // Transport or parsing failures go to the same error LiveData as server-side
                    // rejections.
                    valuePayLiveErrorData.value = LoadDataException.judgeStatusDefaultError(throwable = it)
                }
            )
        // Handing the subscription to addDisposable leaves its lifetime to the base view model.
        addDisposable(disposable)
    }

    fun payType() {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .payType("android")
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(
                {
                    if (it.isStatus && it.data != null) {
                        // Only the data part is published, so status and error_msg are not passed
                        // on.
                        valuePayTypeLiveData.value = it.data
                    } else {
                        valuePayTypeLiveErrorData.value = LoadDataException.loadError(it.error_msg)
                    }
                },
                {
                    it.printStackTrace()
                    valuePayTypeLiveErrorData.value = LoadDataException.judgeStatusDefaultError(throwable = it)
                }
            )
        addDisposable(disposable)
    }
}
