/*
 * Loads the reward-history data for a live session through RetrofitManagerLive and reports each
 * result to an IViewHttpState listener. Each callback is tagged with a request-type string, so one
 * listener can tell the calls apart. getAllGiftInfo sends the gift-info and user-count requests
 * together and reports only when both succeed, while getApplyGiftUserCount fetches the count
 * alone. A response with a false status only shows a toast, and a thrown error triggers both a
 * failure callback and a toast. Every subscription is kept in one CompositeDisposable, which
 * disposableClear empties when the owner goes away.
 */
package com.elvato.interactiveslives.model

import android.content.Context
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.interactiveslives.bean.ApplyGiftInfoBean
import com.elvato.interactiveslives.bean.ApplyGiftUserCountBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith
import java.util.HashMap

class LiveRewardHistoryModel(var context: Context, var iHttpState: IViewHttpState) {
    /**
     * Created lazily, so a model that never sends a request allocates nothing; clear() rather than
     * dispose() keeps it usable for later requests.
     */
    private val mCompositeDisposable by lazy { CompositeDisposable() }
    /**
     * These tag strings are passed as requestType and share their names with the methods, which
     * Kotlin allows because one is a property and the other a function.
     */
    val getAllGiftInfo = "getAllGiftInfo"
    val getApplyGiftUserCount = "getApplyGiftUserCount"

    interface IViewHttpState {
        /**
         * 回调结果
         * @param requestType String
         * @param any Any
         */
        fun success(requestType: String = "nix", any: Any)

        /**
         * 异常
         * @param requestType String
         * @param throwable Throwable
         */
        fun failure(requestType: String = "nix", throwable: Throwable)
    }

    fun disposableClear() {
        mCompositeDisposable.clear()
    }

    /**
     * hashMap feeds the user-count request and aid feeds the gift-info request; zipWith pairs
     * their emissions, so the listener receives a Pair of the two beans, and an error from either
     * request goes to the error consumer.
     */
    fun getAllGiftInfo(hashMap: HashMap<String, Any>, aid: Int) {
        val applyGiftUserCount = RetrofitManagerLive.build(context).getApplyGiftUserCount(hashMap)
        val disposable = RetrofitManagerLive.build(context).getApplyGiftInfo(aid)
                .zipWith(applyGiftUserCount)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<Pair<ApplyGiftInfoBean, ApplyGiftUserCountBean>> { bean ->
                    if (bean.first.status && bean.second.status) {
                        iHttpState.success(getAllGiftInfo, bean)
                    } else {
                        // Each status is checked separately, so two toasts appear when both calls
                        // report failure, and the listener gets no callback in this branch.
                        if (!bean.first.status) {
                            Util.showTextBToast2(context, bean.first.error_msg)
                        }
                        if (!bean.second.status) {
                            Util.showTextBToast2(context, bean.second.error_msg)
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    iHttpState.failure(getAllGiftInfo, throwable)
                    Util.showTextBToast2(context, LoadDataException.judgeStatusDefaultError(e = throwable).msg)
                })
        mCompositeDisposable.add(disposable)
    }

    fun getApplyGiftUserCount(hashMap: HashMap<String, Any>) {
        val disposable = RetrofitManagerLive.build(context).getApplyGiftUserCount(hashMap)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<ApplyGiftUserCountBean> { bean ->
                    if (bean.status) {
                        iHttpState.success(getApplyGiftUserCount, bean)
                    } else {
                        Util.showTextBToast2(context, bean.error_msg)
                    }
                }, Consumer<Throwable> { throwable ->
                    iHttpState.failure(getApplyGiftUserCount, throwable)
                    Util.showTextBToast2(context, LoadDataException.judgeStatusDefaultError(e = throwable).msg)
                })
        mCompositeDisposable.add(disposable)
    }
}
