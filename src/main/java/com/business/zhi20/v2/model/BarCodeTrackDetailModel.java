/*
 * Fetches tracking detail for one bar code, optionally narrowed to an order, and publishes it on
 * barCodeDetailData or errorLiveData. getBarCodeData builds a string map and sends one
 * getDetailBarCode request, registered through addDisposable.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class BarCodeTrackDetailModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<BarCodeDetailBean> barCodeDetailData = new RequestLiveData<>();

    /**
     * code is always sent, and order_id only when orderId is non-empty. For example, ("A1", null)
     * sends {code: "A1"}, and ("A1", "7") sends {code: "A1", order_id: "7"}.
     */
    public void getBarCodeData(String barId, String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", barId);
        if (!TextUtils.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getDetailBarCode(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    // A true status with null data still goes to errorLiveData with the server
                    // error_msg.
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        barCodeDetailData.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));


    }
}
