/*
 * Loads the study share data together with a style list by zipping the two requests. It publishes
 * either a ShareStudyZipBean or a LoadDataException through LiveData. A map keyed "style" and
 * "study" carries both results into the success consumer. That consumer requires status true and
 * non-null data on both before it builds the bean.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareStudyBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.ShareStudyZipBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class ShareStudyPresenter : IBaseViewModel() {
    val shareStudyLiveData by lazy {
        MutableLiveData<ShareStudyZipBean>()
    }
    val shareStudyErrorLiveData by lazy {
        MutableLiveData<LoadDataException>()
    }

    fun loadShareStudy() {
        // Zip calls the combiner only once both requests have emitted. A failure in either one
        // goes to the error consumer.
        addDisposable(Observable.zip(RetrofitManagerCollege.build(App.instance).shareStudy(1)
            .compose(RxUtil.rxSchedulerHelper2()),
            RetrofitManagerCollege.build(App.instance).styleLists(3)
                .compose(RxUtil.rxSchedulerHelper2()),
            BiFunction<ShareStudyBean, CourseStyleLists, Map<String, Any>> { t1, t2 ->
                mutableMapOf("style" to t2, "study" to t1)
            }
        ).subscribe(Consumer { t ->
            val styleLists = t["style"] as CourseStyleLists
            val studyBean = t["study"] as ShareStudyBean
            // A failed status or missing data on either side turns the whole load into a load
            // error, even when the other part arrived fine.
            if (!styleLists.isStatus || styleLists.data == null || !studyBean.isStatus || studyBean.data == null) {
                shareStudyErrorLiveData.value = LoadDataException.loadError()
            } else {
                shareStudyLiveData.value = ShareStudyZipBean(styleLists.data!!, studyBean.data!!)
            }
        }, Consumer { t ->
            t.printStackTrace()
            shareStudyErrorLiveData.value = LoadDataException.judgeStatusDefaultError(throwable = t)
        }))
    }


}
