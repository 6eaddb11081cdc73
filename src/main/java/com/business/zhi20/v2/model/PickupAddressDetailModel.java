/*
 * Requests the pickup address details once per call and posts them to pickupDetailData. A false
 * status, null data or a thrown error becomes a LoadDataException on errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PickupAddressDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class PickupAddressDetailModel extends IBaseViewModel {

    public RequestLiveData<PickupAddressDetailBean> pickupDetailData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getPickupDetail() {

        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getPickupDetail()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(response -> {

                    // Both conditions must hold; status true with null data is reported as an
                    // error with the server's error_msg.
                    if (response.status && response.data != null) {
                        pickupDetailData.sendSuccessMsg(response.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(response.error_msg, null));
                    }

                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable)))
        );
    }
}
