/*
 * Loads the user's live list and switches playback for a live through RetrofitManagerLive. Each
 * request has its own pair of LiveData fields, one for data and one for LivesLoadDataException
 * errors. Observers attach to these lazily created fields, then call getMyLiveData or
 * onOrOffPlayback. Results are assigned with value rather than posted, so the subscriber must
 * receive them on the main thread.
 */
package com.elvato.interactiveslives.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.MyLiveData
import com.elvato.interactiveslives.bean.MyLiveListBean
import com.elvato.interactiveslives.bean.ResponseDataBoolBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive

class MyLiveModel : ILivesBaseViewModel() {


    /**
     * Holds it.data from each list response as it arrives. Unlike onOrOffPlayback, the response
     * status is not checked before assigning.
     */
    val mMyLiveData by lazy { MutableLiveData<MyLiveData>() }
    val mMyLiveErrorData by lazy { MutableLiveData<LivesLoadDataException>() }

    val mOpenPlaybackData by lazy { MutableLiveData<Boolean>() }
    val mOpenPlaybackErrorData by lazy { MutableLiveData<LivesLoadDataException>() }

    /**
     * 请求我的直播数据
     */
    fun getMyLiveData(mPage: Int, mLimit: Int){
        // Page and limit are passed straight through, so paging is tracked by the caller. Each
        // call adds a new subscription, and overlapping calls can deliver their results in either
        // order.
        addDisposable(RetrofitManagerLive.build(LiveApp.instance).getMyLiveData(mPage, mLimit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ it: MyLiveListBean ->
                    mMyLiveData.value = it.data
                },{
                    // judgeStatusDefaultError turns the raw throwable into the exception type that
                    // observers of the error field receive.
                    mMyLiveErrorData.value = LivesLoadDataException.judgeStatusDefaultError(throwable = it)
                })
        )
    }


    /**
     * 开启 关闭回放
     */
    fun onOrOffPlayback( id: Int){
        addDisposable(
                RetrofitManagerLive.build(LiveApp.instance)
                .onOrOffPlayback(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ it: ResponseDataBoolBean ->
                    if (it.status){
                        // Only true is ever posted. A failed status goes to mOpenPlaybackErrorData
                        // with the server's message, as a request error does.
                        mOpenPlaybackData.value = it.status
                    }else{
                        mOpenPlaybackErrorData.value = LivesLoadDataException.loadError(it.error_msg)
                    }
                },{
                    // Request errors reach this LiveData too.
                    mOpenPlaybackErrorData.value= LivesLoadDataException.judgeStatusDefaultError(throwable = it)
                })
        )
    }
}
