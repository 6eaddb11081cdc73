/*
 * Holds one exam session's state for the screens that observe it. A countdown runs on an Rx
 * interval and pushes the remaining seconds into LiveData. Marked question ids go in a list, and
 * answers go in a map keyed by question id. isAnswer, notTheAnswerCount and isAnswerError read
 * that map, and isAnswerError grades an answer against comma-separated results. pauseExamCountdown
 * and resumeExamCountdown only work after startExamCountdown has set the remaining time.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.text.TextUtils

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.elvato.commercialcollege.bean.ExamAnswerItemBean
import com.elvato.commercialcollege.iview.IBaseViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ExamOperationPresenter : IBaseViewModel() {

    val valueExamToken by lazy { MutableLiveData<String>() }
    val valueMarkIndexLiveData by lazy { MutableLiveData<MutableLiveData<Int>>() }
    val valueExamDataLiveData by lazy { MutableLiveData<ExamDetailsBean.DataBean>() }

    //标记列表
    private val valueMarkIds by lazy { mutableListOf<Int>() }
    private val valueExamAnswer by lazy { mutableMapOf<Int, ExamAnswerItemBean>() }
    private var valueCountdownTime: Long = 0
    private var examCountdownTimer: Disposable? = null
    val valueCountdownTimeLiveData by lazy { MutableLiveData<Long>() }
    val valueExamIsCompleteLiveData by lazy { MutableLiveData<Boolean>() }

    val valueFontSizeChangeLiveData by lazy { MutableLiveData<Int>() }

    val valuePageChangeLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Gives the remaining seconds from the latest tick, or the start value if no tick has come
     * yet.
     */
    fun getCalueCountdownTime(): Long {
        return valueCountdownTime
    }

    /**
     * Returns the map itself, so callers record answers by changing it directly.
     */
    fun getExamAnswerRecord(): MutableMap<Int, ExamAnswerItemBean> {
        return valueExamAnswer
    }

    override fun onCleared() {
        super.onCleared()
        releaseCountdown()
    }

    private fun releaseCountdown() {
        // Disposing leaves the field non-null, so later checks also test isDisposed.
        if (examCountdownTimer != null && !examCountdownTimer!!.isDisposed) {
            examCountdownTimer?.dispose()
        }
    }

    fun pauseExamCountdown() {
        releaseCountdown()
    }

    fun resumeExamCountdown() {
        // A running timer is left alone, and a countdown that has reached zero is not restarted.
        if (examCountdownTimer != null && !examCountdownTimer!!.isDisposed) {
            return
        }
        if (valueCountdownTime > 0) {
            startExamCountdown(valueCountdownTime)
        }
    }

    fun startExamCountdown(countdownTime: Long) {
        releaseCountdown()
        valueCountdownTime = countdownTime
        // Emits countdownTime + 1 ticks, with the first one immediate. For example, 3 gives t = 0,
        // 1, 2, 3 and remaining times 3, 2, 1, 0.
        examCountdownTimer = Flowable.intervalRange(0, countdownTime + 1,
                0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t ->
                    valueCountdownTime = countdownTime - t
                    valueCountdownTimeLiveData.value = valueCountdownTime
                }
    }

    fun isTimeOut(): Boolean {
        // Also true before any countdown has started, because the field starts at 0.
        return valueCountdownTime <= 0
    }

    /**
     * 标记
     */
    fun markExam(id: Int) {
        // Keeps each id in the list at most once.
        if (!valueMarkIds.contains(id)) {
            valueMarkIds.add(id)
        }
    }

    /**
     * 取消标记
     */
    fun unMarkExam(id: Int) {
        if (valueMarkIds.contains(id)) {
            valueMarkIds.remove(id)
        }
    }

    fun isMarkExam(index: Int): Boolean {
        return valueMarkIds.contains(index)
    }

    fun isAnswer(id: Int): Boolean {
        val answerInf = valueExamAnswer[id]
        // An entry with empty options counts as unanswered.
        return answerInf != null && !TextUtils.isEmpty(answerInf.options)
    }

    /**
     *未参与作答数
     */
    fun notTheAnswerCount(list: List<ExamPagerListBean.PageBean>?): Int {
        var count = 0
        // A null list gives 0.
        list?.forEach {
            if (!isAnswer(it.id)) {
                count++
            }
        }
        return count
    }

    fun isAnswerError(data: ExamPagerListBean.PageBean): Boolean {
        val answerInf = valueExamAnswer[data.id]
        // A missing answer or missing results is graded as wrong.
        if (answerInf == null || TextUtils.isEmpty(answerInf.options)
                || TextUtils.isEmpty(data.results)) {
            return true
        }
        val results = data.results
        val resultAns = results.split(",")
        val resultMy = answerInf.options.split(",")
        // Order is ignored: results "A,C" and options "C,A" pass, but "A" against "A,B" fails on
        // size.
        if (resultAns.size != resultMy.size) {
            return true
        }
        resultAns.forEach {
            if (!resultMy.contains(it)) {
                return true
            }
        }
        return false
    }

    fun saveExamFontSizeLevel(level: Int) {
        // Written asynchronously. getExamFontSizeLevel reads the same file and key, and falls back
        // to 0.
        App.getSharedPreferences("examSize", Context.MODE_PRIVATE)
                .edit().putInt("level", level).apply()
    }

    /**
     * @return 字体大小等级
     */
    fun getExamFontSizeLevel(): Int {
        return App.getSharedPreferences("examSize", Context.MODE_PRIVATE)
                .getInt("level", 0)
    }

    fun pageChange(newIndex: Int) {
        // Must run on the main thread, because it sets value directly.
        valuePageChangeLiveData.value = newIndex;
    }

}
