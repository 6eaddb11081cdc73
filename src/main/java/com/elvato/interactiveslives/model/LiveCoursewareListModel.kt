/*
 * Loads the courseware list for one live lesson and posts it to liveCoursewareListData. A tourist
 * session calls a separate endpoint that also takes the key from DemoCache.getYkKey(), while other
 * users call applyFilesList; both calls then share the same scheduling, result handling and
 * disposal.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.ApplyFilesListBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.ui.im.DemoCache

class LiveCoursewareListModel :ILivesBaseViewModel(){

    val liveCoursewareListData by lazy { RequestLivesLiveData<List<ApplyFilesListBean.DataBean>>() }


    fun applyFilesList(id: Int){
        val tempObservable = if(DemoCache.isTourist()){
            RetrofitManagerLive.build(App).applyFilesListYK(id, DemoCache.getYkKey())
        }else{
            RetrofitManagerLive.build(App).applyFilesList(id)
        }
        val subscribe = tempObservable.compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // A false status or null data posts the server's error_msg as a load error,
                    // while a thrown network or parsing error goes through judgeStatusDefaultError
                    // instead.
                    if (it.isStatus && it.data != null) {
                        liveCoursewareListData.sendSuccessMsg(it.data!!)
                    } else {
                        liveCoursewareListData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, {
                    it.printStackTrace()
                    liveCoursewareListData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(null,it))
                })
        addDisposable(subscribe)
    }
}
