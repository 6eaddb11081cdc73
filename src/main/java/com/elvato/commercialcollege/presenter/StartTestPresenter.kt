/*
 * Loads exam records and exam details, and deletes records, publishing each outcome through
 * LiveData fields rather than callbacks. Each method builds a RetrofitManagerCollege client from
 * App.instance, applies RxUtil.rxSchedulerHelper2 and registers the subscription with
 * addDisposable. Exam details use separate value and error fields, and deletion sends success or
 * error through one RequestLiveData. The record list has no error field. The lazy fields are
 * created on first access and then reused, so observers and updates share one instance.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.httplib.bean.beanresponse.ExamScoreListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class StartTestPresenter : IBaseViewModel() {

    val valueRecordList: MutableLiveData<List<ExamScoreListBean.DataBean>> by lazy {
        MutableLiveData<List<ExamScoreListBean.DataBean>>()
    }
    val valueExamDetail: MutableLiveData<ExamDetailsBean.DataBean> by lazy {
        MutableLiveData<ExamDetailsBean.DataBean>()
    }
    val valueExamDetailError: MutableLiveData<LoadDataException> by lazy {
        MutableLiveData<LoadDataException>()
    }
    val deleteRecordLiveData: RequestLiveData<Boolean> by lazy {
        RequestLiveData<Boolean>()
    }

    /**
     * b is passed unchanged into sendSuccessMsg alongside isData; error messages do not carry it.
     */
    fun deleteRecord(uprId: Int, b: Any? = null) {
        this.addDisposable(
                RetrofitManagerCollege.build(App.instance).deletePaperRecord(uprId)
                        .compose(RxUtil.rxSchedulerHelper2())
                        .subscribe({ bean ->
                            if (bean.isStatus && bean.isData) {
                                this.deleteRecordLiveData.sendSuccessMsg(bean.isData, b)
                            } else this.deleteRecordLiveData.sendErrorMsg(LoadDataException.loadError(bean.error_msg))
                        }) { e ->
                            e.printStackTrace()
                            this.deleteRecordLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = e))
                        }
        )
    }

    /**
     * Data counts as loaded only when status is true and data is non-null; otherwise error_msg is
     * wrapped by LoadDataException.loadError into valueExamDetailError.
     */
    fun refreshExamDetail(pmId: Int, cmId: Int) {
        this.addDisposable(RetrofitManagerCollege
                .build(App.instance)
                .getExamDetails(pmId, cmId)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.isStatus && bean.data != null)
                        this.valueExamDetail.value = bean.data
                    else
                        this.valueExamDetailError.value = LoadDataException.loadError(bean.error_msg)

                }) { e ->
                    e.printStackTrace()
                    this.valueExamDetailError.value = LoadDataException.judgeStatusDefaultError(throwable = e)
                })

    }

    /**
     * Only a successful, non-empty list replaces valueRecordList, so an empty result, a status
     * false response or an error keeps the previous value; errors are only printed.
     */
    fun refreshRecordList(ucm_id: Int) {
        this.addDisposable(
                RetrofitManagerCollege
                        .build(App.instance)
                        .examScoreList(ucm_id)
                        .compose(RxUtil.rxSchedulerHelper2())
                        .subscribe({ bean ->
                            if (bean.isStatus && bean.data != null && bean.data.isNotEmpty()) {
                                this.valueRecordList.value = bean.data
                            }
                        }) { it.printStackTrace() }
        )
    }
}
