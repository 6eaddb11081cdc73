/*
 * Loads pages of the user's attention list and routes each page to one of two LiveData holders.
 * refreshPageList always requests page 1 into refreshPage, and nextPageList sends any page into
 * nextPage. Both go through loadMineAttentionData and share one error LiveData, whose exception
 * also carries the page number.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.MineAttentionDataBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.ipresenter.IMineAttentionPresenter
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineAttentionPresenter : IBaseViewModel(), IMineAttentionPresenter {
    val refreshPage by lazy { MutableLiveData<List<MineAttentionDataBean>>() }
    val nextPage by lazy { MutableLiveData<List<MineAttentionDataBean>>() }
    val mineAttentionLoadError by lazy { MutableLiveData<LoadDataException>() }

    /**
     * The liveData argument decides which observer receives the list. Errors always go to
     * mineAttentionLoadError, whichever page was requested.
     */
    private fun loadMineAttentionData(page: Int, limit: Int, liveData: MutableLiveData<List<MineAttentionDataBean>>) {
        val disposable = RetrofitManagerCollege.build(App.instance).getMineAtentionList(page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                    if (bean.isStatus) {
                        val data = bean.data
                        // Null or empty data still posts an empty ArrayList, so observers get a
                        // value. For example, an empty page 3 gives nextPage an empty list.
                        if (data == null || data.isEmpty()) {
                            liveData.value = ArrayList()
                            // This returns from the subscribe lambda only and skips the second
                            // assignment.
                            return@subscribe
                        }
                        liveData.value = bean.data
                    } else {
                        // The page number is stored with the message, which lets a page 1 failure
                        // be told apart from a later-page failure.
                        mineAttentionLoadError.value = LoadDataException.loadError(bean.msg, page)
                    }
                }, { e ->
                    e.printStackTrace()
                    // A network or parse failure keeps both the page number and the throwable.
                    mineAttentionLoadError.value = LoadDataException.judgeStatusDefaultError(page, e)

                })
        addDisposable(disposable)
    }

    override fun nextPageList(page: Int, limit: Int) {
        loadMineAttentionData(page, limit, nextPage)
    }

    override fun refreshPageList(limit: Int) {
        loadMineAttentionData(1, limit, refreshPage)
    }
}
