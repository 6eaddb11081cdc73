/*
 * Chat-room view model that sends Retrofit requests through RetrofitManagerLive, runs each through
 * RxUtil.rxSchedulerHelper2, and publishes the outcome to a per-feature RequestLivesLiveData as a
 * success or error message. Each subscription's Disposable is registered with addDisposable from
 * ILivesBaseViewModel. A response counts as success only when its status flag is true and its
 * payload is non-null. Otherwise the server's error_msg, or the thrown Throwable, is wrapped by
 * LivesLoadDataException. startLoadManagerInterval drives loadManager repeatedly, so manager data
 * refreshes without further calls.
 */
package com.elvato.interactiveslives.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.ApplyManagerListBean
import com.elvato.interactiveslives.bean.GiveFlowerBean
import com.elvato.interactiveslives.bean.SendFreeFlowerBean
import com.elvato.interactiveslives.bean.SensitiveWordBean
import com.elvato.interactiveslives.bean.UserAddChatRoomBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ChatRoomPortModel : ILivesBaseViewModel() {
    /**
     * Each holder is created lazily on first access, so observers and the request methods share
     * the same instance from then on.
     */
    val liveFlowerData by lazy { RequestLivesLiveData<Int>() }
    val liveManagerData by lazy { RequestLivesLiveData<List<ApplyManagerListBean.DataBean>>() }
    val liveAddChatRoomData by lazy { RequestLivesLiveData<UserAddChatRoomBean.DataBean>() }
    val liveSensitiveWordData by lazy { RequestLivesLiveData<List<SensitiveWordBean.FilterBean>>() }
    val liveKeyboardData by lazy { RequestLivesLiveData<Boolean>() }
    val liveSendFreeFlowerData by lazy { RequestLivesLiveData<Int>() }
    val liveClickFreeData by lazy { MutableLiveData<Int>() }



    /**
     * Publishes the flower count from data.num on success; a false status or null data sends the
     * server error_msg instead.
     */
    fun loadFlow(aid: Int, gid: Int) {
        val disposable = RetrofitManagerLive.build(App).giveFlow(aid, gid)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<GiveFlowerBean> {
                    if (it.isStatus && it.data != null) {
                        // data was checked non-null in the condition, and the !! is needed because
                        // the property is not smart-cast.
                        liveFlowerData.sendSuccessMsg(it.data!!.num)
                    } else {
                        liveFlowerData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }

                }, Consumer<Throwable> { throwable -> liveFlowerData.sendErrorMsg(LivesLoadDataException.loadError(throwable)) })
        addDisposable(disposable)
    }
    /**
     * Fetches the manager list for the given id and publishes it unchanged on success.
     */
    fun loadManager(id: Int) {
        val disposable = RetrofitManagerLive.build(App)
                .applyManagerList(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<ApplyManagerListBean> {
                    if (it.isStatus && it.data != null) {
                        liveManagerData.sendSuccessMsg(it.data)
                    } else {
                        liveManagerData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    // Network failures here go through judgeStatusDefaultError rather than
                    // loadError, and the stack trace is printed first.
                    liveManagerData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        addDisposable(disposable)
    }

    /**
     * Requests sensitive words with a fixed argument of 0.
     */
    fun loadSensitiveWord() {
        val disposable = RetrofitManagerLive.build(App)
                .sensitiveWord(0)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<SensitiveWordBean> {
                    // The word list is read from msg.list, not from data, and success needs both
                    // msg and its list to be non-null.
                    if (it.status && it.msg != null && it.msg.list != null) {
                        liveSensitiveWordData.sendSuccessMsg(it.msg.list)
                    } else {
                        liveSensitiveWordData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, Consumer<Throwable> {
                    liveSensitiveWordData.sendErrorMsg(LivesLoadDataException.loadError(it))
                })
        addDisposable(disposable)
    }

    /**
     * 发免费花 数据
     */
    fun sendFreeFlower(aid: Int, gid: Int, type: Int) {
        val disposable = RetrofitManagerLive.build(App)
                .sendFreeFlower(aid, gid, type)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<SendFreeFlowerBean> {
                    if (it.isStatus && it.data != null) {
                        // A null num falls back to 0, so a successful response always emits an
                        // Int.
                        liveSendFreeFlowerData.sendSuccessMsg(it.data!!.num ?: 0)
                    } else {
                        // The request type is passed into the exception on both the error-response
                        // path and the Throwable path.
                        liveSendFreeFlowerData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg, type = type))
                    }
                }, Consumer<Throwable> {
                    liveSendFreeFlowerData.sendErrorMsg(LivesLoadDataException.loadError(it, type = type))
                })
        addDisposable(disposable)
    }

    fun startLoadManagerInterval(id: Int) {
        // The first tick fires at 0 seconds and later ticks at 60, 120 and so on, each on the main
        // thread. Each tick calls loadManager, which registers its own disposable, so disposables
        // accumulate while the timer runs. Calling this twice starts two independent timers.
        val disposable = Observable.interval(0, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> { loadManager(id) })
        addDisposable(disposable)
    }

    /**
     * 添加用戶
     */
    fun userAddChatRoom(id: Int, type: Int, kick: Int, nickname: String = "") {
        // Builds the service from LiveApp.instance, whereas the other requests use App.
        val disposable = RetrofitManagerLive.build(LiveApp.instance)
                .userAddChatRoom(id, type, kick, nickname)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<UserAddChatRoomBean> {
                    // Success needs status and data; the nickname is sent along with it.
                    if (it.isStatus && it.data != null) {
                        liveAddChatRoomData.sendSuccessMsg(it.data, nickname)
                    } else {
                        liveAddChatRoomData.sendErrorMsg(LivesLoadDataException.loadError(it.error_msg))
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                    // Prints the stack trace and then publishes the failure through loadError.
                    liveAddChatRoomData.sendErrorMsg(LivesLoadDataException.loadError(it))
                })
        addDisposable(disposable)

    }
}
