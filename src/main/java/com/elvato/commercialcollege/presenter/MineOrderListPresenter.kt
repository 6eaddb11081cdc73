/*
 * Loads the user's order list page by page, plus a course corner-mark record, and posts the
 * results to LiveData that views observe. Each request builds a Retrofit call through
 * RetrofitManagerCollege, composes it with RxUtil.rxSchedulerHelper2 and registers the
 * subscription with addDisposable. Refresh and next-page loads share one private loader and differ
 * only in the page number and the LiveData they fill. Every failure, including a failed
 * corner-mark load, goes to the shared loadPageError.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.MineCourseConrseMarkBean
import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.ipresenter.IMineOrderListPresenter
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineOrderListPresenter : IBaseViewModel(), IMineOrderListPresenter {
    val courseConrseMark: MutableLiveData<MineCourseConrseMarkBean.DataBean> by lazy { MutableLiveData<MineCourseConrseMarkBean.DataBean>() }

    /**
     *  课程角标
     */
    fun loadConrseMark(liveData: MutableLiveData<MineCourseConrseMarkBean.DataBean>) {
        // The result goes to whichever LiveData the caller passes, such as courseConrseMark. A
        // false status or a thrown error is reported through loadPageError with no page number.
        val disposable = RetrofitManagerCollege.build(App.instance).getMineOrderListCornerMark()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.isStatus) {
                    liveData.value = it.data
                } else {
                    loadPageError.value = LoadDataException.loadError(it.msg)
                }
            }, {
                it.printStackTrace();
                loadPageError.value = LoadDataException.judgeStatusDefaultError(e = it)
            })
        addDisposable(disposable)
    }

    /**
     * Receives errors from the corner-mark, refresh and next-page loads alike.
     */
    val loadPageError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }
    val refreshPage: MutableLiveData<MutableList<MineOrderListBean.DataBean>> by lazy { MutableLiveData<MutableList<MineOrderListBean.DataBean>>() }
    val nextPage: MutableLiveData<MutableList<MineOrderListBean.DataBean>> by lazy { MutableLiveData<MutableList<MineOrderListBean.DataBean>>() }


    private fun loadPage(
        pay_status: Int,
        page: Int,
        limit: Int,
        liveData: MutableLiveData<MutableList<MineOrderListBean.DataBean>>
    ) {
        val map = HashMap<String, Any>()
        // A value of -1 means no filter, so pay_status is left out of the query:
        // refreshPageList(-1, 10) sends only page=1 and limit=10.
        if (pay_status != -1) {
            map.put("pay_status", pay_status)
        }
        map.put("page", page)
        map.put("limit", limit)

        val disposable = RetrofitManagerCollege.build(App.instance).getMineOrderList(map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.isStatus) {
                    // A null or empty data field is posted as a new empty list, so a successful
                    // response never posts null.
                    if (it.data == null || it.data.isEmpty()) {
                        liveData.value = ArrayList()
                        return@subscribe
                    }
                    liveData.value = it.data
                } else{
                    // Passes the requested page along with the server message.
                    loadPageError.value = LoadDataException.loadError(it.msg,page)
                }

            }, {
                it.printStackTrace();
                loadPageError.value = LoadDataException.judgeStatusDefaultError(page, it)
            })
        addDisposable(disposable)
    }

    override fun refreshPageList(pay_status: Int, limit: Int) {
        // Refresh always asks for page 1 and posts to refreshPage, so its results never reach
        // nextPage observers.
        loadPage(pay_status, 1, limit, refreshPage)
    }

    override fun nextPageList(pay_status: Int, page: Int, limit: Int) {
        loadPage(pay_status, page, limit, nextPage)
    }
}
