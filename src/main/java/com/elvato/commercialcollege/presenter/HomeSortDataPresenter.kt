/*
 * Fetches the home sort data and reports each stage to an IViewHttpState. startRequest is called
 * before the call, then success or failure is sent, tagged with COURSE_CATEGORY_LIST, and messages
 * go to showError. The subscription is stored in BasePresenter's compositeDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.ipresenter.HomeSortData
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class HomeSortDataPresenter(context: Context, httpState: IViewHttpState) : BasePresenter(context, httpState), HomeSortData {

    /**
     * This key goes with every success and failure callback, so the view can tell which request is
     * answering.
     */
    val COURSE_CATEGORY_LIST = "getHomeSortData"

    override fun getHomeSortData() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context).getHomeSortData()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.status) {
                        httpState.success(COURSE_CATEGORY_LIST, bean)
                        httpState.endRequest()
                    } else {
                        // A false status is turned into a Throwable that carries error_msg, so the
                        // view gets the same failure shape as for a network error.
                        httpState.failure(COURSE_CATEGORY_LIST, Throwable(bean.error_msg))
                        showError(bean.error_msg)
                    }
                }, { e ->
                    httpState.failure(COURSE_CATEGORY_LIST, e)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(e, App, this))
                })
        // The safe call skips adding when compositeDisposable is null.
        compositeDisposable?.add(disposable)
    }

}
