/*
 * Loads the user's medals, red-point state, retail-sub list and tab message counts through the
 * Retrofit API, each into its own lazily created RequestLiveData. Every load method follows the
 * same path: it builds the API service, composes the RxUtil scheduler transformer, subscribes, and
 * routes the outcome into the matching live data as success data or a LoadDataException. A
 * response counts as success by its status flag, while thrown errors go through
 * judgeStatusDefaultError instead. Each subscription is passed to addDisposable so the base view
 * model holds it.
 */
package com.business.zhi20.v2.model


import com.business.zhi20.v2.MyApplication
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean
import com.example.commonlib.httplib.bean.beanresponse.MyRetailSubBean
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

import io.reactivex.functions.Consumer

class MedalModel  : IBaseViewModel(){
    /**
     * Holds the result of loadMedal; because it is created on first access, observers and
     * loadMedal share one instance no matter which touches it first.
     */
    val mModelLiveData by lazy {
        RequestLiveData<UserMedalBean.DataBean>()
    }

    val loadRedPointLiveData by lazy {
        RequestLiveData<RedPointBean.DataBean>()
    }

    val loadMyRetailLiveData by lazy {
        RequestLiveData<List<MyRetailSubBean.DataBean>>()
    }

    /*
        消息信息
    的
    * 数量
    * */
    val messageCountLiveData by lazy {
        RequestLiveData<MessageTabCountRemindBean>()
    }
    /**
     * Fetches tab message counts; unlike the other loaders it builds the API from
     * MyApplication.isIntance and passes an extra null argument to both send calls.
     */
    fun getTabMsgRemind() {
        val disposable = RetrofitManager.build(MyApplication.isIntance)
                .tabMsgRemind()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        Consumer {
                            // Only the status flag is checked here, so a successful response with
                            // null data still reaches observers as success.
                            if (it.status) {
                                messageCountLiveData.sendSuccessMsg(it.data, null)
                            } else {
                                messageCountLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg, null))
                            }
                        }, Consumer {
                    // Network or parsing failures arrive here rather than as a response, so there
                    // is no error_msg and the throwable itself is converted into the error.
                    messageCountLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, it))
                }
                )
        addDisposable(disposable)
    }

    /*
    * 加载个人勋章
    * */
    fun loadMedal() {
        val disposable = RetrofitManager.build(App)
                .userModal()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        Consumer {
                            // Both conditions must hold: for example, status true with null data
                            // is sent as an error built from error_msg, so observers never receive
                            // null medal data as success.
                            if (it.isStatus && it.data != null) {
                                mModelLiveData.sendSuccessMsg(it.data)
                            } else {
                                // When the status fails, an error is emitted even if error_msg
                                // is empty, so observers always get data or an error.
                                mModelLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                            }
                        }, Consumer {
                    it.printStackTrace()
                    mModelLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(it))
                }
                )
        addDisposable(disposable)
    }

   
    /**
     * Loads red-point state; a true status sends data as it is, even when null, which differs from
     * the null check in loadMedal.
     */
    fun loadRedPointMedal() {
        val apiServer = RetrofitManager.build(App)
        val redPointDisposable = apiServer
                .redPoint
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        Consumer {
                            if (it.isStatus) {
                                loadRedPointLiveData.sendSuccessMsg(it.data)
                            } else {
                                loadRedPointLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                            }
                        }, Consumer {
                    it.printStackTrace()
                    loadRedPointLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(it))
                }
                )
        addDisposable(redPointDisposable)
    }

   
    /**
     * Loads the retail-sub list; a successful empty list is still sent as success, so the observer
     * must handle the empty case.
     */
    fun  loadRetailSubMedal(){
        val apiServer = RetrofitManager.build(App)

        val myRetailSubDisposable = apiServer.myRetailSub
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        Consumer {
                            if (it.isStatus) {
                                loadMyRetailLiveData.sendSuccessMsg(it.data)
                            } else {
                                loadMyRetailLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg));
                            }
                        }, Consumer {
                    it.printStackTrace()
                    loadMyRetailLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(it))
                }
                )
        addDisposable(myRetailSubDisposable)
    }
}
