/*
 * Fetches one complaint record by id and publishes it to applyLiveData when the reply status is
 * true and its data is non-null; a false status, null data or thrown error all go to errorLiveData
 * instead.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockApplyData;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 投诉详情，页面
 */

public class ReturnComplaintDetailModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<RefundStockApplyData> applyLiveData = new RequestLiveData<>();


    public void getComplaintData(String id) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getComplaintData(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        applyLiveData.sendSuccessMsg(bean.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    // Errors from the request stream carry no reply, so the exception wraps the
                    // throwable alone.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
