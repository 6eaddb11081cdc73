/*
 * Loads a lecturer's course list and profile, either as two separate requests or combined into one
 * Pair through zipWith. Each method calls httpState.startRequest first, subscribes through
 * RxUtil.rxSchedulerHelper2, and reports the result to httpState. Each report is tagged with a
 * key: LECTURE_COURSE, LECTURE_INFO or ALL_DATA. Server-side error messages and converted
 * exceptions go to showError.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.LecturerDetailListBean
import com.elvato.commercialcollege.bean.LecturerInfoBean
import com.elvato.commercialcollege.ipresenter.ILectureDetailsCoursePresenter
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.rxkotlin.zipWith

import java.util.HashMap

class LecturerDetailsPresenter(context: Context, httpState: IViewHttpState) : BasePresenter(context, httpState), ILectureDetailsCoursePresenter {
    /**
     * These keys are mutable, and whatever value they hold when a response arrives is the tag sent
     * with it.
     */
    var LECTURE_COURSE = "getLectureCourseList"
    var LECTURE_INFO = "getLectureInfo"

    /**
     * zipWith waits until both requests have emitted before it produces one pair. If either
     * request errors, the combined stream fails and only the error handler runs. For example, page
     * 1, limit 10 and id 5 request course page 1 with {"id": 5} and the profile of lecturer 5.
     */
    fun getAllData(page: Int, limit: Int, id: Int) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context).getLectureCourseList(page, limit, hashMapOf<String, Any>("id" to id))
                .zipWith(RetrofitManagerCollege.build(context).getLectureInfo(id))
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ pair ->
                    if (pair.first.status && pair.second.status) {
                        httpState.success(ALL_DATA, pair)
                        httpState.endRequest()
                    } else {
                        // Each failing half shows its own message, so if both fail, showError is
                        // called twice.
                        if (!pair.first.status) {
                            showError(pair.first.error_msg)
                        }
                        if (!pair.second.status) {
                            showError(pair.second.error_msg)
                        }
                    }
                }, { e ->
                    httpState.failure(ALL_DATA, e)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(e, App, this))
                })
        compositeDisposable?.add(disposable)
    }

    /**
     * The caller's map is passed through unchanged as the extra query parameters.
     */
    override fun getLectureCourseList(page: Int, limit: Int, map: HashMap<String, Any>) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context).getLectureCourseList(page, limit, map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.status) {
                        httpState.success(LECTURE_COURSE, bean)
                        httpState.endRequest()
                    } else {
                        showError(bean.error_msg)
                    }
                }, { e ->
                    httpState.failure(LECTURE_COURSE, e)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(e, App, this))
                })
        compositeDisposable?.add(disposable)
    }

    /**
     * Works like getLectureCourseList, except that it fetches only the profile for id and reports
     * under LECTURE_INFO.
     */
    override fun getLectureInfo(id: Int) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context).getLectureInfo(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.status) {
                        httpState.success(LECTURE_INFO, bean)
                        httpState.endRequest()
                    } else {
                        showError(bean.error_msg)
                    }
                }, { e ->
                    httpState.failure(LECTURE_INFO, e)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(e, App, this))
                })
        compositeDisposable?.add(disposable)
    }
}
