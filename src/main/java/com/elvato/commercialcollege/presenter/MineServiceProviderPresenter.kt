/*
 * Fetches a paged list of service providers, optionally filtered by type and username, plus a
 * separate list of level data, and posts each result to LiveData for views. Paging requests go
 * through one private loader, which builds the query map, calls RetrofitManagerCollege, composes
 * the call with RxUtil.rxSchedulerHelper2 and registers the subscription through addDisposable.
 * Refresh and next-page loads differ only in the page number and the target LiveData, and both
 * report errors to loadPageError. The level request reports to its own levelLoadPageError.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.MineLevelData
import com.elvato.commercialcollege.bean.MineServiceProviderData
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.ipresenter.IMineServiceProviderPresenter
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineServiceProviderPresenter : IBaseViewModel(), IMineServiceProviderPresenter {
    val refreshPage: MutableLiveData<MineServiceProviderData> by lazy { MutableLiveData<MineServiceProviderData>() }
    val nextPage: MutableLiveData<MineServiceProviderData> by lazy { MutableLiveData<MineServiceProviderData>() }
    val loadPageError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }


    private fun loadPage(
        isSearch: Boolean,
        username: String,
        type: Int,
        page: Int,
        limit: Int,
        liveData: MutableLiveData<MineServiceProviderData>
    ) {
        val map = HashMap<String, Any>()
        // A type of -1 means no type filter, and username is sent only when isSearch is true:
        // refreshPageList(false, "x", -1, 20) sends just page=1 and limit=20.
        if (type != -1) {
            map.put("type", type)
        }
        if (isSearch) {
            map.put("username", username)
        }
        map.put("page", page)
        map.put("limit", limit)
        val disposable = RetrofitManagerCollege.build(App.instance).getMineServiewProvierList(map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.isStatus) {
                    // Unlike the level load below, the data is posted as received, with no
                    // replacement for null.
                    liveData.value = it.data
                } else {
                    loadPageError.value = LoadDataException.loadError(it.msg,page)
                }

            }, {
                it.printStackTrace();
                loadPageError.value = LoadDataException.judgeStatusDefaultError(page, it)
            })
        addDisposable(disposable)
    }

    override fun refreshPageList(isSearch: Boolean, username: String, type: Int, limit: Int) {
        loadPage(isSearch, username, type, 1, limit, refreshPage)
    }

    override fun nextPageList(isSearch: Boolean, username: String, type: Int, page: Int, limit: Int) {
        loadPage(isSearch, username, type, page, limit, nextPage)
    }

    val levelLiveData: MutableLiveData<List<MineLevelData>> by lazy { MutableLiveData<List<MineLevelData>>() }
    /**
     * Level failures go here rather than to loadPageError, so observers of the provider list do
     * not see them.
     */
    val levelLoadPageError: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    fun getLevelData() {
        val disposable = RetrofitManagerCollege.build(App.instance).getMineLevelData()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                if (it.isStatus) {
                    // Null or empty level data is posted as an empty list, so a successful
                    // response never posts null.
                    if (it.data == null || it.data.isEmpty()) {
                        levelLiveData.value = ArrayList()
                        return@subscribe
                    }
                    levelLiveData.value = it.data
                }else{
                    levelLoadPageError.value = LoadDataException.loadError(it.msg)
                }
            }, {
                it.printStackTrace();
                // No page applies here, so the named argument e passes only the error and leaves
                // the page parameter at its default.
                levelLoadPageError.value = LoadDataException.judgeStatusDefaultError(e = it)
            })
        addDisposable(disposable)
    }
}
