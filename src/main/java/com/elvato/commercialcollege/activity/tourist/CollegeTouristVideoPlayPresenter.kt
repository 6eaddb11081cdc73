/*
 * Loads course data for tourist (not signed-in) users and reports each result to the view through
 * IViewHttpState, tagged with one of the string constants below. Each live request builds a
 * service via RetrofitManagerCollege, applies RxUtil.rxSchedulerHelper2, and on either outcome
 * calls httpState.success or failure with its tag, then endRequest. Its subscription is added to
 * compositeDisposable() when that returns non-null. A successful getClassDetail chains into
 * usercoursestatus and, for a course the user has not started, addStudyCheck; getCommentList
 * merges two requests into one CommentAndLabelBean.
 */
package com.elvato.commercialcollege.activity.tourist

import android.content.Context
import android.text.TextUtils

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.CommentAndLabelBean
import com.elvato.commercialcollege.bean.VideoInfoBean
import com.elvato.commercialcollege.bean.VideoPlayBean
import com.elvato.commercialcollege.ipresenter.ICollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.rxkotlin.zipWith

/**
 * 游客视频课程详情接口类
 */
class CollegeTouristVideoPlayPresenter(context: Context, httpState: IViewHttpState) :
    BasePresenter(context, httpState), ICollegeVideoPlayPresenter {

    //游客播放凭证
    val GET_PLAY_AUTH = "getPlayAuth"
    //游客播放地址
    val GET_PLAY_URL = "getPlayUrl"
    //提交笔记
    val SUBMIT_NOTES = "submitNotes"
    //课程详情
    val GET_CLASS_DETAIL = "getClassDetail"
    //评价列表
    val GET_SUGGEST_LIST = "getSuggestList"
    //提交播放日志
    val GET_SUBMIT_PLAY_LOG = "getSubmitPlayLog"
    /**
     * These tags are what the view receives as the first argument of success or failure, so it can
     * tell which response arrived; only GET_CLASS_DETAIL, VIDEO_COMMENT and GET_PLAY_AUTH are
     * passed in this class.
     */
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
    //课程目录详情
    val CATALOG_DETAIL = "catalogDetail"
    val COURESE_AFTERBUSINESS = "courseAfterBusiness"


    /**
     * 获取课程详情
     */
    override fun getClassDetail(cm_id: Int) {
        httpState.startRequest()
        var classDisposable = RetrofitManagerCollege.build(context)
            .getTouristClassDetail(cm_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean: VideoInfoBean ->
                if (bean.status) {
                    httpState.success(GET_CLASS_DETAIL, bean)
                    httpState.endRequest()
                    usercoursestatus(bean.data.id, bean.data.ucm_id)
                    // Only a status of 0 triggers addStudyCheck, always with entrance 1.
                    if (bean.data.user_course_learn_status == 0) {
                        addStudyCheck(bean.data.id, 1)
                    }
                } else {
                    // A response with status false sends no failure callback; the view gets
                    // endRequest and the server's error_msg only.
                    httpState.endRequest()
                    showError(bean.error_msg)
                }
            }, { error: Throwable ->
                error.message?.log()
                httpState.failure(GET_CLASS_DETAIL, error)
                httpState.endRequest()
                // Transport or parsing errors are reported under the same tag, then turned into a
                // user message by HttpFailResponse.exceptionInfo.
                showError(HttpFailResponse.exceptionInfo(error, App, this))
            })
        compositeDisposable()?.add(classDisposable)
    }


    /**
     * Unlike getClassDetail, this does not call startRequest before sending.
     */
    fun getCommentList(page: Int, cm_id: Int, is_auto: Boolean, sl_id: String) {
        var params = HashMap<String, String>()
        params.put("page", page.toString())
        params.put("cm_id", cm_id.toString())
        params.put("limit", "10")
        // Optional keys are added only when meaningful: is_auto as "1" when true, sl_id when
        // TextUtils.isEmpty is false; e.g. page 2, cm_id 5, is_auto false, sl_id "" gives {page=2,
        // cm_id=5, limit=10}.
        if (is_auto) params.put("is_auto", "1")
        if (!TextUtils.isEmpty(sl_id)) params.put("sl_id", sl_id)
        // zipWith waits for both the suggestion list and the label request and emits them as one
        // pair; an error from either goes to the error handler, so the view gets both results or
        // neither.
        val commentDisposable = RetrofitManagerCollege.build(context).getTouristSuggestList(params)
            .zipWith(RetrofitManagerCollege.build(context).getTouristSuggestlabel(cm_id))
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                val first=it.first
                val second=it.second
                // first is the suggestion-list response and second the label response, matching
                // the zip order above.
                val datas=CommentAndLabelBean(first,second)
                httpState.success(VIDEO_COMMENT, datas)
                httpState.endRequest()
            }, { error: Throwable ->
                httpState.failure(VIDEO_COMMENT, error)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(error, App, this))
            })
        compositeDisposable()?.add(commentDisposable)
    }

    fun getCommentList(page: Int, limit: Int, cm_id: Int) {
    }

    //获取播放凭证
    override fun getPlayAuth(id: Int, cm_id: Int) {
        httpState.startRequest()
        // The returned VideoPlayBean is passed to the view as is, with no status check here.
        var playAuthDisposable = RetrofitManagerCollege.build(context).getTouristPlayAuth(
            id, cm_id
        )
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean: VideoPlayBean ->
                httpState.success(GET_PLAY_AUTH, bean)
                httpState.endRequest()
            }, { error: Throwable ->
                httpState.failure(GET_PLAY_AUTH, error)
                httpState.endRequest()
                showError(HttpFailResponse.exceptionInfo(error, App, this))
            })
        compositeDisposable()?.add(playAuthDisposable)
    }


    fun getPlayAuthC(id: Int, cm_id: Int) {
    }

    //提交播放日志
    override fun getSubmitPlayLog(
        ucm_id: Int,
        cm_id: Int,
        cmd_id: Int,
        start_time: Long,
        end_time: Long,
        time_length: Int
    ) {
    }

    /**
     *  * @param content 提交笔记内容
     */

    override fun submitNotes(ucm_id: String, cm_id: String, cmd_id: String, content: String) {
    }

    override fun getPlayUrl(id: Int, cm_id: Int) {
    }

    override fun catalogDetail(cm_id: Int, cmd_id: Int) {

    }

    override fun courseCollect(cm_id: Int) {

    }

    //获取课评标签
    override fun getSuggestlabel(cm_id: Int) {

    }

    //获取评价列表
    override fun getSuggestList(page: Int, limit: Int, cm_id: Int) {
    }

    /**
     * 查询课程用户学习状态信息
     */
    override fun usercoursestatus(cm_id: Int, ucm_id: Int) {
    }

    override fun addStudyCheck(cm_id: Int, entrance: Int) {

    }

    override fun submitOrder(cm_id: Int) {
    }

    override fun getSuggestinfo(cm_id: Int) {
    }

    override fun setSubmitfeedback(cm_id: Int, teache_id: Int, content: String) {
    }
    /**
     * 提交评论
     */
    override fun submitSuggest(
        cm_id: Int,
        teache_id: Int,
        content: String,
        score: Float,
        is_anonym: Int,
        label_more: String
    ) {
    }

    fun courseAfterBusiness(cm_id: Int) {
    }
}
