/*
 * Loads one page of win records per loadData call and splits the result across lazily created
 * LiveData. A valid response first posts the whole data object, then sends the inner list to a
 * refresh or a next-page LiveData depending on the page number. A bad response or a stream error
 * posts a LoadDataException instead. The request passes through RxUtil.rxSchedulerHelper, and the
 * subscription goes to addDisposable from IBaseViewModel.
 */
package com.business.zhi20.v2.model

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.WinListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import io.reactivex.functions.Consumer

class AwardHistoryModel : IBaseViewModel() {
    val pageDataRefreshLiveData by lazy {
        MutableLiveData<MutableList<WinListBean.DataBeanX.ListBean.DataBean>>()
    }

    val pageDataNextLiveData by lazy {
        MutableLiveData<MutableList<WinListBean.DataBeanX.ListBean.DataBean>>()
    }

    val pageDataErrorLiveData by lazy {
        MutableLiveData<LoadDataException?>()
    }


    /**
     * Set before the list LiveData on each success, so an observer of a list can already read the
     * matching whole object here.
     */
    val pageDataLiveData by lazy {
        MutableLiveData<WinListBean.DataBeanX?>()
    }

    fun loadData(page: Int, limit: Int) {
        addDisposable(
                RetrofitManager.build(App.INSTANCE).lotteryWinList(
                        page,
                        limit
                )
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(object : Consumer<WinListBean> {
                            override fun accept(bean: WinListBean) {
                                // A true status with null data still counts as an error, so both
                                // checks must pass before anything is posted to the page LiveData.
                                if (bean.isStatus && bean.data != null) {
                                    pageDataLiveData.value = bean.data
                                    // Page 1 goes to the refresh LiveData; any other number,
                                    // including 0 or negatives, goes to the next-page LiveData.
                                    // For example, loadData(1, 20) fills refresh and loadData(2,
                                    // 20) fills next. A missing list posts an empty one.
                                    if (page == 1) {
                                        pageDataRefreshLiveData.value =
                                                bean.data?.list?.data
                                                        ?: arrayListOf()
                                    } else {
                                        pageDataNextLiveData.value =
                                                bean.data?.list?.data
                                                        ?: arrayListOf()
                                    }
                                } else {
                                    pageDataErrorLiveData.value =
                                            LoadDataException.loadError(bean.msg)
                                }
                            }

                        }, object : Consumer<Throwable> {
                    // Failures raised by the request stream end here, so pageDataLiveData keeps
                    // its value from the last successful page.
                    override fun accept(t: Throwable?) {
                        pageDataErrorLiveData.value =
                                LoadDataException.judgeStatusDefaultError(e = t)
                    }

                })
        )
    }
}
