/*
 * Wraps each network call for a course video in an RxJava subscription and reports the outcome to
 * the view through IViewHttpState. Every method builds the API with
 * RetrofitManagerCollege.build(context) and applies RxUtil.rxSchedulerHelper2(). Each subscription
 * is handed to compositeDisposable() when that returns non-null. Results carry one of the string
 * tags declared at the top of the class, so the view tells responses apart by tag rather than by
 * callback. Most calls wrap the request in startRequest and endRequest. getClassDetail also chains
 * usercoursestatus and, for a course not yet joined, addStudyCheck.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context
import android.text.TextUtils

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.CommentAndLabelBean
import com.elvato.commercialcollege.bean.VideoCommentLabelBean
import com.elvato.commercialcollege.bean.VideoCommentNewBean
import com.elvato.commercialcollege.ipresenter.ICollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.rxkotlin.zipWith

/**
 * Holds no request state beyond the fixed tag strings. Several requests may therefore be in flight
 * at once, and each reports on its own. The context, httpState and compositeDisposable it uses
 * come from BasePresenter.
 */
class CollegeVideoPlayPresenter(context: Context, httpState: IViewHttpState) :
    BasePresenter(context, httpState), ICollegeVideoPlayPresenter {
    /**
     * These values are passed as the first argument of httpState.success and httpState.failure.
     * The view must compare against these exact strings, so changing a value breaks its dispatch.
     * Both getCommentList overloads share VIDEO_COMMENT.
     */
    val GET_PLAY_AUTH = "getPlayAuth"
    val GET_PLAY_URL = "getPlayUrl"
    val SUBMIT_NOTES = "submitNotes"
    val GET_CLASS_DETAIL = "getClassDetail"
    val GET_SUGGEST_LIST = "getSuggestList"
    val GET_SUBMIT_PLAY_LOG = "getSubmitPlayLog"
    val GET_SUGGEST_LABLE = "getSuggestlabel"
    val GET_SUGGEST_INFO = "getSuggestinfo"
    val SET_SUBMIT_FEEDBACK = "setSubmitfeedback"
    val COURESE_COLLECT = "courseCollect"
    val SUBMIT_SUGGEST = "submitSuggest"
    val SUBMIT_ORDER = "submitOrder"
    val GET_VIDEO_INFO = "getVideoInfo"
    val VIDEO_COMMENT = "getCommentList"
    val COURESE_USER_STATUS = "usercoursestatus"
    val ADD_STUDY_CHECK = "addStudyCheck"
    val CATALOG_DETAIL = "catalogDetail"
    val COURESE_AFTERBUSINESS = "courseAfterBusiness"

    /**
     * getClassDetail calls this after a successful detail load, passing the id and ucm_id from
     * that response. It neither starts nor ends the loading state, so it runs inside the detail
     * request's own startRequest/endRequest pair without changing it.
     */
    override fun usercoursestatus(cm_id: Int, ucm_id: Int) {
        RetrofitManagerCollege.build(context)
            .usercoursestatus(cm_id, ucm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // A response whose status is false does not trigger the failure callback.
                // showError displays error_msg, and the view gets neither success nor failure for
                // this tag.
                if (it.status) {
                    httpState.success(COURESE_USER_STATUS, it)
                } else {
                    showError(it.error_msg)
                }

            }, {
                httpState.failure(COURESE_USER_STATUS, it)
                // The view receives the raw throwable under the tag. The user sees the text that
                // HttpFailResponse.exceptionInfo builds from that same throwable.
                showError(HttpFailResponse.exceptionInfo(it, App, this))
            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Zips the paged suggestion list with the label list for the same cm_id. Zip emits only when
     * both requests have answered, so the view receives one Pair under VIDEO_COMMENT, list first
     * and labels second. If either request fails, the failure handler runs once and the other
     * result is discarded. Neither response's status is checked here.
     */
    fun getCommentList(page: Int, limit: Int, cm_id: Int) {
        //评论列表与标签两个请求合并后一起返回
        RetrofitManagerCollege.build(context)
            .getSuggestList(page, limit, cm_id)
            .zipWith(RetrofitManagerCollege.build(context).getSuggestlabel(cm_id))
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // This method never calls startRequest itself, yet it calls endRequest on both the
                // success and failure paths.
                httpState.success(VIDEO_COMMENT, it)
                httpState.endRequest()

            }, {
                httpState.failure(VIDEO_COMMENT, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Uses the same zip as the other overload. Here the list query is sent as a parameter map, and
     * the pair is unpacked into a CommentAndLabelBean before delivery.
     */
    fun getCommentList(page: Int, cm_id: Int, is_auto: Boolean, sl_id: String) {

        // Example: page 2, cm_id 7, is_auto false and sl_id "3" give {page=2, cm_id=7, limit=10,
        // sl_id=3}. When is_auto is false, the is_auto key is left out entirely rather than sent
        // as 0.
        val map = HashMap<String, String>().apply {
            put("page", page.toString())
            put("cm_id", cm_id.toString())
            // The page size is fixed at 10 whatever the caller wants. The other overload takes
            // limit as a parameter instead.
            put("limit", "10")
            if (is_auto) {
                put("is_auto", "1")
            }
            if (!TextUtils.isEmpty(sl_id)) {
                put("sl_id", sl_id)
            }
        }

        //评论列表与标签两个请求合并后一起返回
        RetrofitManagerCollege.build(context)
            .getSuggestList(map)
            .zipWith(RetrofitManagerCollege.build(context).getSuggestlabel(cm_id))
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // The casts assume getSuggestList(map) yields a VideoCommentNewBean and
                // getSuggestlabel yields a VideoCommentLabelBean. Any other type throws
                // ClassCastException inside this success handler.
                val commentAndLabelBean =
                    CommentAndLabelBean(it.first as VideoCommentNewBean, it.second as VideoCommentLabelBean)
                httpState.success(VIDEO_COMMENT, commentAndLabelBean)
                httpState.endRequest()

            }, {
                httpState.failure(VIDEO_COMMENT, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * On a true status, the detail is reported under GET_CLASS_DETAIL and the loading state is
     * ended before the follow-up calls start. The follow-ups use it.data.id rather than the cm_id
     * argument, so they target the course the server returned.
     */
    override fun getClassDetail(cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .getClassDetail(cm_id).compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_CLASS_DETAIL, it)
                    httpState.endRequest()
                    //请求用户课程状态
                    usercoursestatus(it.data.id, it.data.ucm_id)
                    //学习状态为0时提交加入学习
                    if (it.data.user_course_learn_status == 0) {
                        // b = 1 means a code of zero or below sends nothing to the view; only a
                        // positive code produces a toast. addStudyCheck also calls startRequest
                        // again after the endRequest above.
                        addStudyCheck(it.data.id, 1)
                    }
                } else {
                    httpState.endRequest()
                    showError(it.error_msg)
                }
            }, {

                // When the throwable carries a message, it is logged before the usual failure
                // reporting.
                it.message?.let { message -> log(message) }
                httpState.failure(GET_CLASS_DETAIL, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))
            }).apply { compositeDisposable()?.add(this) }
    }


    override fun submitOrder(cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .submitOrder(cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
            }, {
                httpState.failure(SUBMIT_ORDER, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))
            }).apply { compositeDisposable()?.add(this) }
    }


    /**
     * Fetches the suggestion list alone, without the labels that getCommentList zips in. On a true
     * status, the whole response is sent under GET_SUGGEST_LIST.
     */
    override fun getSuggestList(page: Int, limit: Int, cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .getSuggestList(page, limit, cm_id).compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_SUGGEST_LIST, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {

                httpState.failure(GET_SUGGEST_LIST, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))
            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * All six arguments are forwarded unchanged in one request. On a true status, the whole
     * response is reported under SUBMIT_SUGGEST.
     */
    override fun submitSuggest(cm_id: Int, teache_id: Int, content: String, score: Float, is_anonym: Int, label_more: String) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .submitSuggest(cm_id, teache_id, content, score, is_anonym, label_more)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(SUBMIT_SUGGEST, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(SUBMIT_SUGGEST, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Sends only the course id. A true status reports the whole response under COURESE_COLLECT.
     */
    override fun courseCollect(cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .courseCollect(cm_id).compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(COURESE_COLLECT, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(COURESE_COLLECT, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }
    /**
     * Only cm_id goes to the server; b decides whether the view hears of success. A positive code
     * is shown as a toast of msg and never reaches the failure callback. A code of 0 or below
     * reports true under ADD_STUDY_CHECK only when b is 0. For example, code 0 with b 0 sends
     * success(ADD_STUDY_CHECK, true), while code 0 with b 1, as from getClassDetail, sends
     * nothing.
     */
    override fun addStudyCheck(cm_id: Int, b: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .addStudyCheck(cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                // A positive code is treated as something to tell the user, not as data for the
                // view.
                if (it.code > 0) {
                    Util.showTextBToast(context, it.msg, false)
                }else{
                    if(b==0){
                        httpState.success(ADD_STUDY_CHECK, true)}
                }
                // endRequest runs on every success path, whatever the code and b.
                httpState.endRequest()

            }, {
                httpState.failure(ADD_STUDY_CHECK, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Sends the course id with the fixed second argument "courseware_dialog". This response type
     * exposes isStatus rather than status, so its check differs from the other methods.
     */
    fun courseAfterBusiness(cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .courseAfterBusiness(cm_id,"courseware_dialog")
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.isStatus) {
                    httpState.success(COURESE_AFTERBUSINESS, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(COURESE_AFTERBUSINESS, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Reports it.data rather than the full response, so the view gets only the payload under
     * GET_SUGGEST_INFO.
     */
    override fun getSuggestinfo(cm_id: Int) {
        httpState.startRequest()

        RetrofitManagerCollege.build(context)
            .getSuggestinfo(cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_SUGGEST_INFO, it.data)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(GET_SUGGEST_INFO, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * The same endpoint is zipped into both getCommentList overloads, where its result arrives
     * under VIDEO_COMMENT. Only this standalone call reports it under GET_SUGGEST_LABLE.
     */
    override fun getSuggestlabel(cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .getSuggestlabel(cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_SUGGEST_LABLE, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(GET_SUGGEST_LABLE, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Forwards the course id, teache_id and text unchanged. A true status reports the whole
     * response under SET_SUBMIT_FEEDBACK.
     */
    override fun setSubmitfeedback(cm_id: Int, teache_id: Int, content: String) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .setSubmitfeedback(cm_id, teache_id, content)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(SET_SUBMIT_FEEDBACK, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(SET_SUBMIT_FEEDBACK, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Runs without startRequest, endRequest or showError, so playback reporting never touches the
     * loading indicator or shows a message. A false status is dropped silently. Only a thrown
     * error reaches the view, under GET_SUBMIT_PLAY_LOG.
     */
    override fun getSubmitPlayLog(ucm_id: Int, cm_id: Int, cmd_id: Int, start_time: Long, end_time: Long, time_length: Int) {
        RetrofitManagerCollege.build(context)
            .getSubmitPlayLog(ucm_id, cm_id, cmd_id, start_time, end_time, time_length)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_SUBMIT_PLAY_LOG, it)
                }
            }, {
                httpState.failure(GET_SUBMIT_PLAY_LOG, it)
            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Follows the status-checked pattern: a true status sends the whole response under
     * GET_PLAY_URL.
     */
    override fun getPlayUrl(id: Int, cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .getPlayUrl(id, cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(GET_PLAY_URL, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(GET_PLAY_URL, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * The same scheduler helper as the other requests is applied here, so the success and failure
     * callbacks run on the main thread. Unlike getPlayAuth, this variant checks status
     * before reporting success. Both variants report under GET_PLAY_AUTH, so the view cannot tell
     * which one answered.
     */
    fun getPlayAuthC(id: Int, cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
                .getPlayAuth(id, cm_id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.status) {
                        httpState.success(GET_PLAY_AUTH, it)
                        httpState.endRequest()
                    }else{
                        showError(it.error_msg)
                    }
                }, {
                    httpState.failure(GET_PLAY_AUTH, it)
                    httpState.endRequest()
                    showError(HttpFailResponse.exceptionInfo(it, App, this))

                }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Every response that arrives is reported as success, whatever its status or error_msg, and
     * the view is left to inspect the body. Only a thrown error reaches the failure path.
     */
    override fun getPlayAuth(id: Int, cm_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .getPlayAuth(id, cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                httpState.success(GET_PLAY_AUTH, it)
                httpState.endRequest()
            }, {
                httpState.failure(GET_PLAY_AUTH, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * The ids arrive as strings and are forwarded unchanged. On a true status, the view is told
     * first and then the fixed toast is shown.
     */
    override fun submitNotes(ucm_id: String, cm_id: String, cmd_id: String, content: String) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context)
            .submitNotes(ucm_id, cm_id, cmd_id, content)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(SUBMIT_NOTES, it)
                    httpState.endRequest()
                    Util.showTextBToast2(context, "记录笔记成功")
                } else {
                    showError(it.error_msg)
                }
            }, {
                httpState.failure(SUBMIT_NOTES, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            }).apply { compositeDisposable()?.add(this) }
    }

    /**
     * Fetches one catalog entry identified by both cm_id and cmd_id. A true status sends the whole
     * response under CATALOG_DETAIL.
     */
    override fun catalogDetail(cm_id: Int, cmd_id: Int) {
        httpState.startRequest()
        RetrofitManagerCollege.build(context).catalogDetail(cm_id, cmd_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.status) {
                    httpState.success(CATALOG_DETAIL, it)
                    httpState.endRequest()
                } else {
                    showError(it.error_msg)
                }

            }, {
                httpState.failure(CATALOG_DETAIL, it)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(it, App, this))

            })
            .apply { compositeDisposable()?.add(this) }
    }


}
