/*
 * Runs paged course searches and course-count queries against the college API, each result going
 * to its own success and error LiveData. Both methods build the same filter map: "title" is set
 * from the keyword, or an empty string when the keyword is null, and then otherParams is merged
 * in. Each request applies the RxUtil scheduler transformer, sends a false status to the error
 * LiveData through loadError, and sends a thrown error there through judgeStatusDefaultError with
 * no argument. All subscriptions are registered through addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.CourseListCountBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class CourseSearchPresenter : IBaseViewModel() {

    /**
     * The list type is nullable because data is stored without a null check, so observers may
     * receive null.
     */
    val courseSearchLiveData: MutableLiveData<List<ClassListData>?> by lazy { MutableLiveData<List<ClassListData>?>() }
    val courseSearchErrorLiveData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * 课程数量
     */
    val courseCountLiveData by lazy { MutableLiveData<Int>() }
    val courseCountLiveErrorData by lazy { MutableLiveData<LoadDataException>() }

    /**
     * 加载课程数据
     * @param page 页数
     * @param limit 每页大小
     * @param keyword 搜索关键字
     * @param otherParams 其他参数
     */
    fun loadData(
        page: Int,
        limit: Int,
        keyword: String?,
        otherParams: Map<String, Any>?
    ) {
        // 搜索条件
        val map = hashMapOf<String, Any>("title" to (keyword ?: ""))
        // otherParams is merged after title, so it wins on duplicate keys: keyword "java" with
        // otherParams {"title" to "kotlin"} sends title = "kotlin".
        if (otherParams != null) {
            map.putAll(otherParams)
        }
        val disposable =
            RetrofitManagerCollege.build(App.instance).getClassList(page, limit, map)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // Only status is checked here, so a successful response with null data is
                    // still posted to courseSearchLiveData.
                    if (!it.status) {
                        courseSearchErrorLiveData.value =
                            LoadDataException.loadError(msg = it.error_msg)
                        return@subscribe
                    }
                    courseSearchLiveData.value = it.data
                }, {
                    it.printStackTrace()
                    // No throwable is passed, so the error is built from judgeStatusDefaultError's
                    // defaults.
                    courseSearchErrorLiveData.value = LoadDataException.judgeStatusDefaultError()
                })
        addDisposable(disposable)
    }

    /**
     * 获取列表数量
     * @param keyword 搜索关键字
     * @param otherParams 其他参数
     */
    fun loadListCount(keyword: String?, otherParams: Map<String, Any>?) {
        // 搜索条件
        val map = hashMapOf<String, Any>("title" to (keyword ?: ""))
        // Same override order as in loadData: an entry under "title" in otherParams replaces the
        // keyword.
        if (otherParams != null) {
            map.putAll(otherParams)
        }
        val disposable = RetrofitManagerCollege.build(App.instance)
            .getCourseCount(map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (!it.status) {
                    courseCountLiveErrorData.value = LoadDataException.loadError(it.error_msg)
                    return@subscribe
                }
                // The count is posted exactly as the response returns it, without a null check.
                courseCountLiveData.value = it.data
            }, {
                it.printStackTrace()
                courseCountLiveErrorData.value = LoadDataException.judgeStatusDefaultError()
            })
        addDisposable(disposable)
    }
}
