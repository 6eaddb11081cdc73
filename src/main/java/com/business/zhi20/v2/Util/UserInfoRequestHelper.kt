/*
 * Fetches the user's info from the Retrofit API with the shared scheduler transformer, saves
 * successful data into the SSO user-info cache, and returns the same Flowable so callers can
 * subscribe to it too.
 */
package com.business.zhi20.v2.Util

import android.annotation.SuppressLint

import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.MyInfos
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.sso.Zhi20SSO
import com.elvato.commercialcollege.App

import io.reactivex.Flowable

object UserInfoRequestHelper {
    @SuppressLint("CheckResult")
    fun request() : Flowable<MyInfos> {
        val api = RetrofitManager.build(App.instance)
        val flowable = api.myInfos.compose(RxUtil.rxSchedulerHelper())
        flowable.subscribe({

            // The cache is written only when the status flag is set and data is non-null; errors
            // are just printed, so the cached value stays unchanged.
            if (it.isStatus && it.data != null) {
                Zhi20SSO.getInstance().userInfo.saveCache(it.data)
            }
        }, {
            it.printStackTrace()
        })

        return flowable
    }
}
