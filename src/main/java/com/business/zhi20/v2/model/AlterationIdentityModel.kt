/*
 * View model that fetches a switch-user-type tip over Retrofit and publishes it to mTipLiveData.
 * loadTip runs the request on the schedulers set by RxUtil.rxSchedulerHelper and registers the
 * subscription with addDisposable. It posts only a successful response whose data text is
 * non-empty. Failures are only printed, so observers receive nothing on error.
 */
package com.business.zhi20.v2.model

import android.text.TextUtils
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.SwitchUserTypeTipBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import io.reactivex.functions.Consumer

class AlterationIdentityModel : IBaseViewModel() {

    val mTipLiveData: RequestLiveData<SwitchUserTypeTipBean.DataBean> by lazy { RequestLiveData() }

    fun loadTip() {
        val disposable = RetrofitManager.build(App.INSTANCE)
                .switchUserTypeTip()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(object : Consumer<SwitchUserTypeTipBean> {
                    override fun accept(bean: SwitchUserTypeTipBean) {
                        // A false status, null data or empty text leaves observers untouched
                        // rather than sending an error.
                        if (bean.isStatus && bean.data != null) {
                            if (!TextUtils.isEmpty(bean.data.text)) {
                                mTipLiveData.sendSuccessMsg(bean.data)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        addDisposable(disposable)
    }


}
