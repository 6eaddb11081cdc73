/*
 * Requests two pieces of data for a coming-soon class, each by an id, through
 * RetrofitManagerCollege and hands the results to the IViewHttpState passed in. Both methods take
 * the same path: startRequest, subscribe to the service call, then route by a string tag. A reply
 * with status true goes to success, a reply with status false shows its error_msg, and a thrown
 * error goes to failure before a formatted message is shown. Each subscription is added to the
 * BasePresenter's composite disposable.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.ipresenter.ComingSoonClassDetail
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class ClassComingSoonPresenter(context: Context, httpState: IViewHttpState) :
    BasePresenter(context, httpState), ComingSoonClassDetail {

    /**
     * Tag passed with every success or failure so the view can tell which request answered;
     * ENTER_NAME plays the same role for ComingSoonEnterName.
     */
    var ACTIVE_DETAILS = "activeDetails"
    var ENTER_NAME = "ComingSoonEnterName"


    override fun ComingSoonEnterName(id: Int) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .ComingSoonEnterName(id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (!it.status) {
                    showError(it.error_msg)
                } else {
                    httpState.success(ENTER_NAME, it)
                    httpState.endRequest()
                }
            }, {
                httpState.failure(ENTER_NAME, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App,this))
            })
        compositeDisposable()?.add(disposable)
    }


    override fun onActiveDetail(commentReplyId: Int) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .activeDetails(commentReplyId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (!it.status) {
                    showError(it.error_msg)
                } else {
                    httpState.success(ACTIVE_DETAILS, it)
                    httpState.endRequest()
                }
            }, {
                httpState.failure(ACTIVE_DETAILS, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App,this))
            })

        compositeDisposable()?.add(disposable)
    }
}
