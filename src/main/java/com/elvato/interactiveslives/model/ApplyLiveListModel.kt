/*
 * Loads one page of the user's auth list from getZbUserAuthList and publishes it on
 * pageApplyLiveListData. It sends only the list, together with the page number it was asked for.
 * Server and stream failures both go to pageErrorApplyLiveListData as a LivesLoadDataException.
 * Each call to loadData adds a separate subscription through addDisposable.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.ApplyLiveListData
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

class ApplyLiveListModel : ILivesBaseViewModel() {
    val pageApplyLiveListData by lazy { RequestLivesLiveData<List<ApplyLiveListData>>() }
    val pageErrorApplyLiveListData by lazy { RequestLivesLiveData<LoadDataException>() }
    /**
     * page and limit are passed to the request unchanged, with no range checks.
     */
    fun loadData(page: Int, limit: Int) {
        addDisposable(
            RetrofitManagerLive.build(App.INSTANCE)
                .getZbUserAuthList(page, limit)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.status && it.data != null) {
                        // Unlike the other models, this sends only it.data, plus the requested
                        // page, so observers can tell which page the list belongs to.
                        pageApplyLiveListData.sendSuccessMsg(it.data, page)
                    } else {
                        // The error path carries no page number, so an error on this field cannot
                        // be tied to a particular page.
                        pageErrorApplyLiveListData.sendErrorMsg(
                            LivesLoadDataException.loadError(
                                it.error_msg
                            )
                        )
                    }
                }, {
                    // Thrown errors are converted by judgeStatusDefaultError before they are sent.
                    pageErrorApplyLiveListData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = it))
                })
        )
    }
}
