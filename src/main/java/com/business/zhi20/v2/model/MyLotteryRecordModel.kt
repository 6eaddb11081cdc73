/*
 * Fetches lottery record categories and paged lottery win records over Retrofit, and publishes
 * each outcome to observers through RequestLiveData. Each request method subscribes to one call. A
 * response whose status is true sends its data to the data channel. A false status or a thrown
 * error sends a LoadDataException to the matching error channel. Categories and records each have
 * their own data and error channels, so observers of one flow are not notified by the other, and
 * neither request depends on the other having run.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordBean
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordTypeBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class MyLotteryRecordModel : IBaseViewModel() {


    /**
     * Created on first access by lazy, so observers and senders share one instance.
     */
    val dataLiveData by lazy {
        RequestLiveData<MutableList<UserLotteryRecordTypeBean.DataBean>>()
    }

    val dataLiveErrorData by lazy {
        RequestLiveData<LoadDataException?>()
    }

    val dataLiveRecordData by lazy {
        RequestLiveData<MutableList<UserLotteryRecordBean.DataBean>>()
    }

    val dataLiveRecordErrorData by lazy {
        RequestLiveData<LoadDataException?>()
    }

    fun getLotteryRecordCateData() {
        val disposable =
                RetrofitManager.build(App.INSTANCE)
                        .userCateLottery
                        .compose(RxUtil.rxSchedulerHelper<UserLotteryRecordTypeBean>())
                        .subscribe({
                            if (it.isStatus) {
                                dataLiveData.sendSuccessMsg(it.data)
                            } else {
                                dataLiveErrorData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                            }
                        }) {
                            it.printStackTrace()
                            dataLiveErrorData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(e = it))
                        }

        addDisposable(disposable)
    }



    /**
     * Passes page, type_code and lottery_id unchanged to getUserWinListLottery, and reports only
     * on the record channels.
     */
    fun getLotteryRecordData(page: Int, type_code: Int, lottery_id: Int) {
        val disposable = RetrofitManager.build(App.INSTANCE)
                .getUserWinListLottery(page, type_code, lottery_id)
                .compose(RxUtil.rxSchedulerHelper<UserLotteryRecordBean>())
                .subscribe({
                    if (it.isStatus()) {
                        dataLiveRecordData.sendSuccessMsg(it.getData())
                    } else {
                        dataLiveRecordErrorData.sendErrorMsg(LoadDataException.loadError(it.getError_msg()))
                    }
                }) {
                    // Transport failures are logged, then converted by judgeStatusDefaultError,
                    // because no server error_msg exists here.
                    it.printStackTrace()
                    dataLiveRecordErrorData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(e = it))
                }
        addDisposable(disposable)
    }


}
