/*
 * A view model for auto-signing contracts that makes three separate requests: read the auto-sign
 * status, read the open status, and update the auto-sign setting. Each request publishes to its
 * own pair of success and error fields, so the observers of one request never receive another's
 * results.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class AutoSignContactModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<Boolean> openStatus = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> autoErrorLiveData = new RequestLiveData<>();
    public RequestLiveData<FaDadaAutoSignStatusBean> autoStatus = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> putErrorLiveData = new RequestLiveData<>();
    public RequestLiveData<FaDadaUpdateAutoSignBean> updateSuccess = new RequestLiveData<>();

    /**
     * Success needs a true status and non-null data; both failure paths go to `autoErrorLiveData`,
     * not the shared-looking `errorLiveData`.
     */
    public void getAutoStatus() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getFaDadaAutoStatus()
                .compose(RxUtil.<BaseReponseRsp<FaDadaAutoSignStatusBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        autoStatus.sendSuccessMsg(rsp.data, null);
                    } else {
                        autoErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> autoErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }

    /**
     * Only null is rejected, so a server value of false is delivered through `openStatus` as a
     * success, not as an error.
     */
    public void getOpenStatus() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getFaDadaOpenCompliance()
                .compose(RxUtil.<BaseReponseRsp<Boolean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        openStatus.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }

    /**
     * Sends the given status value as is; a true status with null data is reported through
     * `putErrorLiveData` like a false status.
     */
    public void putAutoNet(int status) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .updateFaDadaAutoNet(status)
                .compose(RxUtil.<BaseReponseRsp<FaDadaUpdateAutoSignBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        updateSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        putErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> putErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }
}
