/*
 * A view model that runs two network requests, a paged lecture list and a count, each filtered by
 * a keyword plus optional extra parameters. Each request publishes to its own pair of LiveData,
 * one for data and one for errors. Each subscription is passed to addDisposable. The two calls are
 * independent and may be made in any order.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.LectureListBean
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class TeacherSearchPresenter : IBaseViewModel() {

    /**
     * Lazy creation means observers and both callbacks share a single instance, built on first
     * access.
     */
    val teacherSearchLiveData by lazy { MutableLiveData<List<LectureListData>>() }
    val teacherSearchErrorLiveData by lazy { MutableLiveData<LoadDataException>() }
    val teacherCountLiveData by lazy { MutableLiveData<Int>() }
    val teacherCountLiveErrorData by lazy { MutableLiveData<LoadDataException>() }

    fun loadData(page: Int, limit: Int, keyword: String?, params: Map<String, Any>?) {
        // A null keyword becomes an empty title. The caller's params are added afterwards, so a
        // "title" key in params replaces the keyword.
        var requestParams = hashMapOf<String, Any>("title" to (keyword ?: ""))
        params?.let {
            requestParams.putAll(it)
        }

        addDisposable(
            RetrofitManagerCollege.build(App.instance)
                .getLectureList(page, limit, requestParams).compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    var teachers: LectureListBean? =
                        it
                    // A true status publishes the data, which may be null. A false status wraps
                    // the server's error_msg in a load error.
                    when (it.status) {
                        true -> {
                            teacherSearchLiveData.value = teachers?.data
                        }
                        false -> {
                            teacherSearchErrorLiveData.value =
                                    LoadDataException.loadError(teachers?.error_msg)
                        }
                    }
                }, {
                    // Any failure in the stream, such as transport or parsing, is reported as the
                    // default error and not as the server message.
                    it.printStackTrace()
                    teacherSearchErrorLiveData.value =
                            LoadDataException.judgeStatusDefaultError()

                })
        )
    }

    fun loadListCount(keyword: String?, map: Map<String, Any>?) {
        // The keyword goes to getTeacherCount as its own argument, not into this map. A null map
        // sends an empty one.
        var requestParams = HashMap<String, Any>()
        map?.let {
            requestParams.putAll(it)
        }
        addDisposable(
            RetrofitManagerCollege.build(App.instance)
                .getTeacherCount(keyword, requestParams)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    when (it.isStatus) {
                        true -> teacherCountLiveData.value = it.data
                        false -> teacherCountLiveErrorData.value =
                            LoadDataException.loadError(it.error_msg)
                    }
                }, {
                    it.printStackTrace()
                    teacherCountLiveErrorData.value = LoadDataException.judgeStatusDefaultError()
                })

        )
    }
}
