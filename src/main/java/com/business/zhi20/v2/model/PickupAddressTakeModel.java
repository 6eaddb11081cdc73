/*
 * Sends a caller-built map of pickup address fields to the server and posts the returned string to
 * putSuccess. A false status, null data or a thrown error goes to errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class PickupAddressTakeModel extends IBaseViewModel {
    
    public RequestLiveData<String> putSuccess = new RequestLiveData<>();
    
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    
    /**
     * The map goes to the request unchanged, so it must already hold every field the server
     * expects; this method adds nothing to it.
     */
    public void putAddress(HashMap<String, String> map) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .pickupAddressTake(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        putSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable))));
    }
    
}
