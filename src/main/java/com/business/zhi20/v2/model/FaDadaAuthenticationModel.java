/*
 * Loads a list of signing steps and submits an SMS code together with an order number, each
 * through RetrofitManager with RxUtil.rxSchedulerHelper() and a subscription kept by
 * addDisposable. The two requests report failures separately: step loading uses stepErrorLiveData
 * and submission uses errorLiveData, so a screen can observe them independently. In both requests,
 * success needs a true status and non-null data.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaStepBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class FaDadaAuthenticationModel extends IBaseViewModel {

    public RequestLiveData<FaDadaStepBean> stepLis = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> stepErrorLiveData = new RequestLiveData<>();
    public RequestLiveData<FaDadaUpdateAutoSignBean> uploadSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Takes no arguments; the step data reaches stepLis, while refused responses and thrown errors
     * both go to stepErrorLiveData.
     */
    public void getStepList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getStepList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        stepLis.sendSuccessMsg(rsp.data, null);
                    } else {
                        stepErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    stepErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Forwards smsCode and orderNo to saveStepPut in that order; the FaDadaUpdateAutoSignBean from
     * a successful reply is posted to uploadSuccess.
     */
    public void uploadSet(String smsCode, String orderNo) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).saveStepPut(smsCode, orderNo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        uploadSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
