/*
 * Exposes live-stream reward recharge and payment requests to observers as pairs of LiveData, one
 * for the result bean and one for a LivesLoadDataException. Every fetch method follows the same
 * path: build the live Retrofit service from the application instance, apply the shared RxUtil
 * scheduler transformer, and write the result or the mapped error into its pair. Each subscription
 * is then handed to the inherited addDisposable. The methods share nothing else and nothing here
 * enforces an order between them, so callers must pass in the order number themselves.
 */
package com.elvato.interactiveslives.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.IncomePaymentBean
import com.elvato.interactiveslives.bean.LiveFindMoneyBean
import com.elvato.interactiveslives.bean.LiveOderPaySucceedBean
import com.elvato.interactiveslives.bean.LivePayTypeBean
import com.elvato.interactiveslives.bean.LiveRewardMoneyBean
import com.elvato.interactiveslives.bean.RewardPayBean
import com.elvato.interactiveslives.bean.RewardPaySubmitBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.script.log
import io.reactivex.rxkotlin.zipWith

class RewardRechargeModel : ILivesBaseViewModel() {

    /**
     * Created on first access by lazy, so observers and the fetch method get the same instance
     * whichever touches it first.
     */
    val mLivePayTypeData: MutableLiveData<LivePayTypeBean> by lazy {
        MutableLiveData<LivePayTypeBean>()
    }
    val mLivePayTypeErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    fun getLivePayType() {

        // Each call opens a new request and registers a new disposable. Repeated calls run side by
        // side, and the last one to finish sets the value.
        val disposable = RetrofitManagerLive.build(LiveApp.getInstance()).getLivePayType()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mLivePayTypeData.value = it
            }, {
                // Errors never reach the success LiveData. judgeStatusDefaultError turns the
                // throwable into the exception type that observers of the error LiveData receive.
                mLivePayTypeErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }

    //打赏充值
    val mLiveRewardMoneyData: MutableLiveData<LiveRewardMoneyBean> by lazy {
        MutableLiveData<LiveRewardMoneyBean>()
    }
    val mLiveRewardMoneyErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    fun getLiveRewardMoney() {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getLiveRewardMoney()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // Unlike the other methods, this one uses postValue, which queues the update for
                // the main thread instead of setting it at once. Several posts before that runs
                // leave only the last value.
                mLiveRewardMoneyData.postValue(it)
            }, {
                mLiveRewardMoneyErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }


    //打赏充值和支付类型
    val mLiveAllData: MutableLiveData<Pair<LiveRewardMoneyBean, LivePayTypeBean>> by lazy {
        MutableLiveData<Pair<LiveRewardMoneyBean, LivePayTypeBean>>()
    }
    val mLiveAllDataErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Combines reward amounts and payment types so a screen can render once both have arrived.
     */
    fun getAllData() {

        // zipWith pairs the first emission of each request, reward money first and pay type
        // second. If either request fails, the error LiveData gets that failure and no Pair is
        // set.
        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getLiveRewardMoney().zipWith(
                RetrofitManagerLive.build(LiveApp.getInstance())
                    .getLivePayType()
            ).compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mLiveAllData.value = it
            }, {
                mLiveAllDataErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }


    val mLiveRewardOrderData: MutableLiveData<RewardPayBean> by lazy {
        MutableLiveData<RewardPayBean>()
    }
    val mLiveRewardOrderErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Pays an existing order by its ordersn using the given pay_method code. The code passes both
     * values through to the service unchanged.
     */
    fun getLiveRewardOrderPay(ordersn: String, pay_method: Int) {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getLiveRewardOrderPay(ordersn, pay_method)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mLiveRewardOrderData.value = it
            }, {
                // A null message is logged as the text "null" because toString is called on the
                // nullable value.
                log(it.message.toString())
                mLiveRewardOrderErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }

    val mLiveRewardOrderNumberData: MutableLiveData<RewardPaySubmitBean> by lazy {
        MutableLiveData<RewardPaySubmitBean>()
    }
    val mLiveRewardOrderNumberErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Submits a reward recharge of the given amount. The RewardPaySubmitBean it yields goes to
     * mLiveRewardOrderNumberData, which observers can read for the order data used by the pay
     * calls.
     */
    fun getSUbmitRewardOrderPay(money: Long) {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getSUbmitRewardOrderPay(money)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mLiveRewardOrderNumberData.value = it
            }, {
                mLiveRewardOrderNumberErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }
    }


    val mLiveIncomePaymentData: MutableLiveData<IncomePaymentBean> by lazy {
        MutableLiveData<IncomePaymentBean>()
    }
    val mLiveIncomePaymentErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Sends the order number together with the password to the service as its password argument.
     * The password is not stored in this model.
     */
    fun getIncomePayment(ordersn: String, pw: String) {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getIncomePayment(ordersn, password = pw)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mLiveIncomePaymentData.value = it
            }, {
                mLiveIncomePaymentErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }


    val mMyFindMoneyData: MutableLiveData<LiveFindMoneyBean> by lazy {
        MutableLiveData<LiveFindMoneyBean>()
    }
    val mMyFindMoneyErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Loads the user's money figures for mMyFindMoneyData. On failure, the message is logged
     * before the error is published.
     */
    fun getfindUserMoney() {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getfindUserMoney()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mMyFindMoneyData.value = it
            }, {
                log(it.message.toString())
                mMyFindMoneyErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }


    val mMyOderPSData: MutableLiveData<LiveOderPaySucceedBean> by lazy {
        MutableLiveData<LiveOderPaySucceedBean>()
    }
    val mMyOderPSErrorData: MutableLiveData<LivesLoadDataException> by lazy {
        MutableLiveData<LivesLoadDataException>()
    }

    /**
     * Queries the result for a paid order. The success and error outcomes are published to two
     * separate LiveData, so observers must watch both.
     */
    fun getPayOrderSucceed(ordersn: String) {

        val disposable = RetrofitManagerLive.build(LiveApp.getInstance())
            .getPayOrderSucceed(ordersn)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                mMyOderPSData.value = it
            }, {
                mMyOderPSErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = it)
            })
        disposable.also { addDisposable(it) }


    }


}
