/*
 * Lists Shouba accounts and binds a new one by its dy_uid, using three channels: one for the list,
 * one for the bind result and one for all errors. Both methods send one request through
 * RetrofitManager and RxUtil.rxSchedulerHelper and hand the Disposable to addDisposable. Thrown
 * errors are converted by judgeStatusDefaultError, and server rejections are wrapped from
 * error_msg with loadError. Both calls share errorLiveData, so a failed bind and a failed list
 * load arrive on the same channel.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

public class ShoubaAccountListModel extends IBaseViewModel {
    public RequestLiveData<ShoubaAccountBean> listData = new RequestLiveData<>();
    public RequestLiveData<String> successData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getShoubaList() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).shoubaAccountList().
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        listData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    /**
     * Success here depends only on the status flag, so the server's data is forwarded to
     * successData even when it is null. This method does not call getShoubaList, so the list is
     * not refreshed by binding.
     */
    public void bind(String dy_uid) {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).bindShoubaAccount(dy_uid).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status) {
                        successData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
