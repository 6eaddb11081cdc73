/*
 * Fetches lecture data through RetrofitManagerCollege and reports results to an IViewHttpState.
 * Each request runs its Rx chain through RxUtil.rxSchedulerHelper2. A response with status true
 * goes to httpState.success, tagged with a string key, and a response with status false goes to
 * showError. A thrown error goes to httpState.failure and then to showError. getAllData merges
 * both calls into one pair, while getLectureList and getLectureSort run alone and bracket their
 * work with startRequest and endRequest.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.ipresenter.ISpecialLecturePresenter
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.rxkotlin.zipWith

class SpecialLecturePresenter(context: Context, httpState: IViewHttpState) : BasePresenter(context, httpState), ISpecialLecturePresenter {

    /**
     * These tags are passed to httpState.success and httpState.failure so the view can tell which
     * request a callback belongs to.
     */
    var LECTURE_SORT = "getLectureSort"
    var LECTURE_LIST = "getLectureList"

    // Loads the lecture list and the lecture sort together and reports both as one pair
    fun getAllData(page: Int, limit: Int) {
        // zipWith waits for both responses and emits them as a Pair, with the list first and the
        // sort second; if either call errors, the error handler below runs instead.
        val disposable = RetrofitManagerCollege
                .build(context)
                .getLectureList(page, limit, HashMap())
                .zipWith(RetrofitManagerCollege.build(context).getLectureSort())
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.first.status && it.second.status) {
                        httpState.success(ALL_DATA, it)
                        httpState.endRequest()
                    } else {
                        // Each failed half shows its own error_msg, so two messages appear when
                        // both fail.
                        if (!it.first.status) showError(it.first.error_msg)
                        if (!it.second.status) showError(it.second.error_msg)
                    }
                }) {
                    httpState.failure(ALL_DATA, it)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(it, App, this))
                }
        // Because of the safe call, the subscription is left untracked when compositeDisposable is
        // null.
        compositeDisposable?.add(disposable)
    }


    override fun getLectureList(page: Int, limit: Int, map: HashMap<String, Any>) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege
                .build(context)
                .getLectureList(page, limit, map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.status) {
                        httpState.success(LECTURE_LIST, it)
                        httpState.endRequest()
                    } else {
                        httpState.endRequest()
                        showError(it.error_msg)
                    }
                }) {
                    httpState.failure(LECTURE_LIST, it)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(it, App, this))
                }
        compositeDisposable?.add(disposable)

    }

    override fun getLectureSort() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context).getLectureSort()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.status) {
                        httpState.success(LECTURE_SORT, it)
                        httpState.endRequest()
                    } else {
                        httpState.endRequest()
                        showError(it.error_msg)
                    }
                }) {
                    httpState.failure(LECTURE_SORT, it)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(it, App, this))
                }
        compositeDisposable?.add(disposable)
    }

}
