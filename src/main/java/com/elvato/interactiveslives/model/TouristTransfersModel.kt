/*
 * Requests IM account data for a tourist with ykImUser, using the given id and key, and delivers
 * it through liveTouristTransfer. Success requires isStatus to be true and data to be non-null.
 * Otherwise the server's error_msg becomes a loadError, and request failures are printed and
 * mapped by judgeStatusDefaultError.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.LiveIMAccountBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive

/**
 * Description ：游客状态跳转交互
 */
class TouristTransfersModel : ILivesBaseViewModel() {


    val liveTouristTransfer :RequestLivesLiveData<LiveIMAccountBean.Data> by lazy { RequestLivesLiveData<LiveIMAccountBean.Data>() }


    /**
     * id and key are sent as given, with no checks here. Each call starts another request, and
     * every result goes to the same LiveData.
     */
    fun loadData( id:Int,key:String){
        addDisposable(
                RetrofitManagerLive.build(LiveApp.instance)
                .ykImUser(id,key)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ it: LiveIMAccountBean ->
                    if (it.isStatus && it.data != null){
                        // The !! is required because it.data is not smart-cast. The condition
                        // above ensures it is non-null.
                        liveTouristTransfer.sendSuccessMsg(it.data!!)
                    }else{
                        liveTouristTransfer.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                },{
                    it.printStackTrace()
                    liveTouristTransfer.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        )
    }
}
