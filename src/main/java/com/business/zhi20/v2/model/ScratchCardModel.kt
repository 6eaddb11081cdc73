/*
 * Fetches scratch-card lottery data through Retrofit and publishes each outcome on a pair of
 * LiveData fields, one for success and one for errors. Each load method builds a request, applies
 * the RxUtil scheduler transformer and subscribes. It then routes the response by its isStatus
 * flag, and the returned Disposable is passed to addDisposable.
 */
package com.business.zhi20.v2.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ScratchCardModel : IBaseViewModel() {
    /**
     * Created lazily, so observers and loaders share one instance; it receives only the data part
     * of a successful index response.
     */
    val mLotteryIndexDataLiveData: MutableLiveData<LotteryIndexBean.DataBean> by lazy { MutableLiveData<LotteryIndexBean.DataBean>() }
    val mLotteryIndexDataErrorLiveData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * This field keeps the whole response bean, not just a data part.
     */
    val mLotteryDoWinLiveData: MutableLiveData<BaseResponseBean> by lazy { MutableLiveData<BaseResponseBean>() }
    val mLotteryDoWinLiveErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    fun loadDoWin(lotteryRecordId: Int) {
        val disposable: Disposable = RetrofitManager.build(App.INSTANCE).lotteryDoWin(lotteryRecordId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    // When isStatus is false, the server's error_msg is wrapped in a
                    // LoadDataException and posted to the error field.
                    if (it.isStatus) {
                        mLotteryDoWinLiveData.setValue(it)
                    } else {
                        mLotteryDoWinLiveErrorData.setValue(LoadDataException.loadError(it.error_msg))
                    }
                }, Consumer {
                    it.printStackTrace()
                    // Stream failures such as network errors are logged and mapped by
                    // judgeStatusDefaultError into the same error field.
                    mLotteryDoWinLiveErrorData.setValue(LoadDataException.judgeStatusDefaultError(e = it))
                })
        addDisposable(disposable)
    }

    fun loadLotteryIndex(tempId: String) {
        val disposable: Disposable = RetrofitManager.build(App.INSTANCE).lotteryIndex(tempId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    // Success needs both a true status and non-null data; a true status with null
                    // data still goes to the error field.
                    if (it.isStatus && it.data != null) {
                        mLotteryIndexDataLiveData.setValue(it.data)
                    } else {
                        mLotteryIndexDataErrorLiveData.setValue(LoadDataException.loadError(it.error_msg))
                    }
                }, Consumer {
                    it.printStackTrace()
                    mLotteryIndexDataErrorLiveData.setValue(LoadDataException.judgeStatusDefaultError(e = it))
                })
        addDisposable(disposable)
    }
}
