/*
 * Drives the review of an unlock application: loadDetail fetches the application by id, and audit
 * submits a decision with a state and a refusal reason. Results and failures go to separate
 * MutableLiveData pairs, so observers must watch both the value and the error live data for each
 * call. Values are assigned with setValue, which LiveData only permits on the main thread, so
 * these callbacks rely on the RxUtil transformer delivering there.
 */
package com.business.zhi20.v2.model

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel

import io.reactivex.functions.Consumer

class MsgApplyForUnbindModel : IBaseViewModel() {
    val unBindDetailLiveData by lazy {
        MutableLiveData<UnLockListBean.DataBean>()
    }

    val unBindDetailErrorLiveData by lazy {
        MutableLiveData<LoadDataException>()
    }

    val auditLiveData by lazy {
        MutableLiveData<Int>()
    }

    val auditErrorLiveData by lazy {
        MutableLiveData<LoadDataException>()
    }


    /**
     * On success the live data receives the same state that was passed in, not anything from the
     * response, so the observer learns which decision went through.
     */
    fun audit(id: String, refuseReason: String, state: Int) {
        val disposable = RetrofitManager.build(App)
                .unLockCheck(id, refuseReason, state)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    if (it.isStatus) {
                        auditLiveData.value =state
                    } else {
                        auditErrorLiveData.value = LoadDataException.loadError(it.error_msg)
                    }
                }, Consumer {
                    it.printStackTrace()
                    auditErrorLiveData.value =
                        LoadDataException.judgeStatusDefaultError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Calls unLockList with 1 and 10 and keeps only the first element of the returned list.
     */
    fun loadDetail(id: String) {
        val disposable = RetrofitManager.build(App)
                .unLockList(id, 1, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    if (it.isStatus) {
                        // A successful but empty list is reported as an error, using the error_msg
                        // of a response that otherwise succeeded.
                        if (it.data.isNotEmpty()) {
                            unBindDetailLiveData.value = it.data[0]
                        } else {
                            unBindDetailErrorLiveData.value = LoadDataException.loadError(it.error_msg)
                        }
                    } else {
                        unBindDetailErrorLiveData.value = LoadDataException.loadError(it.error_msg)
                    }
                }, Consumer {
                    it.printStackTrace()
                    unBindDetailErrorLiveData.value =
                        LoadDataException.judgeStatusDefaultError(it)
                })
        addDisposable(disposable)
    }
}
