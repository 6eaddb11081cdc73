/*
 * Fetches the detail of one exchange good by id and posts it to detailRequestLiveData, using the
 * RetrofitManager client built from MyApplication.isIntance, RxUtil.rxSchedulerHelper(), and a
 * subscription kept by addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodDetail;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class ForGoodDetailModel extends IBaseViewModel {

    public RequestLiveData<ExchangeGoodDetail> detailRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getDetailData(String id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getForGoodDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // A true status with null data is routed to errorLiveData with the server's
                    // error_msg, the same field that thrown errors reach.
                    if (bean.status && bean.data != null) {
                        detailRequestLiveData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
