/*
 * Runs a paged notes search by keyword and publishes the results through LiveData fields that a
 * view observes. loadData sends the request and then checks the response. On success it updates
 * totalCountData, then sends the list to refreshPageListData for page 1 or to nextPageListData for
 * any later page, so an observer can replace or append rows. Errors thrown by the call, and
 * responses with a false status or missing data, go to loadDataError, flagged with whether page 1
 * was being loaded. Each subscription is passed to addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.MineNoteListBean
import com.example.commonlib.httplib.bean.beanresponse.NotesSearchBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

/**
 * 描述: 我的笔记页面 presenter
 */
class MineNotePresenter : IBaseViewModel() {
    //列表刷新数据
    val refreshPageListData: MutableLiveData<List<MineNoteListBean.DataBean>?> by lazy {
        MutableLiveData<List<MineNoteListBean.DataBean>?>()
    }

    //下一页的数据
    val nextPageListData: MutableLiveData<List<MineNoteListBean.DataBean>?> by lazy {
        MutableLiveData<List<MineNoteListBean.DataBean>?>()
    }

    //总条数
    val totalCountData by lazy {
        MutableLiveData<Int>()
    }

    //页面加载错误信息
    val loadDataError: MutableLiveData<LoadDataException> by lazy {
        MutableLiveData<LoadDataException>()
    }

    /**
     * 加载数据
     * @param page Int  页数
     * @param limit Int  每页返回条数
     */
    fun loadData(page: Int, limit: Int, keyword: String) {
        val subLoadData = RetrofitManagerCollege
            .build(App.instance).notesSearch(keyword, page, limit)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean: NotesSearchBean ->
                if (!bean.isStatus || bean.data == null || bean.data.data == null) {
                    loadDataError.value = LoadDataException.judgeStatusDefaultError(
                        page == 1
                    )
                    return@subscribe
                }
                // The total is set before the list, so an observer of the list already sees the
                // new count. Example: page 3 with limit 10 sets totalCountData first, then
                // nextPageListData.
                totalCountData.value = (bean.data.total)
                (if (page == 1) refreshPageListData else nextPageListData).value =
                    (bean.data.data)
            }) { e: Throwable ->
                e.printStackTrace()
                loadDataError.value = LoadDataException.judgeStatusDefaultError(
                    page == 1
                )
            }
        addDisposable(subLoadData)
    }
}
