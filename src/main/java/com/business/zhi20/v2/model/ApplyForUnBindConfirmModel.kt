/*
 * View model for confirming an unbind request: one call asks for a verification code, and the
 * other submits the unbind with a reason and a code. Each call builds a Retrofit request, applies
 * RxUtil.rxSchedulerHelper and routes the outcome into its own RequestLiveData. A false status
 * becomes an error built from the server's error_msg, and a thrown error goes through
 * LoadDataException.judgeStatusDefaultError. Both subscriptions are handed to addDisposable.
 */
package com.business.zhi20.v2.model

import android.text.TextUtils
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp
import com.example.commonlib.httplib.bean.beanresponse.UnBindSuccessBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import io.reactivex.functions.Consumer

class ApplyForUnBindConfirmModel : IBaseViewModel() {
    /**
     * Separate live data for each request lets the screen tell unbind results apart from
     * verification-code results.
     */
    val unBindLiveData: RequestLiveData<UnBindSuccessBean> by lazy { RequestLiveData<UnBindSuccessBean>() }
    val sendVerCodeLiveData: RequestLiveData<BaseResponseBean> by lazy { RequestLiveData<BaseResponseBean>() }

    /**
     * Sends either captcha and key, or rid alone. A non-empty rid wins and the captcha pair is
     * dropped, so rid "r1" with code "1234" posts only rid. An empty rid counts as missing.
     */
    fun sendVerCode(key: String, code: String, rid: String) {
        val map = HashMap<String, Any>()
        if (TextUtils.isEmpty(rid)) {
            map["captcha"] = code
            map["key"] = key
        } else {
            map["rid"] = rid
        }

        val disposable = RetrofitManager.build(App.INSTANCE)
                .applyCaptcha(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(object : Consumer<BaseResponseBean> {
                    override fun accept(bean: BaseResponseBean) {
                        if (bean.isStatus) {
                            sendVerCodeLiveData.sendSuccessMsg(bean)
                        } else {
                            sendVerCodeLiveData.sendErrorMsg(LoadDataException.loadError(bean.error_msg))
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        e.printStackTrace()
                        // Thrown errors are reported to observers as well as printed.
                        sendVerCodeLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = e))
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Passes reason and verificationCode straight to unlockService; on success, observers get
     * rsp.data with no null check.
     */
    fun unBind(reason: String, verificationCode: String) {
        val disposable = RetrofitManager.build(App.INSTANCE)
                .unlockService(reason, verificationCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(object : Consumer<BaseReponseRsp<UnBindSuccessBean>> {
                    override fun accept(rsp: BaseReponseRsp<UnBindSuccessBean>) {
                        if (rsp.status) {
                            unBindLiveData.sendSuccessMsg(rsp.data)
                        } else {
                            unBindLiveData.sendErrorMsg(LoadDataException.loadError(rsp.error_msg))
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        e.printStackTrace()
                        unBindLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = e))
                    }
                })
        addDisposable(disposable)
    }
}
