/*
 * Loads privacy list data through two separate requests that publish different shapes.
 * getPrivacyList posts a PrivacyAllBean and getPrivacyList2 posts a list of PrivacyListBean, each
 * to its own LiveData. Both send failures to the shared errorLiveData, so an observer there cannot
 * tell which request failed.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyAllBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class PrivacyListModel extends IBaseViewModel {
    /**
     * Shared by both requests; a failure from either method arrives here.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<PrivacyAllBean> privacyListData = new RequestLiveData<>();

    /**
     * Filled only by getPrivacyList2; privacyListData is filled only by getPrivacyList.
     */
    public RequestLiveData<List<PrivacyListBean>> requestLiveData = new RequestLiveData<>();

    /**
     * 查询隐私列表
     */
    public void getPrivacyList() {
        // Success needs status true and non-null data; otherwise the server's error_msg is wrapped
        // and posted.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getPrivacyList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        privacyListData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }

                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

    /**
     * Uses the second list endpoint and the same success rule, but posts the raw list to
     * requestLiveData.
     */
    public void getPrivacyList2() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getPrivacyList_2()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        requestLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

}
