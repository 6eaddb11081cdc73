/*
 * Fetches sales-calendar card details for one time value and posts them to respReqMainData, or
 * posts a LoadDataException to errorLiveData when status is false, data is null or the request
 * throws.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class SaleCalendarDetailModel extends IBaseViewModel {

    public RequestLiveData<SaleCalendarCardMainBean> respReqMainData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    //销售日历具体卡片详情
    public void getSaleCalendarMainData(String time) {
        // The time string is forwarded unchanged, so its format is whatever the
        // getSaleCalendarMainData service method expects.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSaleCalendarMainData(time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(base -> {
                    //网络请求成功
                    if (base.status && base.data != null) {
                        respReqMainData.sendSuccessMsg(base.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(base.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
