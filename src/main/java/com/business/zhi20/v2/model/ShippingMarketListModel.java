/*
 * Loads two sets of market data, a yearly plan and a list of director rate levels, and publishes
 * each through its own RequestLiveData. Failures from both calls go into one shared error channel.
 * Each public method sends one request through RetrofitManager, passes the stream through
 * RxUtil.rxSchedulerHelper, and registers the resulting Disposable with the base view model
 * through addDisposable. A response counts as a success only when its status flag is true and its
 * data is non-null; otherwise the server's error_msg is wrapped with LoadDataException.loadError,
 * and a thrown error is converted by judgeStatusDefaultError. The two calls are independent and
 * can be made in any order.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MarketDirectorRateLevelBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketYearPlanBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class ShippingMarketListModel extends IBaseViewModel {
    public RequestLiveData<MarketYearPlanBean> yearLiveData = new RequestLiveData<>();
    public RequestLiveData<List<MarketDirectorRateLevelBean>> rateLevelLiveData = new RequestLiveData<>();
    /**
     * Both requests share this channel, so an observer cannot tell from this channel alone which
     * of the two calls failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getBonusesYearList() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).
                getBonusesYearPlan().compose(RxUtil.rxSchedulerHelper()).subscribe(
                        baseReponseRsp -> {
                            if (baseReponseRsp.status && baseReponseRsp.data != null) {
                                yearLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                            }
                        }, throwable -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        });
        addDisposable(subscribe);
    }

    public void getDirectorRateLevelList() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).
                getDirectorRateLevel().compose(RxUtil.rxSchedulerHelper()).subscribe(
                        baseReponseRsp -> {
                            if (baseReponseRsp.status && baseReponseRsp.data != null) {
                                rateLevelLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                            }
                        }, throwable -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        });
        addDisposable(subscribe);
    }
}
