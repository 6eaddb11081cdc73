/*
 * Handles the account-logout flow: loading the logout application info, a message, and cash
 * information, and submitting the final request. Requests are built through RetrofitManagerTicket,
 * then composed with RxUtil.rxSchedulerHelper(), subscribed and registered with addDisposable. A
 * response is published only when status is true and data is non-null. Otherwise error_msg becomes
 * a LoadDataException via loadError, and a thrown error goes through judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.CashMsg;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmit;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class LogoutModel extends IBaseViewModel {
    public RequestLiveData<LogoutInfo> respReq = new RequestLiveData<>();
    /**
     * cashReq and msgReq share the CashMsg type. reqCashInfo writes cashReq and reqLogoutMsg
     * writes msgReq, so observers must pick the field by request.
     */
    public RequestLiveData<CashMsg> cashReq = new RequestLiveData<>();
    public RequestLiveData<LogoutSubmit> submitReq = new RequestLiveData<>();
    public RequestLiveData<CashMsg> msgReq = new RequestLiveData<>();
    /**
     * Shared by reqLogout and reqSubmit, so the apply step and the submit step report failures on
     * the same field.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * reqCashInfo and reqLogoutMsg each have their own error field, cashMsgErrorLiveData and
     * msgErrorLiveData, so a failure in either side request does not look like a failed apply or
     * submit.
     */
    public RequestLiveData<LoadDataException> cashMsgErrorLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> msgErrorLiveData = new RequestLiveData<>();

    public void reqLogout() {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getLogoutApply()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReq.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }


    public void reqLogoutMsg() {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getLogoutMsg()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        msgReq.sendSuccessMsg(t.data, null);
                    } else {
                        msgErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    msgErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    public void reqCashInfo() {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getLogoutCashInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        cashReq.sendSuccessMsg(t.data, null);
                    } else {
                        cashMsgErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    cashMsgErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * Both strings are forwarded unchanged to getLogoutSubmit in the given order, with no local
     * check, and the LogoutSubmit result goes to submitReq.
     */
    public void reqSubmit(String nextPingcode, String mPhoneIsRight) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getLogoutSubmit(nextPingcode, mPhoneIsRight)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        submitReq.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
