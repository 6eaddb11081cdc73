/*
 * Requests the hot-search tags once and publishes the data list through hotSearchLiveData when the
 * response status is true and data is non-null.
 */
package com.elvato.commercialcollege.model

import com.example.commonlib.httplib.bean.beanresponse.HotSearchGuideBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import io.reactivex.functions.Consumer

class HomeFragmentModel : IBaseViewModel() {
    val hotSearchLiveData by lazy { RequestLiveData<List<HotSearchGuideBean.DataBean>>() }

    fun loadHotSearchData() {
        var disposable = RetrofitManagerCollege
                .build(App.instance)
                .getHotSearchTag()
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(Consumer { response ->
                    if (response!!.isStatus && response.data != null) {
                        // A false status or null data sends nothing, so observers see no change.
                        // Thrown errors are only printed in the next consumer, so no error reaches
                        // the LiveData either.
                        hotSearchLiveData.sendSuccessMsg(response.data)
                    }
                }, Consumer { t ->
                    t.printStackTrace()
                })
        addDisposable(disposable)
    }
}
