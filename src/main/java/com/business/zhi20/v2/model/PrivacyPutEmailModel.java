/*
 * Asks the server to export privacy data and posts the returned string to successString. A false
 * status, null data or a request error goes to errorLiveData as a LoadDataException.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class PrivacyPutEmailModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<String> successString = new RequestLiveData<>();


    /**
     * 导出数据
     */
    public void putEmail() {
        // No parameters are sent; each call starts a new export request tied to the view model by
        // addDisposable.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .exportPrivacy()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        successString.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }
}
