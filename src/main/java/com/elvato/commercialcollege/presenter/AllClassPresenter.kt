/*
 * Runs the class-list, tab-sort and sorted-class-list requests for an IViewHttpState view. Each
 * request subscribes through RxUtil.rxSchedulerHelper2(). A true status sends the bean to
 * success() with a string tag and then calls endRequest(). A false status only shows the server's
 * error_msg through showError. A thrown error is reported with failure() and endRequest(), and is
 * then shown as a message built by HttpFailResponse.exceptionInfo. Every subscription is added to
 * the presenter's composite disposable so it can be cleared with the presenter.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassSortBean
import com.elvato.commercialcollege.bean.SortClassListBean
import com.elvato.commercialcollege.ipresenter.IAllClassPresenter
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith

class AllClassPresenter(context: Context,httpState: IViewHttpState) : BasePresenter(context,httpState),
    IAllClassPresenter {

    /**
     * These tags are passed to success and failure so a single IViewHttpState can tell which
     * request a result belongs to. They are vars, so views must compare against the values on this
     * instance.
     */
    var CLASS_TAB_SORT = "getClassTabSort"
    var CLASS_LIST = "getClassList"
    var CLASS_SORT_LIST = "getSortClassList"

    /**
     * The parameterless override from IAllClassPresenter does nothing; the combined load lives in
     * the paged overload below.
     */
    override fun getAllData() {
    }

    fun getAllData(page: Int, limit: Int){
        // zipWith waits for both the list page and the tab sorts and emits one Pair, so the view
        // gets both in a single ALL_DATA success. If either request errors, the zipped stream
        // errors once.
        val disposable = RetrofitManagerCollege.build(getContext())
            .getClassList(page, limit, HashMap<String, Any>())
            .zipWith(RetrofitManagerCollege.build(getContext())
            .getClassTabSort())
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<Pair<ClassListBean, ClassSortBean>> {
                if (it.first.status && it.second.status) {
                    getHttpState().success(ALL_DATA, it)
                    getHttpState().endRequest()
                } else {
                    // The two checks are independent, so two messages are shown when both
                    // responses report a false status.
                    if (!it.first.status) {
                        showError(it.first.error_msg)
                    }
                    if (!it.second.status) {
                        showError(it.second.error_msg)
                    }
                }
            }, Consumer {e ->
                getHttpState().failure(ALL_DATA, e)
                getHttpState().endRequest()
                showError(HttpFailResponse.exceptionInfo(e,App,this))
            })
        getCompositeDisposable()?.add(disposable)
    }

    override fun getClassList(page: Int, limit: Int, map: HashMap<String, Any>) {
        // startRequest is signalled before the request is built, so the view can show its loading
        // state while the call runs.
        getHttpState().startRequest()
        val disposable = RetrofitManagerCollege.build(getContext())
            .getClassList(page, limit, map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<ClassListBean> {
               if (it.status){
                   getHttpState().success(CLASS_LIST,it)
                   getHttpState().endRequest()
               }else{
                   showError(it.error_msg)
               }
            }, Consumer {e ->
                getHttpState().failure(CLASS_LIST, e)
                getHttpState().endRequest()
                showError(HttpFailResponse.exceptionInfo(e,App,this))
            })
        getCompositeDisposable()?.add(disposable)
    }

    override fun getClassTabSort() {
        getHttpState().startRequest()
        val disposable = RetrofitManagerCollege.build(getContext())
            .getClassTabSort()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<ClassSortBean> {
                if (it.status){
                    getHttpState().success(CLASS_TAB_SORT,it)
                    getHttpState().endRequest()
                }else{
                    showError(it.error_msg)
                }
            }, Consumer {e ->
                getHttpState().failure(CLASS_TAB_SORT, e)
                getHttpState().endRequest()
                showError(HttpFailResponse.exceptionInfo(e,App,this))
                // When the throwable's message is not null, it is also written through the log
                // extension.
                e.message?.log()
            })
        getCompositeDisposable()?.add(disposable)
    }

    /**
     * Same flow as getClassList, but it calls the sorted-list endpoint and tags results with
     * CLASS_SORT_LIST.
     */
    override fun getSortClassList(page: Int, limit: Int, map: HashMap<String, Any>) {
        getHttpState().startRequest()
        val disposable = RetrofitManagerCollege.build(getContext())
            .getSortClassList(page, limit, map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<SortClassListBean> {
                if (it.status){
                    getHttpState().success(CLASS_SORT_LIST,it)
                    getHttpState().endRequest()
                }else{
                    showError(it.error_msg)
                }
            }, Consumer {e ->
                getHttpState().failure(CLASS_SORT_LIST, e)
                getHttpState().endRequest()
                showError(HttpFailResponse.exceptionInfo(e,App,this))
            })
        // Because of the safe call, the subscription is not tracked when no composite disposable
        // is returned.
        getCompositeDisposable()?.add(disposable)
    }
}
