/*
 * Loads a single performance assessment detail for the shipping process and publishes it through
 * performanceLiveData. getDetail sends one request through RetrofitManager and
 * RxUtil.rxSchedulerHelper and registers its Disposable with addDisposable. A true status with
 * non-null data goes to performanceLiveData. A false status or null data wraps error_msg with
 * loadError, a thrown error goes through judgeStatusDefaultError, and both of these go to
 * errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessPerformanceBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

public class ShippingProcessPerformanceModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<ShippingProcessPerformanceBean> performanceLiveData = new RequestLiveData<>();

    /**
     * Each call starts an independent request, so calling it twice produces two deliveries on the
     * same channels.
     */
    public void getDetail() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getProcessAssess_detail().
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        performanceLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
