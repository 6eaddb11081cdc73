/*
 * Loads an order's confirmation details and submits a course order, publishing each outcome
 * through its own pair of success and error LiveData. Each method builds the college Retrofit
 * client, applies the shared RxUtil scheduler transformer and subscribes. A response with a false
 * status or missing data goes to the error LiveData as a loadError, and a thrown error goes there
 * through judgeStatusDefaultError. Every subscription is handed to the base class through
 * addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.OrderConfirmBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitOrderBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class ConfirmOrderPresenter : IBaseViewModel() {
    /**
     * Set only after a successful submitOrder, and never to null, because null data is routed to
     * the error LiveData.
     */
    val valueSubmitOrderLiveData by lazy { MutableLiveData<SubmitOrderBean.DataBean>() }
    val valueSubmitOrderErrorLiveData by lazy { MutableLiveData<LoadDataException>() }
    /**
     * Holds the confirmation data from the latest successful confirmOrder call.
     */
    val valueConfirmOrderLiveData by lazy { MutableLiveData<OrderConfirmBean.DataBean>() }
    val valueConfirmOrderErrorLiveData by lazy { MutableLiveData<LoadDataException>() }
    fun confirmOrder(cmId: Int) {
        val subscribe = RetrofitManagerCollege.build(App.instance).confirmOrder(cmId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // Both a false status and null data count as failure, so observers of the success
                // LiveData only ever receive non-null data.
                if (!it.isStatus || it.data == null) {
                    valueConfirmOrderErrorLiveData.value = LoadDataException.loadError(it.error_msg)
                    return@subscribe
                }
                valueConfirmOrderLiveData.value = it.data
            }, {
                it.printStackTrace()
                // The throwable is passed to judgeStatusDefaultError so the error can be mapped
                // from the actual exception.
                valueConfirmOrderErrorLiveData.value = LoadDataException.judgeStatusDefaultError(e = it)
            })
        this.addDisposable(subscribe)
    }

    /**
     * 提交订单
     *
     * @param cmId
     */
    fun submitOrder(cmId: Int) {
        val subscribe = RetrofitManagerCollege.build(App.instance)
            .submitCourseOrder(cmId = cmId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (!it.isStatus || it.data == null) {
                    // The submit response carries its message in msg, while the confirm response
                    // uses error_msg.
                    valueSubmitOrderErrorLiveData.value = LoadDataException.loadError(it.msg)
                    return@subscribe
                }
                valueSubmitOrderLiveData.value = it.data
            }, {
                valueSubmitOrderErrorLiveData.value = LoadDataException.judgeStatusDefaultError(e = it)
            })
        // Registers the subscription with the base view model.
        addDisposable(subscribe)
    }
}
