/*
 * Fetches the exchange details for a lottery record and award, and submits the confirmed exchange
 * with a delivery address id, both through the Retrofit client built from App.INSTANCE on the
 * schedulers set by RxUtil.rxSchedulerHelper. Each request has its own pair of live data, one for
 * success and one for errors, so the two flows never share observers. A response whose status flag
 * is false and a failed stream both end on the error channel. Each subscription is handed to
 * addDisposable from IBaseViewModel.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryExchangeBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class MyLotteryExchangeModel : IBaseViewModel() {

    /**
     * Created on first access; receives only the data part of a successful exchange lookup.
     */
    val dataLiveData by lazy { RequestLiveData<UserLotteryExchangeBean.DataBean>() }
    val dataLiveErrorData by lazy { RequestLiveData<LoadDataException>() }

    /**
     * Unlike the lookup channel, this one receives the whole confirm response rather than a data
     * part.
     */
    val dataConfirmLiveData by lazy { RequestLiveData<ResponseBoolBean>() }
    val dataConfirmLiveErrorData by lazy { RequestLiveData<LoadDataException>() }


    /**
     * The three ids go to getUserConfirmExchangeLottery unchanged, with no local check on them.
     */
    fun getLotteryConfirExchangeData(record_id: Int, awards_id: Int, address_id: Int) {

        val disposable = RetrofitManager.build(App.INSTANCE).getUserConfirmExchangeLottery(record_id, awards_id, address_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ bean ->

                    if(bean.isStatus){
                        // Success is decided only by the response's status flag, not by the HTTP
                        // outcome alone.
                        dataConfirmLiveData.sendSuccessMsg(bean)
                    }else{
                        // A false status becomes a load error carrying the server's error_msg.
                        dataConfirmLiveErrorData.sendErrorMsg(LoadDataException.loadError(bean.error_msg))
                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    // Errors raised in the stream itself, not a false status, are mapped by
                    // judgeStatusDefaultError.
                    dataConfirmLiveErrorData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = throwable))
                }


        // Registering the subscription ties it to the view model through the base class.
        addDisposable(disposable)
    }
    fun getLotteryExchangeData(record_id: Int, awards_id: Int) {

        val disposable = RetrofitManager.build(App.INSTANCE).getUserExchangeLottery(record_id,awards_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ bean ->
                    if(bean.isStatus){
                        // Only bean.data is forwarded, so observers never see the status or
                        // message here.
                        dataLiveData.sendSuccessMsg(bean.data)
                    }else{
                        dataLiveErrorData.sendErrorMsg(LoadDataException.loadError(bean.error_msg))
                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    dataLiveErrorData.sendErrorMsg( LoadDataException.judgeStatusDefaultError(throwable = throwable))

                }


        addDisposable(disposable)
    }

}
