/*
 * Asks the server for a list once per call to check() and reports three outcomes through lazily
 * created LiveData: whether any returned entry has check_status 0, how many entries came back, and
 * a LoadDataException on failure. The request passes through RxUtil.rxSchedulerHelper before
 * subscribing, and the subscription goes to addDisposable from IBaseViewModel. One call sets
 * either the boolean and the count together, or only the error.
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

class ApplyForUnBindServiceModel : IBaseViewModel() {
    val bindHistoryLiveData by lazy { MutableLiveData<Boolean>() }

    val bindHistoryCountLiveData by lazy { MutableLiveData<Int>() }

    val bindHistoryErrorLiveData by lazy { MutableLiveData<LoadDataException>() }

    fun check() {
        addDisposable(
                RetrofitManager.build(App.INSTANCE).unApplyLockList("", 1, 1)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(object : Consumer<UnLockListBean> {
                            override fun accept(bean: UnLockListBean) {
                                if (bean.isStatus) {
                                    // Stays false when data is null or empty, so an empty list
                                    // posts false with a count of 0.
                                    var flag = false
                                    bean.data?.forEach {
                                        if (it.check_status == 0) {
                                            if (!flag) {
                                                flag = true
                                            }
                                        }
                                    }
                                    bindHistoryLiveData.value = flag
                                    // The count covers every entry, not only those with
                                    // check_status 0; three entries with one at 0 post true and 3.
                                    bindHistoryCountLiveData.value = bean.data?.size ?: 0
                                } else {
                                    bindHistoryErrorLiveData.value =
                                            LoadDataException.loadError(bean.error_msg)
                                }
                            }

                        }, object : Consumer<Throwable> {
                    // Failures raised by the request stream land here instead of in the first
                    // consumer, so only the error LiveData changes.
                    override fun accept(t: Throwable?) {
                        bindHistoryErrorLiveData.value =
                                LoadDataException.judgeStatusDefaultError(e = t)
                    }

                })
        )
    }
}
