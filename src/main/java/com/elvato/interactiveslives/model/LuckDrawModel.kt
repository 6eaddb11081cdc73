/*
 * Loads the prize-winner list and the prize-claim totals for one activity id and publishes each
 * successful response to its own RequestLivesLiveData. Each load method builds the live Retrofit
 * client, applies the schedulers from RxUtil.rxSchedulerHelper2, and subscribes. It forwards data
 * only when the response status is true and the payload is non-null. It then registers the
 * subscription with the base model through addDisposable.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.ApplyPrizeAllBean
import com.elvato.interactiveslives.bean.ApplyPrizeBean
import com.elvato.interactiveslives.bean.LotteryEndMsgBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive

class LuckDrawModel : ILivesBaseViewModel(){
    /**
     * 中奖名单
     */
    val liveApplyPrizeData:RequestLivesLiveData<List<ApplyPrizeBean.DataBean.ListBean>> by lazy{RequestLivesLiveData<List<ApplyPrizeBean.DataBean.ListBean>>()}
    /**
     * 申请兑奖名单 总和
     */
    val liveApplyPrizeAllData:RequestLivesLiveData<List<ApplyPrizeAllBean.DataBean>> by lazy{RequestLivesLiveData<List<ApplyPrizeAllBean.DataBean>>()}

    /**
     * 结束抽奖消息
     */
    val liveEndLuckData:RequestLivesLiveData<LotteryEndMsgBean> by lazy{RequestLivesLiveData<LotteryEndMsgBean>()}

    /**
     * 中奖名单
     */
    fun loadApplyPrize(aid:Int){
        val disPose = RetrofitManagerLive.build(LiveApp.instance).applyPrize(aid).compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // A false status or null data is dropped silently, so observers get no update
                    // at all, not an empty or error signal.
                    if(it.isStatus && it.data!=null){
                        // A null list is also dropped, but an empty list is still posted as
                        // success.
                        if (it.data.list!=null){
                            liveApplyPrizeData.sendSuccessMsg(it.data.list)
                        }
                    }
                },{
                    // Failures are only printed, and liveApplyPrizeData is left unchanged, so
                    // observers can't tell a failed request from one still pending.
                    it.printStackTrace()
                })
        addDisposable(disPose)
    }

    /**
     * 申请兑奖名单
     */
    fun loadApplyPrizeAll(aid:Int){
        val disPose = RetrofitManagerLive.build(LiveApp.instance).applyPrizeAll(aid).compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if(it.isStatus && it.data!=null){
                        // The whole data list is posted here, whereas loadApplyPrize unwraps
                        // data.list.
                        liveApplyPrizeAllData.sendSuccessMsg(it.data)
                    }
                },{
                    it.printStackTrace()
                })
        // The subscription is handed to the base model so it can be disposed with it.
        addDisposable(disPose)
    }
}
