/*
 * Loads scratch-card data from the lotteryDoWin2 and lotteryIndex2 endpoints and exposes the
 * results through success and error LiveData pairs. Both loaders follow the same path. They apply
 * the scheduler transformer, subscribe, branch on isStatus, map thrown errors through
 * judgeStatusDefaultError and register the Disposable with addDisposable. Observers receive the
 * data part of each response rather than the whole bean.
 */
package com.business.zhi20.v2.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.LotteryDoWinBean
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean2
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ScratchCardModelNew : IBaseViewModel() {
    val mLotteryIndexDataLiveData: MutableLiveData<LotteryIndexBean2.DataBean> by lazy { MutableLiveData<LotteryIndexBean2.DataBean>() }
    val mLotteryIndexDataErrorLiveData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * Holds only the data part of the win response, whereas ScratchCardModel's matching field
     * holds the whole BaseResponseBean.
     */
    val mLotteryDoWinLiveData: MutableLiveData<LotteryDoWinBean.DataBean> by lazy { MutableLiveData<LotteryDoWinBean.DataBean>() }
    val mLotteryDoWinLiveErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    fun loadDoWin(lotteryRecordId: Int) {
        val disposable: Disposable = RetrofitManager.build(App.INSTANCE).lotteryDoWin2(lotteryRecordId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    // Unlike loadLotteryIndex, this branch does not check data for null; it posts
                    // data as it is whenever isStatus is true.
                    if (it.isStatus) {
                        mLotteryDoWinLiveData.setValue(it.data)
                    } else {
                        mLotteryDoWinLiveErrorData.setValue(LoadDataException.loadError(it.error_msg))
                    }
                }, Consumer {
                    it.printStackTrace()
                    mLotteryDoWinLiveErrorData.setValue(LoadDataException.judgeStatusDefaultError(e = it))
                })
        addDisposable(disposable)
    }

    /**
     * Both ids are passed straight to lotteryIndex2, and the result arrives later on the LiveData
     * fields rather than as a return value.
     */
    fun loadLotteryIndex(lottery_id: Int, order_id: Int) {
        val disposable: Disposable = RetrofitManager.build(App.INSTANCE).lotteryIndex2(lottery_id, order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer {
                    // A true status with null data still counts as a failure and reports
                    // error_msg.
                    if (it.isStatus && it.data != null) {
                        mLotteryIndexDataLiveData.setValue(it.data)
                    } else {
                        mLotteryIndexDataErrorLiveData.setValue(LoadDataException.loadError(it.error_msg))
                    }
                }, Consumer {
                    // Transport or parsing errors are logged here before being turned into a
                    // LoadDataException.
                    it.printStackTrace()
                    mLotteryIndexDataErrorLiveData.setValue(LoadDataException.judgeStatusDefaultError(e = it))
                })
        addDisposable(disposable)
    }
}
