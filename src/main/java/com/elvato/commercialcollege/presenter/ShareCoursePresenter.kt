/*
 * Loads the data for a course share screen by pairing a course response with a style-list response
 * and publishing the pair through LiveData. Both load methods zip two Retrofit observables, pack
 * the results into a map keyed "style" and "course", and unpack that map in the success consumer.
 * A result counts only when both responses report status true and carry non-null data. Otherwise,
 * or on a stream error, a LoadDataException goes to the error LiveData. The two methods differ
 * only in which course endpoint they call, and they feed the same pair of LiveData.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ShareCourseMainBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.ShareCourseZipBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class ShareCoursePresenter : IBaseViewModel() {
    val mShareCourseZipLiveData by lazy {
        MutableLiveData<ShareCourseZipBean>()
    }
    /**
     * Filled by the status and data check in the success consumers and by the stream error
     * consumers.
     */
    val mShareCourseZipErrorLiveData by lazy {
        MutableLiveData<LoadDataException>()
    }

    /**
     * Zip runs the combiner only after both getCourseMinutiaShare(id) and styleLists(types) have
     * emitted. An error in either one skips the success consumer and goes to the error consumer.
     */
    fun loadClassData(types: Int, id: Int) {
        addDisposable(Observable.zip(RetrofitManagerCollege.build(App.instance).getCourseMinutiaShare(id)
            .compose(RxUtil.rxSchedulerHelper2()),
            RetrofitManagerCollege.build(App.instance).styleLists(types)
                .compose(RxUtil.rxSchedulerHelper2()),
            BiFunction<ShareCourseMainBean, CourseStyleLists, Map<String, Any>> { t1, t2 ->
                mutableMapOf("style" to t2, "course" to t1)
            }
        ).subscribe(Consumer { t ->
            val bean = t["course"] as ShareCourseMainBean
            val styleLists = t["style"] as CourseStyleLists
            if (!bean.isStatus || bean.data == null || !styleLists.isStatus || styleLists.data == null) {
                //出错了
                mShareCourseZipErrorLiveData.value = LoadDataException.loadError()
            } else {
                // The non-null assertions lean on the data null checks in the condition above.
                mShareCourseZipLiveData.value = ShareCourseZipBean(styleLists.data!!, bean.data!!)
            }
        }, Consumer { t ->
            mShareCourseZipErrorLiveData.value = LoadDataException.judgeStatusDefaultError(throwable = t)
        }))
    }

    /**
     * Same flow as loadClassData, but the course part comes from shareCourseMain(id).
     */
    fun loadData(types: Int, id: Int) {
        addDisposable(Observable.zip(RetrofitManagerCollege.build(App.instance).shareCourseMain(id)
            .compose(RxUtil.rxSchedulerHelper2()),
            RetrofitManagerCollege.build(App.instance).styleLists(types)
                .compose(RxUtil.rxSchedulerHelper2()),
            BiFunction<ShareCourseMainBean, CourseStyleLists, Map<String, Any>> { t1, t2 ->
                mutableMapOf("style" to t2, "course" to t1)
            }
        ).subscribe(Consumer { t ->
            val bean = t["course"] as ShareCourseMainBean
            val styleLists = t["style"] as CourseStyleLists
            if (!bean.isStatus || bean.data == null || !styleLists.isStatus || styleLists.data == null) {
                //出错了
                mShareCourseZipErrorLiveData.value = LoadDataException.loadError()
            } else {
                mShareCourseZipLiveData.value = ShareCourseZipBean(styleLists.data!!, bean.data!!)
            }
        }, Consumer { t ->
            mShareCourseZipErrorLiveData.value = LoadDataException.judgeStatusDefaultError(throwable = t)
        }))
    }

}
