/*
 * Sends a search request for the given title and reports the outcome through two lazily created
 * LiveData holders: the result data on success, or a LoadDataException otherwise. The subscription
 * is handed to addDisposable from IBaseViewModel.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.HomeSearchDataBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class HomeSearchPresenter : IBaseViewModel() {

    val indexSearchLiveData by lazy { MutableLiveData<HomeSearchDataBean>() }

    val indexSearchErrorLiveData by lazy { MutableLiveData<LoadDataException>() }

    fun loadData(title: String?) {
      val disposable =   RetrofitManagerCollege.build(App.instance)
                .getIndexSearch(title)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({ bean ->
                            if (bean.status && bean.data != null) {
                                indexSearchLiveData.value = bean.data
                            } else {
                                indexSearchErrorLiveData.value = LoadDataException.loadError(bean.error_msg)
                            }
                }, { e ->
                    e.printStackTrace()
                    // Transport or parsing errors land here instead and carry the default error
                    // rather than a server message.
                    indexSearchErrorLiveData.value = LoadDataException.judgeStatusDefaultError()
                })
        addDisposable(disposable)
    }
}
