/*
 * Loads the gift status list and a single gift's detail. Each result goes to its own
 * RequestLiveData. A failed status, null data, or a thrown error goes to the shared errorLiveData
 * as a LoadDataException.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainStatusBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class GiftMainModel extends IBaseViewModel {
    public RequestLiveData<List<GiftMainStatusBean>> statusListData = new RequestLiveData<>();
    public RequestLiveData<GiftMainItemDetailBean> itemDetailBeanData = new RequestLiveData<>();
    /**
     * Both requests report failures here. If the list request and the detail request run together,
     * their errors cannot be told apart.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getRetailGiftList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getGiftMainStatusList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    // Both conditions are needed: a true status with null data still counts as an
                    // error and carries the server's error_msg.
                    if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                        statusListData.sendSuccessMsg(listBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void getRetailGiftDetail(int id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getGiftMainItemDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                        itemDetailBeanData.sendSuccessMsg(listBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    // Errors raised by the request, rather than rejections from the server, are
                    // converted by judgeStatusDefaultError with no message of its own.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
