/*
 * Fetches a member's detail record and submits a focus request for a user id. Each is one network
 * call whose outcome is posted to observable holders instead of being returned. Each request is
 * built from RetrofitManager, passed through RxUtil.rxSchedulerHelper, and its subscription is
 * handed to addDisposable. The detail load reports failures on errorLiveData and the focus submit
 * on subErrorData, so a screen can tell which one failed.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentificationUserBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class MemberShipDetailModel extends IBaseViewModel {

    public RequestLiveData<MemberShipDetailBean> requestDetailData = new RequestLiveData<>();
    public RequestLiveData<RetailIdentificationUserBean> successData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> subErrorData = new RequestLiveData<>();

    public void getUserDetailData(String user_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberDetailIndex(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(infoRsp -> {
                    // A response counts as success only when status is true and data is present. A
                    // true status with null data goes to errorLiveData with the server's
                    // error_msg.
                    if (infoRsp.status && infoRsp.data != null) {
                        requestDetailData.sendSuccessMsg(infoRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(infoRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void submitFocus(String user_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .submitFocus(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(retailIdentificationUserRsp -> {
                    // Unlike the detail load, only status is checked here, so a successful submit
                    // can post null data to successData.
                    if (retailIdentificationUserRsp.status) {
                        successData.sendSuccessMsg(retailIdentificationUserRsp.data, null);
                    } else {
                        subErrorData.sendErrorMsg(LoadDataException.Companion.loadError(retailIdentificationUserRsp.error_msg, null));
                    }
                }, throwable -> {
                    // Transport or parsing failures are turned into a LoadDataException by
                    // judgeStatusDefaultError and land in the same subErrorData as a false status.
                    subErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
