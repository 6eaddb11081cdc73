/*
 * Holds the team screen's server requests. Each public method builds a Retrofit call from
 * App.instance and runs it through RxUtil.rxSchedulerHelper2. It then posts either a success
 * payload or a LoadDataException to its own lazily created RequestLiveData, and passes the
 * subscription to addDisposable. Loading the lower tier feeds two live data: the total count
 * first, then the page of items. The methods are independent of each other and may be called in
 * any order.
 */
package com.elvato.commercialcollege.model

import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.bean.MineLevelData
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.util.RetrofitManagerCollege

import io.reactivex.functions.Consumer

/**
 * 我的团队、我的直推
 */
class MyTeamModel : IBaseViewModel() {
    /**
     * Level list. When the server succeeds but returns null or empty data, an empty list is posted
     * instead of an error.
     */
    val liveLevelData by lazy { RequestLiveData<List<MineLevelData>>() }

    /**
     * 下级数据
     */
    val liveBelowStratumData by lazy { RequestLiveData<List<MineServiceProviderDataDataX>>() }

    /**
     * 下级总数
     */
    val liveTotalCountData by lazy { RequestLiveData<Int>() }

    /**
     * 置顶用户
     */
    val liveStickUserData by lazy { RequestLiveData<Int>() }

    /**
     * 提醒下级，返回是否成功
     */
    val liveSubordinateRemindData by lazy { RequestLiveData<Boolean>() }

    fun getLevelData() {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .getMineLevelData()
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.isStatus) {
                    if (it.data != null && !it.data.isEmpty()) {
                        liveLevelData.sendSuccessMsg(it.data)
                    } else {
                        liveLevelData.sendSuccessMsg(arrayListOf())
                    }
                } else {
                    // A false status reads it.msg here, while every other request in this file
                    // reads error_msg.
                    liveLevelData.sendErrorMsg(LoadDataException.loadError(it.msg))
                }
            }, Consumer {
                it.printStackTrace()
                // Request or parse failures go through loadError with the throwable, not through
                // judgeStatusDefaultError as in the other methods.
                liveLevelData.sendErrorMsg(LoadDataException.loadError(it))
            })
        addDisposable(disposable)
    }

    /**
     * 获取服务商申请人信息
     */
    fun loadBelowStratum(username: String, type: Int, limit: Int, page: Int) {
        val map = HashMap<String, Any>()
        // A type of -1 means no filter, so the key is left out. For example, type -1, page 2,
        // limit 10 sends only username, page and limit.
        if (type != -1) {
            map["type"]=type
        }
        map["username"]=username
        map["page"]=page
        map["limit"]=limit
        val disposable = RetrofitManagerCollege.build(App.instance)
            .getMineServiewProvierList(map)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.isStatus && it.data != null) {
                    // The count is posted before the list. The !! throws if the server sends a
                    // null total.
                    liveTotalCountData.sendSuccessMsg(it.data?.total!!)
                    val list = it.data.data
                    // The list is sent together with the page number that was requested.
                    liveBelowStratumData.sendSuccessMsg(list, page)
                } else {
                    liveBelowStratumData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            }, Consumer {
                it.printStackTrace()
                // The page is passed to judgeStatusDefaultError here, while stickUser and
                // subordinateRemind pass only the throwable.
                liveBelowStratumData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(page, it))
            })
        addDisposable(disposable)
    }

    /**
     * 置顶下级接口
     */
    fun stickUser(userId: Int, type: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .belowStratumTop(userId, type)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.isStatus) {
                    // On success the observer receives the userId the request was made for.
                    liveStickUserData.sendSuccessMsg(userId)
                } else {
                    liveStickUserData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            }, Consumer {
                it.printStackTrace()
                liveStickUserData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = it))
            })
        addDisposable(disposable)
    }

    /**
     * 提醒下级
     */
    fun subordinateRemind(userId: Int) {
        val disposable = RetrofitManagerCollege.build(App.instance)
            .subordinateRemind(userId)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer {
                if (it.isStatus) {
                    // Success posts true. A failure arrives as an error, never as false.
                    liveSubordinateRemindData.sendSuccessMsg(true)
                } else {
                    liveSubordinateRemindData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                }
            }, Consumer {
                it.printStackTrace()
                liveSubordinateRemindData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(throwable = it))
            })
        addDisposable(disposable)
    }

}
