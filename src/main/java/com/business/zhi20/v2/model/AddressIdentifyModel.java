/*
 * A view model that posts free text to the address identify endpoint and publishes either the
 * extracted address or an error through two live-data fields.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AddressExtractBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class AddressIdentifyModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<AddressExtractBean> addressBeanData = new RequestLiveData<>();

    /**
     * Sends the text under the key "text" and hands the subscription to `addDisposable`. Success
     * needs both a true status and non-null data; otherwise the server's `error_msg` is wrapped by
     * `loadError`, and a thrown error is converted by `judgeStatusDefaultError`, both going to
     * `errorLiveData`.
     */
    public void identifyAddress(String text) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("text", text);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .identifyAddress(hashMap)
                .compose(RxUtil.<BaseReponseRsp<AddressExtractBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        addressBeanData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
