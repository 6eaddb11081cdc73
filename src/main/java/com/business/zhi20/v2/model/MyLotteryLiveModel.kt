/*
 * Loads one page of the user's lottery list for a given page and type through the same Retrofit
 * and RxUtil scheduling path. The response data goes to dataLiveData when the status flag is true.
 * A false status or a failed request sends a LoadDataException to dataLiveErrorData instead. The
 * subscription is handed to addDisposable from IBaseViewModel.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class MyLotteryLiveModel : IBaseViewModel() {
    val dataLiveData by lazy { RequestLiveData<UserLotteryLiveBean.DataBean>() }
    val dataLiveErrorData by lazy { RequestLiveData<LoadDataException>() }


    /**
     * Page and type go to getUserIndexLottery unchanged, and each call emits only that page's
     * data.
     */
    fun getRegRarentData(page: Int, type: Int) {

        val disposable = RetrofitManager.build(App.INSTANCE).getUserIndexLottery(page,type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ bean ->
                    if(bean.isStatus){
                        dataLiveData.sendSuccessMsg(bean.data)
                    }else{
                        // A false status becomes a load error built from the server's error_msg.
                        dataLiveErrorData.sendErrorMsg(LoadDataException.loadError(bean.error_msg))

                    }
                }) { throwable ->
                    throwable.printStackTrace()
                    // Stream failures are mapped by judgeStatusDefaultError rather than using a
                    // server message.
                    dataLiveErrorData.sendErrorMsg( LoadDataException.judgeStatusDefaultError(throwable = throwable))
                }



        addDisposable(disposable)
    }


}
