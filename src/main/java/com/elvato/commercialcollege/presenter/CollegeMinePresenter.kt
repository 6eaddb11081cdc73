/*
 * Loads the commercial college "mine" page data and reports it to the IViewHttpState view. Three
 * methods start a request, subscribe to a service call, pass the result or error to success or
 * failure under their own string tag, and then end the request. getMineInfoData uses
 * RetrofitManagerCollege, while the two live-related calls use RetrofitManagerLive. No status
 * field is checked here, so any reply that arrives counts as success. setUpdateReadStatus fires
 * its call and ignores both the result and errors. All subscriptions go into the BasePresenter's
 * composite disposable.
 */
package com.elvato.commercialcollege.presenter

import android.content.Context

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.base.BasePresenter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.ipresenter.ICollegeMinePresenter
import com.elvato.commercialcollege.util.RetrofitManagerCollege
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive

/**
 * 商业学院—我的
 *
 */
class CollegeMinePresenter(context: Context, httpState: IViewHttpState) : BasePresenter(context, httpState),ICollegeMinePresenter {

    //商业学院我的数据
    var CLASS_MINE_SORT = "getClassMineSort"

    //我的申请成为主播信息状态
    var CLASS_MINE_ZB_APPLY = "getClassMineZbApply"

    //判断是否开直播按钮
    var CLASS_OPEN_ZB_APPLY = "getClassMineOpenZbApply"

    //修改是否已阅读开播按钮指引
    var UPDATE_READ_STATUS = "setUpdateReadStatus"

    /**
     * 商业学院我的数据
     */
    override fun getMineInfoData() {
        httpState.startRequest()
        val disposable=RetrofitManagerCollege.build(context).getMineInfoData()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                httpState.success(CLASS_MINE_SORT,it)
                httpState.endRequest()
            },{
                httpState.failure(CLASS_MINE_SORT,it)
                httpState.endRequest()
            })
        // Because of the safe call, if compositeDisposable() returns null the subscription is
        // simply not tracked.
        compositeDisposable()?.add(disposable)
    }

    /**
     * 我的申请成为主播信息状态
     */
    override fun getMineZbApplyUserAuth() {
        httpState.startRequest()
        val disposable=RetrofitManagerLive.build(context).getMineZbApplyUserAuth()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                httpState.success(CLASS_MINE_ZB_APPLY,it)
                httpState.endRequest()
            },{
                httpState.failure(CLASS_MINE_ZB_APPLY,it)
                httpState.endRequest()
            })

        compositeDisposable()?.add(disposable)

    }

    /**
     * 判断是否开直播
     */
    override fun isOpenLive() {
        httpState.startRequest()
        val disposable=RetrofitManagerLive.build(context).isOpenLive()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({
                httpState.success(CLASS_OPEN_ZB_APPLY,it)
                httpState.endRequest()
            },{
                httpState.failure(CLASS_OPEN_ZB_APPLY,it)
                httpState.endRequest()
            })
        compositeDisposable()?.add(disposable)
    }

    /**
     * 更新开播提示按钮
     */
    override fun setUpdateReadStatus() {
        // No startRequest, endRequest, success or failure is called here, so the view sees neither
        // a loading state nor any outcome for this call.
        val disposable=RetrofitManagerCollege.build(context).setUpdateReadStatus()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({

            },{

            })
        compositeDisposable()?.add(disposable)
    }

}
