/*
 * Runs the network side of an exam: it gets an exam token, verifies it, loads a paper's questions
 * and summary, submits answers and loads the graded analysis. Every method follows the same path:
 * it builds a client with RetrofitManagerCollege.build(App.instance), applies
 * RxUtil.rxSchedulerHelper2, and subscribes. Results go into one of the LiveData fields, which
 * observers watch, and the subscription is handed to addDisposable. The token, paper-loading and
 * analysis requests all report failures through valueError, while submission failures go to
 * valueSubmitExamError.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import android.text.TextUtils

import com.example.commonlib.commonutil.GsonTool
import com.example.commonlib.httplib.bean.beanresponse.ExamPageDetailBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.example.commonlib.httplib.bean.beanresponse.PageTokenBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.example.commonlib.httplib.bean.beanresponse.VerifyPaperTokenBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.functions.Consumer

import retrofit2.HttpException

class ExamPresenter : IBaseViewModel() {
    /**
     * 考试试卷内容
     */
    val valueExamList: MutableLiveData<List<ExamPagerListBean.PageBean>> by lazy { MutableLiveData<List<ExamPagerListBean.PageBean>>() }
    /**
     * 试卷底部试卷总分等信息
     */
    val valuePageInfo: MutableLiveData<ExamPagerListBean.PaperInfo> by lazy { MutableLiveData<ExamPagerListBean.PaperInfo>() }

    /**
     * Shared failure channel for loadExamToken, refreshExamData and loadExamAnalysis, so the value
     * alone does not show which of those requests failed.
     */
    val valueError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    val valueSubmitExam: MutableLiveData<SubmitExamBean.DataBean> by lazy { MutableLiveData<SubmitExamBean.DataBean>() }
    /**
     * Kept apart from valueError so a failed submission can be handled separately from a failed
     * load.
     */
    val valueSubmitExamError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * 试卷得分情况
     */
    val valueExamAnalysis: MutableLiveData<ExamPageDetailBean.DataBean> by lazy { MutableLiveData<ExamPageDetailBean.DataBean>() }

    /**
     * Set only by loadExamToken and only with a non-empty token; an empty or missing token is
     * reported through valueError.
     */
    val valueExamToken: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Gets the server's verdict on success; false is also posted when error_code is "error_token",
     * either in a normal response or in an HTTP error body. Any other failure posts nothing here.
     */
    val valueCheckToken: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * Three server-side failure cases (status false, data null, token empty) all become loadError
     * with error_msg. Transport failures go through judgeStatusDefaultError with a null first
     * argument.
     */
    fun loadExamToken(ucmId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance).getPageToken(ucmId)
                .compose(RxUtil.rxSchedulerHelper2<PageTokenBean>())
                .subscribe(Consumer { pageTokenBean ->
                    if (pageTokenBean.isStatus) {
                        if (null != pageTokenBean.data) {
                            if (!TextUtils.isEmpty(pageTokenBean.data.exam_token)) {
                                // Uses the value setter rather than postValue, so LiveData
                                // requires this callback to run on the main thread.
                                valueExamToken.value = pageTokenBean.data.exam_token
                            } else {
                                valueError.value = LoadDataException.loadError(pageTokenBean.error_msg)
                            }
                        } else {
                            valueError.value = LoadDataException.loadError(pageTokenBean.error_msg)
                        }
                    } else {
                        valueError.value = LoadDataException.loadError(pageTokenBean.error_msg)
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    valueError.value = LoadDataException.judgeStatusDefaultError(null, throwable)
                })
        addDisposable(disposable)
    }

    /**
     * Resolves only through valueCheckToken; unlike the other loaders it never writes valueError.
     */
    fun checkExamToken(token: String, ucmId: Int) {
        val subscribe = RetrofitManagerCollege.build(App.instance).verifyPaperToken(ucmId, token)
                .compose(RxUtil.rxSchedulerHelper2<VerifyPaperTokenBean>())
                .subscribe(Consumer {
                    if (it.isStatus) {
                        valueCheckToken.value = it.isData
                    } else {
                        // When status is false with any other error_code, no value is posted, so
                        // an observer waiting on valueCheckToken gets no answer.
                        if (it.error_code == "error_token") {
                            valueCheckToken.value = false
                        }
                    }
                }, Consumer {
                    it.printStackTrace()
                    // A non-2xx reply can still carry the same JSON shape, so the error body is
                    // parsed to detect "error_token". Non-HTTP failures are only printed.
                    if (it is HttpException) {
                        if (null != it.response()) {
                            if (null != it.response()?.errorBody()) {
                                // The error body is a one-shot stream, so it is read once into a
                                // string before parsing.
                                val string = it.response()?.errorBody()?.string()
                                try {
                                    val baseResponseBean = GsonTool.getGson().fromJson(string, VerifyPaperTokenBean::class.java) as VerifyPaperTokenBean
                                    if (baseResponseBean.error_code == "error_token") {
                                        valueCheckToken.value = false
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
        addDisposable(subscribe)
    }

    /**
     * Requires paper_item to be non-null; paper_info is not checked and may be posted as null.
     */
    fun refreshExamData(pmId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance).getpaperlist(pmId).compose(RxUtil.rxSchedulerHelper2<ExamPagerListBean>())
                .subscribe(Consumer { examPagerListBean ->
                    if (examPagerListBean.isStatus) {
                        if (null != examPagerListBean.data && null != examPagerListBean.data.paper_item) {
                            // The setter dispatches synchronously, so setting paper info before
                            // the list lets an observer of valueExamList read the matching
                            // valuePageInfo.
                            valuePageInfo.value = examPagerListBean.data.paper_info
                            valueExamList.value = examPagerListBean.data.paper_item
                        } else {
                            // A missing error_msg becomes an empty string before it reaches
                            // loadError.
                            valueError.value = LoadDataException.loadError(examPagerListBean.error_msg?:"")
                        }
                    } else {
                        valueError.value = LoadDataException.loadError(examPagerListBean.error_msg?:"")
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    valueError.value = LoadDataException.judgeStatusDefaultError(null, throwable)
                })
        addDisposable(disposable)
    }

    /**
     * answer and ucmId are typed Any and passed to paperrecord unchanged. Unlike the loaders,
     * failures here carry error_code as well as the message.
     */
    fun submitExam(cmId: Int, pmId: Int, answer: Any, ucmId: Any, examTime: Int, examToken: String) {
        val disposable = RetrofitManagerCollege.build(App.instance).paperrecord(cmId, pmId, answer, ucmId, examTime, examToken)
                .compose(RxUtil.rxSchedulerHelper2<SubmitExamBean>())
                .subscribe(Consumer { submitExamBeanBaseResponseBean ->
                    if (submitExamBeanBaseResponseBean.isStatus) {
                        if (null != submitExamBeanBaseResponseBean.data) {
                            valueSubmitExam.value = submitExamBeanBaseResponseBean.data
                        } else {
                            valueSubmitExamError.value = LoadDataException.loadError(submitExamBeanBaseResponseBean.error_msg?:"",submitExamBeanBaseResponseBean.error_code)
                        }
                    } else {
                        valueSubmitExamError.value = LoadDataException.loadError(submitExamBeanBaseResponseBean.error_msg?:"",submitExamBeanBaseResponseBean.error_code)
                    }

                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    valueSubmitExamError.value = LoadDataException.judgeStatusDefaultError(null, throwable)
                })
        addDisposable(disposable)
    }

    fun loadExamAnalysis(uprId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance).getPageExamDetail(uprId)
                .compose(RxUtil.rxSchedulerHelper2<ExamPageDetailBean>())
                .subscribe(Consumer { details ->
                    if (details.isStatus && null != details.data) {
                        valueExamAnalysis.value = details.data
                    } else {
                        // Reads the msg field rather than error_msg, and covers both a false
                        // status and a null data payload.
                        valueError.value = LoadDataException.loadError(details.msg)
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    valueError.value = LoadDataException.judgeStatusDefaultError(null, throwable)
                })
        addDisposable(disposable)
    }
}
