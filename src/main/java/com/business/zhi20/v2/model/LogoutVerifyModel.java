/*
 * Sends a verification code for logout and submits the code back. Each request goes through
 * RetrofitManagerTicket with RxUtil.rxSchedulerHelper(), and its subscription is registered via
 * addDisposable. Each request has its own success and error fields, and success still requires
 * status true and non-null data.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class LogoutVerifyModel extends IBaseViewModel {
    /**
     * Both success fields carry the whole BaseReponseRsp rather than its data, so observers also
     * see the status and message of the reply.
     */
    public RequestLiveData<BaseReponseRsp<String>> sendCodeReq = new RequestLiveData<>();
    public RequestLiveData<BaseReponseRsp<String>> submitReq = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> submitErrorLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> sendCodeErrorLiveData = new RequestLiveData<>();

    /**
     * code, key and session are passed unchanged to getCodeSubmit. A reply whose data is null
     * counts as failure even when status is true.
     */
    public void reqSubmit(String code, String key, String session) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getCodeSubmit(code, key, session)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        submitReq.sendSuccessMsg(t, null);
                    } else {
                        submitErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    submitErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * The caller builds the request map, and this method adds nothing to it. On success it
     * publishes the full response.
     */
    public void reqSendCode(HashMap<String, String> hashMap) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getLogoutCode(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        sendCodeReq.sendSuccessMsg(t, null);
                    } else {
                        sendCodeErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    sendCodeErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
