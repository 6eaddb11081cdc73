/*
 * Runs the live room's chat moderation and lookup requests through RetrofitManagerLive and
 * publishes each outcome to RequestLivesLiveData holders that screens observe. Each request method
 * follows the same path: it builds the service from App, applies RxUtil.rxSchedulerHelper2,
 * subscribes, and hands the subscription to addDisposable. A response counts as a success only
 * when its status flag is true, and for list or room lookups also when its data is non-null. Any
 * other response, and any thrown error, goes to the error holder paired with that request, wrapped
 * by LivesLoadDataException.
 */
package com.elvato.interactiveslives.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.bean.beanresponse.ImLiveManagerBean
import com.example.commonlib.httplib.bean.beanresponse.YkZbImMainBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.ILivesBaseViewModel
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.bean.AginApplyLiveBean
import com.elvato.interactiveslives.bean.ApplyManagerListBean
import com.elvato.interactiveslives.bean.ImLiveSearchUserDataBean
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException

/**
 * No request method returns a value, so callers must observe the success and error holders to
 * learn the outcome of a call.
 */
class ImOnLineUserLiveModel: ILivesBaseViewModel() {
    //管理禁言
    val iMMutedUsereData:RequestLivesLiveData<AginApplyLiveBean> by lazy {
        // Because the holder is created lazily, an observer and the request callback that reads it
        // first both get the one instance.
        RequestLivesLiveData<AginApplyLiveBean>()
    }
    val iMMutedSdkUsereData:RequestLivesLiveData<String> by lazy {
        RequestLivesLiveData<String>()
    }
    val erroriMMutedUsereDataData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }


    //全员禁言
    val iMMutedAllUsereData:RequestLivesLiveData<AginApplyLiveBean> by lazy {
        RequestLivesLiveData<AginApplyLiveBean>()
    }
    val erroriMMutedAllUsereDataData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }
    val getIMSearchAllUsereData:RequestLivesLiveData<MutableList<ImLiveSearchUserDataBean>> by lazy {
        RequestLivesLiveData<MutableList<ImLiveSearchUserDataBean>>()
    }
    val erroriMMutedSearchUsereDataData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }

    val getIMSearchManagerUsereData:RequestLivesLiveData<MutableList<ImLiveManagerBean.DataBean>> by lazy {
        RequestLivesLiveData<MutableList<ImLiveManagerBean.DataBean>>()
    }
    val erroriMMutedManagerUsereDataData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }

    val getIMSearchSupperManagerUsereData:RequestLivesLiveData<List<ApplyManagerListBean.DataBean>> by lazy {
        RequestLivesLiveData<List<ApplyManagerListBean.DataBean>>()
    }
    val erroriMMutedSupperManagerUsereDataData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }

    val getIMRoomInfoData:RequestLivesLiveData<YkZbImMainBean> by lazy {
        RequestLivesLiveData<YkZbImMainBean>()
    }
    val errorGetIMRoomInfoData:RequestLivesLiveData<LoadDataException> by lazy {
        RequestLivesLiveData<LoadDataException>()
    }
    /**
     * The manager list for the room with this id goes to getIMSearchManagerUsereData.
     */
    fun getIMLiveManagerData(id:Int){
        val disposable=RetrofitManagerLive.build(App).getImLiveManager(id).compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.isStatus&&bean.data!=null){
                getIMSearchManagerUsereData.sendSuccessMsg(bean.data)
            }else{
                erroriMMutedManagerUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
                e->
            erroriMMutedManagerUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(e))
        })
        addDisposable(disposable)
    }

    /**
     * This call takes no arguments, so the super-manager list it loads does not depend on a room
     * id.
     */
    fun getIMLiveSupperManagerData(){
        val disposable=RetrofitManagerLive.build(App).getZbSupperList().compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.isStatus&&bean.data!=null){
                getIMSearchSupperManagerUsereData.sendSuccessMsg(bean.data)
            }else{
                erroriMMutedSupperManagerUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
            e->
            erroriMMutedSupperManagerUsereDataData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = e))
        })
        addDisposable(disposable)
    }



    /**
     * The same b is sent to getZbWholeBannedPost and also passed to sendSuccessMsg next to the
     * bean.
     */
    fun getIMMutedAllUsereData(roomid:String,operator:String,b:Int){
        val disposable=RetrofitManagerLive.build(App).getZbWholeBannedPost(roomid,operator,b).compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.status){
                iMMutedAllUsereData.sendSuccessMsg(bean,b)
            }else{
                erroriMMutedAllUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
                e->
            erroriMMutedAllUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(e))
        })
        addDisposable(disposable)
    }

    /**
     * The seek text goes to the server unchanged, so an empty string is still sent as a search.
     */
    fun getIMMutedSearchUsereData(id:Int,seek:String){
        val disposable=RetrofitManagerLive.build(App).getZbSearchUserInfo(id,seek).compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.status&&bean.data!=null){
                getIMSearchAllUsereData.sendSuccessMsg(bean.data)
            }else{
                erroriMMutedSearchUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
            e->
            erroriMMutedSearchUsereDataData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = e))
        })
        addDisposable(disposable)
    }

    /**
     * muteDuration is passed to getZbBannedToPost unchanged, with no range check in this method.
     */
    fun getIMMutedUsereData(roomid:String,operator:String,target:String,muteDuration:Long){
        val disposable=RetrofitManagerLive.build(App).getZbBannedToPost(roomid,operator,target,muteDuration).compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.status){
                // The result goes to iMMutedUsereData, which is separate from the holder used for
                // muting everyone, so the two flows do not mix.
                iMMutedUsereData.sendSuccessMsg(bean)
            }else{
                erroriMMutedUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
            e->
            erroriMMutedUsereDataData.sendErrorMsg(LivesLoadDataException.loadError(e))
        })
        addDisposable(disposable)
    }

    fun getImRoomInfo(imRoomId:String,isYk:Boolean){
        // isYk picks ykZbImMain or zbImMain, and both get the fixed second argument 1. One
        // subscriber handles both responses, so each needs isStatus, data and error_msg.
        val disposable = (if (isYk) RetrofitManagerLive.build(App).ykZbImMain(imRoomId,1)
        else RetrofitManagerLive.build(App).zbImMain(imRoomId,1))
            .compose(RxUtil.rxSchedulerHelper2()).subscribe({
                bean->
            if (bean.isStatus&&bean.data!=null){
                // Unlike the list lookups, this sends the whole response bean rather than
                // bean.data.
                getIMRoomInfoData.sendSuccessMsg(bean)
            }else{
                errorGetIMRoomInfoData.sendErrorMsg(LivesLoadDataException.loadError(bean.error_msg))
            }
        },{
                e->
            errorGetIMRoomInfoData.sendErrorMsg(LivesLoadDataException.judgeStatusDefaultError(throwable = e))
        })
        // Each call adds its own disposable, so repeated calls can leave several requests running
        // at once.
        addDisposable(disposable)
    }

}
