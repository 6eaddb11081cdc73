/*
 * Fetches share data for a live by id and sends it through liveShareCourseZipData. The tourist
 * endpoint getLiveShareYK is used when DemoCache.isTourist() is true, and getLiveShare otherwise.
 * A response counts as success only when isStatus is true and data is non-null. Any other response
 * becomes a loadError carrying the server's error_msg.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.LiveShareBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.ui.im.DemoCache

class ShareLiveModel : ILivesBaseViewModel() {

    val liveShareCourseZipData: RequestLivesLiveData<LiveShareBean.Data> by lazy { RequestLivesLiveData<LiveShareBean.Data>() }

    fun loadShare( id: Int) {

        // The tourist check runs on every call, so a change in tourist state between calls selects
        // the other endpoint.
        val observable = if (DemoCache.isTourist()) {
            RetrofitManagerLive.build(LiveApp.instance)
                    .getLiveShareYK(id)
        } else {
            RetrofitManagerLive.build(LiveApp.instance)
                    .getLiveShare(id)
        }


        addDisposable(observable.compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ it: LiveShareBean ->
                    if (it.isStatus && it.data != null){
                        // The !! is needed because it.data is not smart-cast after the null check.
                        // The condition above means it is non-null here.
                        liveShareCourseZipData.sendSuccessMsg(it.data!!)
                    }else{
                        liveShareCourseZipData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                },{
                    // The stack trace is printed before conversion, so the raw error still appears
                    // in the log.
                    it.printStackTrace()
                    liveShareCourseZipData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        )
    }
}
