/*
 * Loads pages of the user's exam list from the college API and publishes the results through
 * LiveData fields that a view can observe. Both public entry points delegate to loadPage and
 * differ only in the page they request and in which LiveData receives the rows. totalData gets the
 * whole response body in either case. Server-reported failures and stream errors both go to
 * loadPageError, tagged with the requested page, and each request's subscription is registered
 * through addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.MineTestBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.ipresenter.IMineTestListPresenter
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineTestListPresenter : IBaseViewModel(), IMineTestListPresenter {
    val totalData: MutableLiveData<MineTestBean.DataBodyBean> by lazy {
        MutableLiveData<MineTestBean.DataBodyBean>()
    }

    val refreshPage: MutableLiveData<List<MineTestBean.DataBean>> by lazy {
        MutableLiveData<List<MineTestBean.DataBean>>()
    }

    val nextPage: MutableLiveData<List<MineTestBean.DataBean>> by lazy {
        MutableLiveData<List<MineTestBean.DataBean>>()
    }

    val loadPageError: MutableLiveData<LoadDataException> by lazy {
        MutableLiveData<LoadDataException>()
    }

    /**
     * getMineExam takes limit before page, which is the reverse of this method's parameter order.
     * On success, a null body or an empty data list still sets pageLiveData to an empty list, so
     * observers are notified even when there are no rows.
     */
    private fun loadPage(
        status: Int,
        page: Int,
        limit: Int,
        totalLiveData: MutableLiveData<MineTestBean.DataBodyBean>,
        pageLiveData: MutableLiveData<List<MineTestBean.DataBean>>,
        keyword: String?
    ) {
        val disposable = RetrofitManagerCollege
                .build(App.instance)
                .getMineExam(status, limit, page, keyword)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.isStatus()) {
                        totalLiveData.value = it.data
                        it.data?.apply {
                            if (data.isNotEmpty()) {
                                pageLiveData.value = data
                            } else
                                pageLiveData.value = ArrayList<MineTestBean.DataBean>()
                        } ?: run {
                            pageLiveData.value = ArrayList<MineTestBean.DataBean>()
                        }
                    } else
                        loadPageError.value = LoadDataException.loadError(it.msg, page)
                },
                        {
                            it.printStackTrace()
                            // The requested page number travels into the exception, just as it
                            // does in the server-error branch above.
                            loadPageError.value = LoadDataException.judgeStatusDefaultError(page)
                        }
                )
        addDisposable(disposable)
    }

    override fun nextPageList(
        status: Int,
        page: Int,
        limit: Int,
        keyword: String?
    ) = loadPage(status, page, limit, totalData, nextPage,keyword)

    /**
     * Refresh always asks for page 1, so refreshPageList(2, 20, null) is the same as loadPage(2,
     * 1, 20, totalData, refreshPage, null).
     */
    override fun refreshPageList(
        status: Int,
        limit: Int,
        keyword: String?
    ) = loadPage(status, 1, limit, totalData, refreshPage,keyword)
}
