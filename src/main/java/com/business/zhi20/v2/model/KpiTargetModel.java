/*
 * Fetches the list of KPI years and the detail for one chosen year, publishing each to its own
 * RequestLiveData while both share one error channel. Each call builds a RetrofitManager request,
 * applies RxUtil.rxSchedulerHelper(), subscribes and registers the subscription with
 * addDisposable. A response succeeds only when status is true and data is non-null.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.KpiYearsBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class KpiTargetModel extends IBaseViewModel {
    public RequestLiveData<KpiYearsBean> respReq = new RequestLiveData<>();
    /**
     * Carries the same KpiYearsBean type as respReq, but only getYearDetail writes to it.
     */
    public RequestLiveData<KpiYearsBean> respReqDetail = new RequestLiveData<>();
    /**
     * Written by both getYears and getYearDetail, so an error here does not say which of the two
     * requests failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getYears() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getWorkBenchKpiYears()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReq.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * year is passed unchanged to getWorkBenchKpiYearDetail, with no format or null check here.
     */
    public void getYearDetail(String year) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getWorkBenchKpiYearDetail(year)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqDetail.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }
}
