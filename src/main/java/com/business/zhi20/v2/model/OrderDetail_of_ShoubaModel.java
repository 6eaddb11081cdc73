/*
 * Loads pop-up tip data for one order and posts it to popTipsLiveData, or posts a
 * LoadDataException to errorLiveData when the request fails or the response lacks status or data.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoubaPopTips;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class OrderDetail_of_ShoubaModel extends IBaseViewModel {

    public RequestLiveData<OrderShoubaPopTips> popTipsLiveData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * order_id is passed to the request unchanged; each call starts its own request, tied to the
     * view model by addDisposable, and posts its own result.
     */
    public void showPop(int order_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getOrderDetailShoubaPopTips(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // status true with null data is still treated as a failure, reported with the
                    // server's error_msg.
                    if (rsp.status && rsp.data != null) {
                        popTipsLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }


}
