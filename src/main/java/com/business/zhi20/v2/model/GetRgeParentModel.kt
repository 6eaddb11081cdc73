/*
 * Fetches registration-parent data by id and splits the outcome across two channels. Success data
 * goes to dataLiveData, and every failure goes to dataLiveErrorData, so observers must watch both.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.RegParentDataBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class GetRgeParentModel : IBaseViewModel() {
    val dataLiveData : RequestLiveData<RegParentDataBean.DataBean> by lazy { RequestLiveData<RegParentDataBean.DataBean>()}
    val dataLiveErrorData : RequestLiveData<LoadDataException> by lazy { RequestLiveData<LoadDataException>()}
    fun getRegRarentData(id:String){
        val disposable = RetrofitManager.build(App)
            .getDataOfRegParent(id)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe({
                if(it.isStatus){
                    // There is no null check here, so a successful reply without data posts null.
                    dataLiveData.sendSuccessMsg(it.data)
                }else{
                    // A false status is reported on the error channel with the server's error_msg.
                    dataLiveErrorData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            },{
                it.printStackTrace()
                // Thrown errors land on the same error channel as server rejections.
                dataLiveErrorData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null,it))
            })

        addDisposable(disposable)
    }
}
