/*
 * Requests the retail level money data once per call to retailLevel and publishes it through
 * RequestLiveData. A true status sends the response data to retailLevelData. A false status sends
 * a LoadDataException built from the server's error message to retailLevelErrorData, and a thrown
 * error sends one built by judgeStatusDefaultError to that same channel.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.RetailLevelMoneyBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class RetailLevelMoneyModel: IBaseViewModel() {
    val retailLevelData by lazy {
        RequestLiveData<RetailLevelMoneyBean.DataBean>()
    }
    val retailLevelErrorData by lazy {
        RequestLiveData<LoadDataException?>()
    }

    fun retailLevel() {
        val disposable = RetrofitManager.build(App.INSTANCE)
                .getRetailLevelMoney()
                .compose(RxUtil.rxSchedulerHelper<RetailLevelMoneyBean>())
                .subscribe({
                    if (it.isStatus()) {
                        retailLevelData.sendSuccessMsg(it.getData())
                    } else {
                        retailLevelErrorData.sendErrorMsg(LoadDataException.loadError(it.getError_msg()))
                    }
                }) {
                    // The trace is printed before forwarding, so failures still reach the log even
                    // when no one observes retailLevelErrorData.
                    it.printStackTrace()
                    retailLevelErrorData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(e = it))
                }
        addDisposable(disposable)
    }
}
