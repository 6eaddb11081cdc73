/*
 * Loads the college home screen data over the network and hands each result to the view through
 * httpState. Each call is tagged with a string so the view can tell which request it belongs to.
 * Most methods follow one pattern: startRequest, then the Retrofit call run through
 * RxUtil.rxSchedulerHelper2(), then success plus endRequest or failure plus endRequest and an
 * error message. The course and teacher color lists are kept in the shared Contants object, and
 * getColorAndAll fills them before it loads the home index. Each subscription is added to
 * compositeDisposable().
 */
package com.elvato.commercialcollege.mvp.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean
import com.example.commonlib.httplib.bean.beanresponse.TeacherTypesColorBean
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.ipresenter.ICollegeHomePresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.Contants
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.rxkotlin.zipWith

class CollegeHomePresenter(context: Context, httpState: IViewHttpState) :
    BasePresenter(context, httpState), ICollegeHomePresenter {

    override fun getAllData() {
    }

    /**
     * 判断是否已有颜色数据，没有则先请求，然后请求全部数据
     */
    fun getColorAndAll() {
        // Both lists are fetched again when either one is null or empty, because a single zipped
        // request fills both of them. Only when both are already cached does the method go
        // straight to collegeIndexAll.
        if (Contants.courseColorList.isNullOrEmpty() || Contants.teacherColorList.isNullOrEmpty()) {
            // zipWith pairs the two responses, so the subscriber runs once, after both have
            // arrived. An error from either source goes to the error branch instead, and the other
            // response is then not used.
            val disposable = RetrofitManagerCollege.build(context).getCourseLevelColor().zipWith(
                RetrofitManagerCollege.build(context).getTeacherTypesColor()
            ).compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ (first, second) ->
                    if (first.isStatus && second.isStatus) {
                        // The lists are cast to ArrayList, and both are stored before
                        // collegeIndexAll is called. If either status is false, neither list is
                        // stored and the index is not requested.
                        Contants.courseColorList = first.data.level as ArrayList<CourseLevelColorBean.CourseLevelColorLevel>
                        Contants.teacherColorList = second.data.types as ArrayList<TeacherTypesColorBean.TeacherTypesColorLevel>
                        collegeIndexAll()
                    } else {
                        // Each failed response shows its own error_msg, so when both fail, two
                        // messages are shown in turn.
                        if (!first.isStatus) {
                            showError(first.error_msg)
                        }
                        if (!second.isStatus) {
                            showError(second.error_msg)
                        }
                    }
                }, { e ->
                    httpState.failure(ALL_DATA, e)
                    // A failure of the zipped color request is reported under the ALL_DATA tag
                    // rather than under either color tag.
                    httpState.endRequest()
                    log(e.message.toString())
                    showError(HttpFailResponse.exceptionInfo(e, App, this))
                })
            // Because of the safe call, the subscription is only tracked when
            // compositeDisposable() returns a non-null value.
            compositeDisposable()?.add(disposable)
        } else {
            collegeIndexAll()
        }
    }

    /**
     * Loads the home index data and passes the response bean to the view under COLLEGE_INDEX_ALL.
     */
    override fun collegeIndexAll() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .collegeIndexAll()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.status) {
                    httpState.success(COLLEGE_INDEX_ALL, bean)
                    httpState.endRequest()
                } else {
                    showError(bean.error_msg)
                }
            }, { e ->
                httpState.failure(COLLEGE_INDEX_ALL, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * Sends aid to the server. If the response has a false status, the view gets no success
     * callback and no message is shown.
     */
    override fun affirmPopout(aid: Int) {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .affirmPopout(aid)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.status) {
                    httpState.success(AFFIRM_POPOUT, bean)
                    httpState.endRequest()
                }
            }, { e ->
                httpState.failure(AFFIRM_POPOUT, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * Works like affirmPopout but takes no argument, and its result is tagged INDEX_POPOUT.
     */
    override fun indexPopout() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .indexPopout()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.status) {
                    httpState.success(INDEX_POPOUT, bean)
                    httpState.endRequest()
                }
            }, { e ->
                httpState.failure(INDEX_POPOUT, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * Fetches the recommended courses. On a false status only the server's error_msg is shown.
     */
    override fun getRecommendCourse() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .getRecommendCourse()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.status) {
                    httpState.success(RECOMMEND_COURSE, bean)
                    httpState.endRequest()
                } else {
                    showError(bean.error_msg)
                }
            }, { e ->
                httpState.failure(RECOMMEND_COURSE, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * Replaces the cached teacher color list in Contants even if it is already filled, then passes
     * the same bean to the view.
     */
    override fun getTeacherLevelColor() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .getTeacherTypesColor()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.isStatus) {
                    Contants.teacherColorList =
                        bean.data.types as ArrayList<TeacherTypesColorBean.TeacherTypesColorLevel>
                    httpState.success(TYPE_TEACHER_COLOR, bean)
                    httpState.endRequest()
                } else {
                    showError(bean.error_msg)
                }
            }, { e ->
                httpState.failure(TYPE_TEACHER_COLOR, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * This is the course-level counterpart of getTeacherLevelColor. It overwrites
     * Contants.courseColorList on success.
     */
    override fun getCourseLevelColor() {
        httpState.startRequest()
        val disposable = RetrofitManagerCollege.build(context)
            .getCourseLevelColor()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.isStatus) {
                    Contants.courseColorList =
                        bean.data.level as ArrayList<CourseLevelColorBean.CourseLevelColorLevel>
                    httpState.success(TYPE_COURSE_COLOR, bean)
                    httpState.endRequest()
                } else {
                    showError(bean.error_msg)
                }
            }, { e ->
                httpState.failure(TYPE_COURSE_COLOR, e)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(e, App, this))
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * These strings are the tags passed to httpState.success and failure to name the request. A
     * callback that handles them has to match these exact values.
     */
    val TYPE_COURSE_COLOR = "getCourseLevelColor"
    val TYPE_TEACHER_COLOR = "getTeacherLevelColor"
    val INDEX_POPOUT = "indexPopout"
    val AFFIRM_POPOUT = "affirmPopout"
    val RECOMMEND_COURSE = "recommendCourse"
    val COLLEGE_INDEX_ALL = "collegeIndexAll"

}
