/*
 * Drives a shipping process screen with three requests: reading an agreement detail, posting an
 * agreement, and adding an address. Each method sends one request through RetrofitManager and
 * RxUtil.rxSchedulerHelper and registers the Disposable with addDisposable. Every failure goes to
 * the single errorLiveData, whether it is a false status, missing data where it is checked, or a
 * thrown error. putNet and addAddress both report success through successData, so that channel
 * carries the outcomes of both calls.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class ShippingProcessModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<ShippingProcessBean> processBeanData = new RequestLiveData<>();
    /**
     * putNet forwards the server's string data here, while addAddress always sends the literal
     * "success", so the value alone does not identify the call unless the server string differs.
     */
    public RequestLiveData<String> successData = new RequestLiveData<>();

    public void getDetail() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getProcessAgree_detail().
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        processBeanData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }


    /**
     * Sends an empty map as the body, so no fields are supplied. Unlike addAddress, success here
     * also requires non-null data.
     */
    public void putNet() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).putProcessAgree(new HashMap<>()).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        successData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    /**
     * maps is handed to processAddAddress as given, with no keys added or checked here. Success is
     * judged by the status flag alone, so a response with null data still counts as a success.
     */
    public void addAddress(HashMap<String, String> maps) {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).
                processAddAddress(maps).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status) {
                        successData.sendSuccessMsg("success", null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
