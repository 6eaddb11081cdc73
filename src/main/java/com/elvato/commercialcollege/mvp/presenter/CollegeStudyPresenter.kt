/*
 * Fetches the college study summary and one month's study records through the Retrofit service,
 * and publishes each outcome to LiveData for observers. Each load method subscribes through
 * RxUtil.rxSchedulerHelper2(). A well-formed response goes to a data LiveData, while a rejected
 * response or a thrown error goes to the matching error LiveData as a LoadDataException. The
 * subscription is then registered with addDisposable so the base view model can dispose of it.
 */
package com.elvato.commercialcollege.mvp.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.bean.beanresponse.GetMonthListStudyRecodBean
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.functions.Consumer

class CollegeStudyPresenter:IBaseViewModel(){
    /**
     * These holders are created lazily on first access, so an observer and the load callbacks
     * share the same instance, whichever touches it first.
     */
    val learnIndexLiveData by lazy { MutableLiveData<LearnIndexBean.DataBean>() }
    val learnIndexErrorLiveData by lazy { MutableLiveData<LoadDataException>() }
    val monthStudyRecordLiveData by lazy { MutableLiveData<List<LearnIndexBean.DataBean.LearningRecordBean>>() }
    val monthStudyRecordErrorLiveData by lazy { MutableLiveData<LoadDataException>() }

    /**
     * 加载首页的部分数据:商学院学习记录相关
     */
    fun loadStudyData(){
        val disposable = RetrofitManagerCollege.build(App.instance)
            .getLearnIndex()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<LearnIndexBean> { bean ->
                if(bean.isStatus()&&bean.data != null) {
                    learnIndexLiveData.value = bean.data
                }else{
                    learnIndexErrorLiveData.value = LoadDataException.loadError(bean.error_msg)
                }
            }, Consumer {e->
                e.printStackTrace()
                // A thrown error carries no server message, so a default LoadDataException is
                // published instead of the exception itself.
                learnIndexErrorLiveData.value = LoadDataException.judgeStatusDefaultError()
            })
        // Each call adds one more disposable, so repeated loads stay tracked until the view model
        // disposes them.
        addDisposable(disposable)
    }

    /**
     * 获取月份学习记录
     */
    fun loadStudyMonthRecord(date:String){
        val disposable = RetrofitManagerCollege.build(App.instance)
            .getMonthList(date)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<GetMonthListStudyRecodBean> { bean ->
                if(bean.isStatus()) {
                    // A null list is turned into an empty ArrayList, so a month with no records
                    // still reaches the success observer rather than the error one.
                    monthStudyRecordLiveData.value = bean.data?:ArrayList()
                }else{
                    // Unlike loadStudyData, the server's error_msg is not passed on here.
                    monthStudyRecordErrorLiveData.value = LoadDataException.loadError()
                }
            }, Consumer {e->
                e.printStackTrace()
                monthStudyRecordErrorLiveData.value = LoadDataException.judgeStatusDefaultError()
            })
        addDisposable(disposable)
    }
}
