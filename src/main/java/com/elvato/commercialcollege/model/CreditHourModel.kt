/*
 * Fetches one page of credit-hour records over Retrofit and splits the response across two
 * RequestLiveData holders. The number holder gets the response's user_point and the list holder
 * gets the page items. The subscription is passed to addDisposable after it is created.
 */
package com.elvato.commercialcollege.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.bean.beanresponse.CreditHourListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import io.reactivex.functions.Consumer
import java.util.ArrayList

class CreditHourModel : IBaseViewModel() {
    val mListLiveData by lazy { RequestLiveData<List<CreditHourListBean.ListBean>>() }
    val mNumLiveData by lazy { RequestLiveData<Int>() }
    fun loadCreditHourListData(pageNum: Int, limit: Int) {
        var dis = RetrofitManagerCollege
                .build(App)
                .pointList(pageNum, limit)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(Consumer { response ->
                    if (response.isStatus && response.data != null) {
                        // Both holders are filled only when status is true and data is present.
                        // Every failure goes to the list holder alone, so the number holder keeps
                        // its previous value.
                        mNumLiveData.sendSuccessMsg(response.data.user_point, null)
                        // A null list becomes an empty one, and pageNum travels as the tag so
                        // observers know which page the items belong to.
                        mListLiveData.sendSuccessMsg(response.data.list?: ArrayList(), pageNum)
                    } else {
                        // The response's error_msg is carried into the exception sent to
                        // observers.
                        mListLiveData.sendErrorMsg(LoadDataException.loadError(response.error_msg))
                    }
                }, Consumer { t ->
                    mListLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, t))
                })
        addDisposable(dis)
    }
}
