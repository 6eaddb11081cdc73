/*
 * Loads rule-center data in three stages: tab labels, a list filtered by an id and a keyword, and
 * one item's detail. Each method issues its own Retrofit request. A reply is treated as success
 * only if status is true and data is non-null, and the data then goes to the matching respReq
 * field. All three share errorLiveData, so a failure from any stage reaches the same observer. No
 * state is kept between calls; each call takes its id and keyword from the caller.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterListBean;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterTabsBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class RulerCenterModel extends IBaseViewModel {

    public RequestLiveData<List<RulerCenterTabsBean>> respReqTabs = new RequestLiveData<>();
    public RequestLiveData<List<RulerCenterListBean>> respReqList = new RequestLiveData<>();
    public RequestLiveData<RulerCenterListBean> respReqDetail = new RequestLiveData<>();
    /**
     * Shared by all three requests; the wrapped exception carries either the server's error_msg or
     * the thrown error.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Tab标签数据
     */
    public void getRulerCenterTabs() {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getRulerCenterTabs()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rulerCenterTabsBaseReponseRsp -> {
                    //网络请求成功
                    if (rulerCenterTabsBaseReponseRsp.status && rulerCenterTabsBaseReponseRsp.data != null) {
                        respReqTabs.sendSuccessMsg(rulerCenterTabsBaseReponseRsp.data,null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rulerCenterTabsBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 规章制度列表数据
     */
    public void getRulerList(String id,String keyWord) {
        // id and keyWord are passed to the service exactly as given, including null or empty
        // values; no filtering is done in this class.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getRulerCenterList(id, keyWord)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    //网络请求成功
                    if (data.status && data.data != null) {
                        respReqList.sendSuccessMsg(data.data,null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(data.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 规章制度详情数据
     */
    public void getRulerDetail(String id,String keyWord) {
        // Takes the same id and keyWord pair as getRulerList but yields a single
        // RulerCenterListBean instead of a list.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getRulerCenterDetail(id, keyWord)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    //网络请求成功
                    if (data.status && data.data != null) {
                        respReqDetail.sendSuccessMsg(data.data,null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(data.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
