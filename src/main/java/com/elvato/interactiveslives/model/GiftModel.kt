/*
 * Drives gift sending for a live lesson: it checks whether the user is giving for the first time,
 * sends a gift, loads the gift catalogue together with the balance, and reloads the balance alone.
 * Each method builds a call through RetrofitManagerLive, subscribes, and posts the outcome to one
 * of the lazily created RequestLivesLiveData fields that observers read. The methods share no
 * other state and need no call order, and every subscription is passed to addDisposable.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.httplib.utils.Md5Utils
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.FindUserMoneyBean
import com.elvato.interactiveslives.bean.GiftListBean
import com.elvato.interactiveslives.bean.GiftNumListBean
import com.elvato.interactiveslives.bean.GiftZipBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import java.math.BigDecimal

class GiftModel : ILivesBaseViewModel() {

    /**
     * Filled by loadGiftData with the gift list, quantity options and balance combined.
     */
    val liveGiftDataData by lazy { RequestLivesLiveData<GiftZipBean>() }
    val liveGiftData by lazy { RequestLivesLiveData<Boolean>() }
    val liveFistGiveData by lazy { RequestLivesLiveData<Boolean>() }    //返回是否是第一次打赏
    val liveSetPayPwdData by lazy { RequestLivesLiveData<Boolean>() }    //没有设置支付密码
    /**
     * Filled only by loadMoney, and only when the server returns a non-null money value.
     */
    val liveMoneyData by lazy { RequestLivesLiveData<BigDecimal>() }


    fun firstGive() {
        val subscribe = RetrofitManagerLive.build(LiveApp.instance)
                .firstGive()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Code 5102 is tested before isStatus, so it always goes to liveSetPayPwdData;
                    // success posts true only when type is 0, e.g. type 0 gives true and type 1
                    // gives false.
                    when {
                        // 5102: 未设置支付密码
                        it.code == 5102 ->
                            liveSetPayPwdData.sendSuccessMsg(true)
                        it.isStatus && it.data != null ->
                            liveFistGiveData.sendSuccessMsg(!(it.data!!.type != 0))
                        else ->
                            liveFistGiveData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, {
                    it.printStackTrace()
                    // Network or parse failures go to liveFistGiveData, never to
                    // liveSetPayPwdData.
                    liveFistGiveData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(null,it))
                })
        addDisposable(subscribe)
    }


    /**
     * aid 直播课aid
     * gid 礼物id 查看列表
     * num 礼物数量 已提供
     * password 支付密码，MD5加密后提交
     * source 支付渠道  初始默认为A
     */
    fun gift(aid : Int, gid : Int, num : Long, password : String, needMoney : Long, source: String = "A") {
        // The password is hashed with Md5Utils.md5 before sending; needMoney is not sent but
        // attached to the success message.
        val subscribe = RetrofitManagerLive.build(LiveApp.instance)
                .gift(aid, gid, num, Md5Utils.md5(password), source)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.isStatus) {
                        liveGiftData.sendSuccessMsg(true, needMoney)
                    } else {
                        liveGiftData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, {
                    liveGiftData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(null,it))
                    it.printStackTrace()
                })
        addDisposable(subscribe)
    }

    /**
     * 加载礼物的二个列表
     */
    fun loadGiftData() {
        // zip emits once all three replies arrive; a false status or null data in any of them
        // makes the combiner throw, so the single error handler runs and no partial result is
        // posted.
        val subscribe = Observable.zip(
                RetrofitManagerLive.build(LiveApp.instance).giftList()
                        .compose(RxUtil.rxSchedulerHelper2()),
                RetrofitManagerLive.build(LiveApp.instance).giftNumList()
                        .compose(RxUtil.rxSchedulerHelper2()),
                RetrofitManagerLive.build(LiveApp.instance).findUserMoney()
                        .compose(RxUtil.rxSchedulerHelper2()),
                Function3<GiftListBean, GiftNumListBean, FindUserMoneyBean, GiftZipBean> { t1, t2, t3 ->
                    if (t1.isStatus && t1.data != null &&
                            t2.isStatus && t2.data != null &&
                            t3.isStatus && t3.data != null) {
                        // A null quantity list becomes empty and a null balance becomes 0;
                        // BigDecimal.toLong drops the fraction, so 12.75 becomes 12.
                        GiftZipBean(t1.data!!, t2.data!!.list ?: ArrayList(), t3.data!!.money?.toLong() ?: 0)
                    } else {
                        throw RuntimeException("获取数据失败")
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    liveGiftDataData.sendSuccessMsg(it)
                }, {
                    it.printStackTrace()
                    liveGiftDataData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(null,it))
                })
        addDisposable(subscribe)
    }

    fun loadMoney() {
        val subscribe = RetrofitManagerLive.build(LiveApp.instance).findUserMoney()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Errors and null balances only print or are ignored; liveMoneyData is not
                    // notified.
                    if (it.data != null && it.data?.money != null)
                        liveMoneyData.sendSuccessMsg(it.data!!.money!!)
                }, {
                    it.printStackTrace()
                })
        addDisposable(subscribe)
    }
}
