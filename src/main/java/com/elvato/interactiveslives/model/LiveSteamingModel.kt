/*
 * Holds the observable state of a live-streaming screen and the requests that fill it. Each
 * request method builds a Retrofit call from the application instance, posts its outcome to one
 * RequestLivesLiveData field and registers the subscription through addDisposable from the base
 * view model. isSupper feeds liveIsSupperData, liveClose feeds liveCloseLiveData and
 * loadLiveDetail feeds liveDetailData.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.utils.Md5Utils
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.LiveApp
import com.elvato.interactiveslives.bean.IsSupperBean
import com.elvato.interactiveslives.bean.LiveDetailsBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.ui.im.DemoCache
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LiveSteamingModel : ILivesBaseViewModel() {
    /**
     * Each holder is created lazily on first access, so the code that observes a field and the
     * code that posts to it share the same instance.
     */
    val liveDetailData: RequestLivesLiveData<LiveDetailsBean.Data> by lazy { RequestLivesLiveData<LiveDetailsBean.Data>() }
    val liveExpandedToolbarData: RequestLivesLiveData<Boolean> by lazy { RequestLivesLiveData<Boolean>() }
    val liveIsSupperData: RequestLivesLiveData<Boolean> by lazy { RequestLivesLiveData<Boolean>() }
    val liveCloseLiveData: RequestLivesLiveData<Boolean> by lazy { RequestLivesLiveData<Boolean>() }
    val liveBulletData: RequestLivesLiveData<Boolean> by lazy { RequestLivesLiveData<Boolean>() }
    val liveInputLayoutShowData: RequestLivesLiveData<Boolean> by lazy { RequestLivesLiveData<Boolean>() }

    /**
     * 判断是否是超管
     */
    fun isSupper() {
        val disposable: Disposable = RetrofitManagerLive.build(LiveApp.getInstance()).isSupper()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<IsSupperBean> { bean ->
                    if (bean.isStatus && bean.data != null) {
                        // Only a value of 1 posts true; any other value, a false status, null data
                        // or a thrown error posts nothing, so observers never receive false from
                        // this call.
                        if (bean.data.is_supper == 1) {
                            liveIsSupperData.sendSuccessMsg(true)
                        }
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                })
        addDisposable(disposable)
    }

    /**
     * 关闭直播
     */
    fun liveClose(id: Int, pwd: String) {
        // The password is sent as its MD5 hash here, whereas loadLiveDetail passes pwd unchanged.
        val disposable: Disposable = RetrofitManagerLive.build(LiveApp.getInstance()).closeLive(id, Md5Utils.md5(pwd))
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<BaseResponseBean> { bean ->
                    if (bean.isStatus) {
                        liveCloseLiveData.sendSuccessMsg(true)
                    } else {
                        liveCloseLiveData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    liveCloseLiveData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(e = throwable))
                })
        addDisposable(disposable)
    }

    /**
     * 获取直播详情
     */
    fun loadLiveDetail(id: Int, pwd: String) {
        // When DemoCache reports a tourist, liveDetailYK is called with the id alone and pwd is
        // ignored; otherwise liveDetail receives both id and pwd.
        val disposable: Disposable = (if (DemoCache.isTourist()) RetrofitManagerLive.build(LiveApp.getInstance()).liveDetailYK(id) else RetrofitManagerLive.build(LiveApp.getInstance()).liveDetail(id, pwd))
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer<LiveDetailsBean> { bean ->
                    if (bean.isStatus && bean.data != null) {
                        liveDetailData.sendSuccessMsg(bean.data)
                    } else {
                        // Unlike liveClose, this passes the server's error_code to loadError along
                        // with the message.
                        liveDetailData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg, bean.error_code))
                    }
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    val loadDataException: LivesLoadDataException = LivesLoadDataException.judgeStatusDefaultError(e = throwable)
                    val tag: Any? = loadDataException.tag
                    // When the parsed exception carries the whole response bean as its tag, the
                    // tag is replaced by that bean's error_code, so observers of liveDetailData
                    // read a code from the tag instead of a bean.
                    if (tag is BaseResponseBean) {
                        loadDataException.tag = (tag as BaseResponseBean).error_code
                    }
                    liveDetailData.sendErrorMsg(loadDataException)
                })
        addDisposable(disposable)
    }
}
