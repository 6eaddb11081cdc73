/*
 * Loads live-streaming listings, banners, details and access checks from the server, and publishes
 * each result to LiveData that screens observe. Each fetch method builds a client through
 * RetrofitManagerLive and applies the RxUtil scheduler transformer. It registers the subscription
 * with addDisposable and then writes either the response or a converted error into its own pair of
 * LiveData holders. The three list fetches share one error holder, while every other request has
 * its own. The join-verification methods skip LiveData and act directly on the response: they
 * dismiss a loading dialog, open activities, show a dialog or show toasts.
 */
package com.elvato.interactiveslives.model

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.support.v4.app.FragmentManager
import android.util.Log

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.LoadingTipDialog
import com.example.commonlib.dialog.TipsLiveOverDialog
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.activity.TouristTransfersActivity
import com.elvato.interactiveslives.bean.LiveListBean
import com.elvato.interactiveslives.bean.LiveListData
import com.elvato.interactiveslives.bean.LivePasswordDetailBean
import com.elvato.interactiveslives.bean.LivePlaybackAuthBean
import com.elvato.interactiveslives.bean.LiveRecBannerBean
import com.elvato.interactiveslives.bean.LiveRecBannerData
import com.elvato.interactiveslives.bean.LiveRoomInPasswordBean
import com.elvato.interactiveslives.bean.LiveSearchBean
import com.elvato.interactiveslives.bean.LiveSearchData
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.ui.live.activity.EncryptionLiveEnterActivity
import com.elvato.interactiveslives.ui.live.activity.ViewPlaybackActivity

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.HashMap

/**
 * The only state is the LiveData holders below, so a screen that triggers a request should observe
 * both the success holder and the matching error holder, because exactly one of them is written
 * per completed request.
 */
class LiveHomeListModel : ILivesBaseViewModel() {

    /**
     * Each holder is created lazily on first access, so an observer that subscribes before any
     * request and a later fetch that writes the value both use the same instance.
     */
    val mLiveSearchLiveData: MutableLiveData<List<LiveSearchData>> by lazy { MutableLiveData<List<LiveSearchData>>() }
    val mLiveSearchErrorLiveData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }

    /**
     * Holds only the data list unwrapped from the banner response; the error holder next to it is
     * written only by getLiveRecommendBannerData.
     */
    val mLiveRecommendData: MutableLiveData<List<LiveRecBannerData>> by lazy { MutableLiveData<List<LiveRecBannerData>>() }
    val mLiveRecommendErrorData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }
    /**
     * These three holders carry the currently-live, not-yet-started and ended listings, written by
     * getLivingData, getLiveNotStartData and getLiveEndData respectively.
     */
    val mLiveListData: MutableLiveData<ArrayList<LiveListData>> by lazy { MutableLiveData<ArrayList<LiveListData>>() }
    val mLiveListDataNoStart: MutableLiveData<ArrayList<LiveListData>> by lazy { MutableLiveData<ArrayList<LiveListData>>() }
    val mLiveListDataEnd: MutableLiveData<ArrayList<LiveListData>> by lazy { MutableLiveData<ArrayList<LiveListData>>() }
    /**
     * Shared by all three list fetches, so an observer of this holder alone cannot tell which of
     * the three requests failed.
     */
    val mLiveListErrorData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }
    /**
     * Unlike the list holders, this one and the two success holders below receive the whole
     * response bean rather than its data field, so observers must check the bean's own fields.
     */
    val mLiveDetailData: MutableLiveData<LivePasswordDetailBean> by lazy { MutableLiveData<LivePasswordDetailBean>() }
    val mLiveDetailErrorData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }
    val mLiveRoomPswData: MutableLiveData<LiveRoomInPasswordBean> by lazy { MutableLiveData<LiveRoomInPasswordBean>() }
    val mLiveRoomPswErrorData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }
    val mLivePlaybackAuthData: MutableLiveData<LivePlaybackAuthBean> by lazy { MutableLiveData<LivePlaybackAuthBean>() }
    val mLivePlaybackAuthErrorData: MutableLiveData<LivesLoadDataException> by lazy { MutableLiveData<LivesLoadDataException>() }

    /**
     * Assigning value is only valid on the main thread, so the callbacks rely on the scheduler
     * transformer delivering results there.
     */
    fun getLiveRecommendBannerData() {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveRecommendBannerData()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveRecBannerBean> {
                    override fun accept(bean: LiveRecBannerBean) {
                        mLiveRecommendData.value = bean.data
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveRecommendErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    /**
     * The map is forwarded unchanged as the request parameters; no keys are added or checked here.
     */
    fun getLiveDetailPlayback(map: HashMap<String, Any>) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveDetailPlayback(map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LivePasswordDetailBean> {
                    override fun accept(bean: LivePasswordDetailBean) {
                        mLiveDetailData.value = bean
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveDetailErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                })
        )
    }

    /**
     * Each call replaces the previous value instead of appending, so an observer receives one page
     * at a time and must merge pages itself when paging.
     */
    fun getLiveSearchData(title: String, page: Int, limit: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveSearchData(title, page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveSearchBean> {
                    override fun accept(bean: LiveSearchBean) {
                        mLiveSearchLiveData.value = bean.data
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveSearchErrorLiveData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))

    }

    /**
     * A failure here, in getLiveNotStartData or in getLiveEndData all lands in mLiveListErrorData.
     */
    fun getLivingData(page: Int, limit: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLivingData(page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveListBean> {
                    override fun accept(bean: LiveListBean) {
                        mLiveListData.value = bean.data
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveListErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    fun getLiveNotStartData(page: Int, limit: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveNotStartData(page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveListBean> {
                    override fun accept(bean: LiveListBean) {
                        mLiveListDataNoStart.value = bean.data
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveListErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    fun getLiveEndData(page: Int, limit: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveEndData(page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveListBean> {
                    override fun accept(bean: LiveListBean) {
                        mLiveListDataEnd.value = bean.data
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveListErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    /**
     * The id and password go to the server as given; whether the password was accepted is read by
     * observers from the posted bean.
     */
    fun getLiveRoomPassword(id: Int, password: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveRoomPassword(id, password)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LiveRoomInPasswordBean> {
                    override fun accept(bean: LiveRoomInPasswordBean) {
                        mLiveRoomPswData.value = bean
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLiveRoomPswErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    /**
     * medias is passed through untouched; the whole auth bean is posted for observers to inspect.
     */
    fun getLivePlaybackAuth(id: Int, medias: String) {
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLivePlaybackAuth(id, medias)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(object : Consumer<LivePlaybackAuthBean> {
                    override fun accept(bean: LivePlaybackAuthBean) {
                        mLivePlaybackAuthData.value = bean
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        mLivePlaybackAuthErrorData.value = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    }

                }))
    }

    /**
     * 加入直播验证   （单独对回放点击，是否是单独回放的类型，没有正在直播，或未开始直播）
     * mode 1:直播状态  2:未开始状态  3:直播结束状态 4:单独回放
     */
    fun getLiveJoinVerify(context: Context,id: Int, purview: Int, mode: Int,fragmentManager: FragmentManager) {
        // The dialog is obtained before the request starts and dismissed as the first step of both
        // callbacks; any new branch must keep that dismissal or the dialog stays up.
        val dialog : LoadingTipDialog = LoadingTipDialog.getInstance(fragmentManager)
        addDisposable(RetrofitManagerLive.build(LiveApp.instance)
                .getLiveJionVerify(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    dialog.dismiss()
                    // status is the server's own outcome flag: transport or parsing failures reach
                    // the throwable callback, while a false status arrives here with error_code
                    // and error_msg.
                    if (bean.status) {
                        // is_first is read only on success, so data is only dereferenced when
                        // status is true.
                        val isFirst = bean.data.is_first

                        // Mode 4 ignores purview entirely; for example mode 4 with isFirst 1 opens
                        // EncryptionLiveEnterActivity with 2, whereas the free path in joinLive
                        // passes 1. An isFirst value other than 1 or 2 opens nothing.
                        if (mode == 4) { //单独回放
                            when (isFirst) {
                                1 -> {  //1未进入首次进入
                                    EncryptionLiveEnterActivity.open(context, id, 2)
                                }
                                2 -> {  //2已进入首次进入
                                    ViewPlaybackActivity.open(context, id, "")
                                }
                            }
                        } else {
                            //mode 1:直播状态  2:未开始状态  3:直播结束状态 4:单独回放
                            //purview （1免费观看 2支付观看 3报名观看）
                            joinLive(purview, context, id, isFirst)
                        }

                    } else {
                        // Only the error code apply_end is routed to the dialog; every other
                        // failed status shows the server's error_msg as a toast.
                        if (bean.error_code == "apply_end") {
                            TipsLiveOverDialog.getInstance(fragmentManager)
                        } else {
                            Util.showTextBToast2(context,bean.error_msg)
                        }
                    }
                }, { e ->
                    dialog.dismiss()
                    // Request errors are converted the same way as in the fetch methods, but here
                    // the message is shown as a toast instead of being posted to a LiveData
                    // holder.
                    val exception = LivesLoadDataException.judgeStatusDefaultError(e = e)
                    Util.showTextBToast2(context,exception.msg)
                })
        )
    }

    /**
     * 加入直播验证，首次进入时打开入场页
     */
    fun getLiveVerify2(id: Int, fragmentManager: FragmentManager) {
        // Like the other requests, this subscription is passed to addDisposable, so it stops when
        // the model is cleared. It uses App.INSTANCE rather than an Activity context
        // for the toasts and navigation.
        addDisposable(RetrofitManagerLive.build(App.INSTANCE)
                .getLiveJionVerify(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    val data = bean.data
                    val errorCode = bean.error_code
                    val errorMsg = bean.error_msg
                    // Apart from the missing loading dialog, this success and failure handling
                    // mirrors getLiveJoinVerify, but with no mode or purview branching.
                    if (bean.status) {
                        // Only a first entry navigates; any other is_first value finishes silently
                        // with no feedback to the user.
                        if (data.is_first == 1) {
                            EncryptionLiveEnterActivity.open(App.INSTANCE, id, 1)
                        }
                    } else {
                        // The same apply_end code as in getLiveJoinVerify selects the dialog;
                        // other codes show error_msg.
                        if (errorCode == "apply_end") {
                            if (fragmentManager != null) {
                                TipsLiveOverDialog.getInstance(fragmentManager)
                            }
                        } else {
                            Util.showTextBToast2(App.INSTANCE,errorMsg)
                        }
                    }
                },{e->
                    Log.i("zxcv", "accept: "+e.message)
                    // The toast text is fixed regardless of the throwable; the exception message
                    // goes only to the log.
                    Util.showTextBToast2(App.INSTANCE,"网络错误")
                }))

    }

    /**
     * 加入直播间
     *
     * @param type 付费类型 1:免费,2:支付,3:报名
     *
     * @param liveId 直播ID
     */
    private fun joinLive(type: Int, context: Context, liveId: Int, isFirst: Int) {
        // The branch depends on type first and, only when it is 1, on isFirst. For example type 3
        // always opens TouristTransfersActivity with an empty string whatever isFirst is, while
        // type 1 with isFirst 1 opens EncryptionLiveEnterActivity with 1. A type outside 1 to 3
        // matches no branch and nothing opens.
        when (type) {
            2 -> {
            }
            3 -> {
                TouristTransfersActivity.open(context, liveId, "")
            }
            1 -> {  //1免费观看
                // Only isFirst 1 leads to navigation on the free path.
                when (isFirst) {
                    1 -> {  //1未进入首次进入
                        EncryptionLiveEnterActivity.open(context, liveId, 1)
                    }
                    2 -> {  //2已进入首次进入
                    }
                }
            }
        }
    }
}
