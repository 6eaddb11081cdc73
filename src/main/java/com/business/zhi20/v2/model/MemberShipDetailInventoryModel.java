/*
 * Loads a member's stock details for an id through getMemberDetailStock and posts the bean to
 * requestData when the response has a true status and non-null data. A false status or missing
 * data becomes a loadError built from error_msg, and a thrown error becomes
 * judgeStatusDefaultError; both are posted to errorLiveData.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class MemberShipDetailInventoryModel extends IBaseViewModel {

    public RequestLiveData<MemberShipDetailInventoryBean> requestData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * The id string goes to the endpoint unchecked; a rejected or failed request shows up only on
     * errorLiveData.
     */
    public void getInventoryDetail(String id) {
        addDisposable(build(MyApplication.isIntance).getMemberDetailStock(id).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        requestData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }
}
