/*
 * Fetches the user's total balance, a paged balance-flow list and a single balance entry, each
 * backed by a success LiveData and an error LiveData. Every load method calls the live Retrofit
 * client and applies RxUtil.rxSchedulerHelper2. On success it assigns the response bean as it
 * comes, with no status check. On failure it converts the throwable through
 * LivesLoadDataException.judgeStatusDefaultError into the matching error LiveData, and it
 * registers the subscription with addDisposable.
 */
package com.elvato.interactiveslives.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.LiveBalanceDetailBean
import com.elvato.interactiveslives.bean.LiveBalanceFlowBean
import com.elvato.interactiveslives.bean.LiveUserBalanceBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.script.log

/**
 * 用户皮币model
 */

class MyLiveBalanceModel : ILivesBaseViewModel(){
    /**
     * 用户总皮币
     */
    val mMyBalanceData : MutableLiveData<LiveUserBalanceBean> by lazy{MutableLiveData<LiveUserBalanceBean>()}
    /**
     * This is the error channel for getUserBalance, so observers need to watch it alongside
     * mMyBalanceData to see failures.
     */
    val mMyBalanceErrorData : MutableLiveData<LivesLoadDataException> by lazy{MutableLiveData<LivesLoadDataException>()}
    fun getUserBalance(){
        val disPose = RetrofitManagerLive.build(LiveApp.instance).getUserBalance().compose(RxUtil.rxSchedulerHelper2()).subscribe({
            // Assigning value is main-thread-only in LiveData, so this depends on the schedulers
            // composed above.
            mMyBalanceData.value = it
        },{ error ->
            mMyBalanceErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = error)
        })
        addDisposable(disPose)
    }
    /**
     * 余额资金详情
     */
    val mMyBalanceListData : MutableLiveData<LiveBalanceFlowBean> by lazy { MutableLiveData<LiveBalanceFlowBean>() }
    val mMyBalanceListErrorData : MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>()}
    /**
     * The page, limit and type values are passed straight to the request, and each result replaces
     * the previous value, so callers must combine pages themselves.
     */
    fun getUserBalanceList(page: Int,limit :Int,type:Int){
        val disPose = RetrofitManagerLive.build(LiveApp.instance).getUserBalanceList(page,limit,type).compose(RxUtil.rxSchedulerHelper2()).subscribe({
            mMyBalanceListData.value = it
        },{error ->
            mMyBalanceListErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = error)
        })
        addDisposable(disPose)
    }
    /**
     * 单条余额资金详情
     */
    val mMyBalanceDetailData : MutableLiveData<LiveBalanceDetailBean> by lazy { MutableLiveData<LiveBalanceDetailBean>() }
    val mMyBalanceDetailErrorData : MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }
    fun getUserBalanceDetail(balance_id : Int){
        val disPose = RetrofitManagerLive.build(LiveApp.instance).getUserBalanceDetail(balance_id).compose(RxUtil.rxSchedulerHelper2()).subscribe({
            mMyBalanceDetailData.value = it
        },{error ->
            error.message.toString().log()
            mMyBalanceDetailErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = error)
        })
        // Like the other loads, the subscription is kept with the base model so it can be disposed
        // along with it.
        addDisposable(disPose)
    }
}
