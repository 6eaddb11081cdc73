/*
 * Loads paged course lists and a mark from getMineCourseListCornerMark, and publishes the results
 * through LiveData. refreshPageList always asks for page 1 and posts to refreshPage, while
 * nextPageList passes the caller's page and posts to nextPage. Both go through loadPage, which
 * picks one of two endpoints by user_id. Failures from every request, including the mark load,
 * land in the one shared loadPageError.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.bean.beanresponse.MineCourseConrseMarkBean
import com.example.commonlib.httplib.bean.beanresponse.MineCourseListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.ipresenter.IMineCourseListPresenter
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineCourseListPresenter : IBaseViewModel(), IMineCourseListPresenter {

    val refreshPage by lazy {
        MutableLiveData<MutableList<MineCourseListBean.DataBean>>()
    }
    val nextPage by lazy {
        MutableLiveData<MutableList<MineCourseListBean.DataBean>>()
    }
    val loadPageError by lazy {
        MutableLiveData<LoadDataException>()
    }

    val courseConrseMark by lazy {
        MutableLiveData<MineCourseConrseMarkBean.DataBean>()
    }


    /**
     * A user_id of -1 selects getMineCourseList; any other value selects getLearnCourseList for
     * that user and level. The value that omits the status filter differs between the two
     * branches.
     */
    private fun loadPage(study_status: Int, page: Int, limit: Int, liveData: MutableLiveData<MutableList<MineCourseListBean.DataBean>>, user_id: Int, level_id: Int) {
        val map = HashMap<String, Any>()

        map["page"] = page
        map["limit"] = limit

        // Example: user_id 5, study_status -1, level_id 3 and page 1 with limit 10 sends page=1,
        // limit=10, user_id=5 and level_id=3, with no learn_status.
        if (user_id != -1) {

            if (study_status != -1) {

                map["learn_status"] = study_status//学习状态

            }
            ////////////////////////////////////////////////////////////学习课程列表
            map["user_id"] = user_id//用户id
            map["level_id"] = level_id//等级id

            addDisposable(RetrofitManagerCollege.build(App.instance)
                    .getLearnCourseList(map)
                    .compose(RxUtil.rxSchedulerHelper2())
                    .subscribe({ bean ->
                        if (bean.isStatus) {
                            // A null data or null list is posted as an empty list, so a successful
                            // status always sets liveData.
                            if (bean.data != null && bean.data.list != null) {
                                val list = bean.data.list
                                liveData.value = list
                            } else {
                                liveData.value = mutableListOf()
                            }
                        } else {
                            // A false status sends bean.msg and the requested page to
                            // loadPageError, and liveData is left unchanged.
                            loadPageError.value = LoadDataException.loadError(bean.msg, page)
                        }
                    }, { e ->
                        e.printStackTrace()
                        loadPageError.value = LoadDataException.judgeStatusDefaultError(page, e)
                    })
            )
        } else {
            // In this branch 0, not -1, omits the filter, the key is study_status rather than
            // learn_status, and level_id is not sent.
            if (study_status != 0) {
                map["study_status"] = study_status//学习状态
            }
            ////////////////////////////////////////////////////////////我的课程
            addDisposable(RetrofitManagerCollege.build(App.instance)
                    .getMineCourseList(map)
                    .compose(RxUtil.rxSchedulerHelper2())
                    .subscribe({ bean ->
                        if (bean.isStatus) {

                            // Here data is the list itself; null and empty both become a new empty
                            // list.
                            if (bean.data == null || bean.data.isEmpty()) {
                                liveData.value = mutableListOf()
                            } else {

                                val list = bean.data
                                liveData.value = list
                            }
                        } else {
                            loadPageError.value = LoadDataException.loadError(bean.msg, page)
                        }
                    }, { e ->
                        e.printStackTrace()
                        loadPageError.value = LoadDataException.judgeStatusDefaultError(page, e)
                    })
            )
        }

    }

    override fun refreshPageList(study_status: Int, limit: Int, user_id: Int, level_id: Int) {
        // Page is fixed at 1, and the separate refreshPage keeps refresh results apart from
        // nextPage observers.
        loadPage(study_status, 1, limit, refreshPage, user_id, level_id)
    }

    override fun nextPageList(study_status: Int, page: Int, limit: Int, user_id: Int, level_id: Int) {
        loadPage(study_status, page, limit, nextPage, user_id, level_id)
    }


    /**
     * 我的课程角标
     */
    fun loadConrseMark(liveData: MutableLiveData<MineCourseConrseMarkBean.DataBean>) {
        // Success is written to the caller's liveData, not to courseConrseMark; errors go to
        // loadPageError with no page.
        addDisposable(RetrofitManagerCollege.build(App.instance)
                .getMineCourseListCornerMark()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.isStatus) {
                        liveData.value = bean.data
                    } else {
                        loadPageError.value = LoadDataException.loadError(bean.msg)
                    }
                }, { e ->
                    e.printStackTrace()
                    loadPageError.value = LoadDataException.judgeStatusDefaultError(throwable = e)
                })
        )
    }

}
