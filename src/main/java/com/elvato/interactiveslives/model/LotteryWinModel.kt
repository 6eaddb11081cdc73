/*
 * Fetches lottery-win data for a live session over Retrofit and reports each outcome through a
 * pair of live-data holders. Each of the three request methods builds a client, applies the shared
 * RxUtil transformer, subscribes, and registers the subscription with the base view model. A
 * response counts as success only when its status flag is true and its data is non-null. Otherwise
 * its error_msg, or the thrown error, is wrapped by LivesLoadDataException.loadError and sent to
 * the matching error holder.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.ListBean
import com.elvato.interactiveslives.bean.LotteryWinBean
import com.elvato.interactiveslives.bean.LotteryWinListBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import io.reactivex.functions.Consumer

class LotteryWinModel : ILivesBaseViewModel() {

    /**
     * Holders are created on first access, so every reader of a property gets the same instance.
     */
    val lotteryWinData by lazy { RequestLivesLiveData<LotteryWinBean>() }
    val lotteryWinListData by lazy { RequestLivesLiveData<LotteryWinListBean>() }
    val lotteryWinAffrimAdressListData by lazy { RequestLivesLiveData<ListBean>() }

    /**
     * Each error holder pairs with the success holder of the same request.
     */
    val errorLotteryWinData by lazy { RequestLivesLiveData<LoadDataException>() }
    val errorLotteryWinListData by lazy { RequestLivesLiveData<LoadDataException>() }
    val errorLotteryAffrimAdressData by lazy { RequestLivesLiveData<LoadDataException>() }

    //判断地址是否确认
    fun lotteryAffirmAdressList(aid: Int, oid: Int, type: Int) {
        val disposable = RetrofitManagerLive.build(App)
            .getZbIsAffirmAdress(aid, oid, type)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                // A true status with null data still goes to the error holder, carrying whatever
                // error_msg holds.
                if (it.isStatus && it.data != null) {
                    lotteryWinAffrimAdressListData.sendSuccessMsg(it)
                } else {
                    errorLotteryAffrimAdressData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                }
            }, Consumer { errorLotteryAffrimAdressData.sendErrorMsg(LivesLoadDataException.loadError(it)) })
        // Each call creates and registers a new subscription, so repeated calls run concurrently.
        addDisposable(disposable)
    }

    //中奖用户信息
    fun lotteryWin(aid: Int, oid: Int) {
        val disposable = RetrofitManagerLive.build(App)
            .getZbPrizeUser(aid, oid)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.status && it.data != null) {
                    lotteryWinData.sendSuccessMsg(it)
                } else {
                    errorLotteryWinData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                }
            }, Consumer { errorLotteryWinData.sendErrorMsg(LivesLoadDataException.loadError(it)) })
        addDisposable(disposable)
    }

    //中奖用户列表
    fun lotteryWinList(aid: Int) {
        val disposable = RetrofitManagerLive.build(App)
            .getZbPrizeAllUser(aid)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.status && it.data != null) {
                    lotteryWinListData.sendSuccessMsg(it)
                } else {
                    errorLotteryWinListData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                }
            }, Consumer { errorLotteryWinListData.sendErrorMsg(LivesLoadDataException.loadError(it)) })
        addDisposable(disposable)
    }
}
