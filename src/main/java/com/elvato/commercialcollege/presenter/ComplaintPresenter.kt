/*
 * Loads the complaint reasons for a cmId and submits a complaint, publishing each outcome through
 * LiveData instead of callbacks. Each operation has one LiveData for results and one for errors,
 * and the view observes both. Replies and thrown errors are turned into LoadDataException values
 * before being posted. Subscriptions are handed to the base IBaseViewModel through addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.bean.beanresponse.ComplaincauseListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class ComplaintPresenter : IBaseViewModel() {

    val mData: MutableLiveData<ComplaincauseListBean.DataBean> by lazy { MutableLiveData<ComplaincauseListBean.DataBean>() }
    val mDataError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    val mSubmitData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mSubmitErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    fun loadData(cmId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance).complainCause(cmId)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // A reply counts as loaded only if its status is true and its data is not
                    // null; a true status with null data is still reported as a load error
                    // carrying the reply's error_msg.
                    if (it.isStatus && it.data != null) {
                        mData.value = it.data
                    } else {
                        mDataError.value = LoadDataException.loadError(it.error_msg)
                    }
                }, {
                    it.printStackTrace()
                    mDataError.value = LoadDataException.judgeStatusDefaultError(throwable = it)
                })

        addDisposable(disposable)
    }


    fun submit(cmId: Int, content: String) {
        val disposable = RetrofitManagerCollege.build(App.instance).submitComplain(cmId, content)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.isStatus) {
                        // Submission only ever posts true; every failure goes to mSubmitErrorData,
                        // so false is never posted here.
                        mSubmitData.value = true
                    } else {
                        mSubmitErrorData.value = LoadDataException.loadError(it.error_msg)
                    }
                }, {
                    it.printStackTrace()
                    mSubmitErrorData.value = LoadDataException.judgeStatusDefaultError(throwable = it)
                })

        addDisposable(disposable)
    }

}
