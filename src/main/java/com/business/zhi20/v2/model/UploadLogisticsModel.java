/*
 * Submits logistics information as a string map in one request and reports the result. The
 * returned string payload goes to uploadSuccessMsg. A LoadDataException goes to errorLiveData when
 * the status is false, the data is null or the call throws.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * @Description 上传物流信息
 */
public class UploadLogisticsModel extends IBaseViewModel {

    public RequestLiveData<String> uploadSuccessMsg = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 上传物流信息
     */
    public void uploadLogisticsMessage(HashMap<String, String> params) {
        // The params map is sent as supplied; nothing is added or checked here, so the caller must
        // fill in every field the request needs.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance)
                .uploadLogisticsMessage(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        uploadSuccessMsg.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });

        addDisposable(disposable);

    }

}
