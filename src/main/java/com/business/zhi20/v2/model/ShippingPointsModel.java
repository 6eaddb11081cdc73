/*
 * Fetches shipping records as a paged list and as a per-year history summary, each delivered
 * through its own RequestLiveData, with one error channel shared between them. Each call builds
 * its query, sends it through RetrofitManager and RxUtil.rxSchedulerHelper, and hands the
 * Disposable to addDisposable. A success needs a true status and non-null data. A false status or
 * null data routes error_msg into errorLiveData through loadError, and a thrown error reaches the
 * same channel through judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ShippingHistoryBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingSelfBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ShippingPointsModel extends IBaseViewModel {
    public RequestLiveData<List<ShippingSelfBean>> requestLiveData = new RequestLiveData<>();
    public RequestLiveData<ShippingHistoryBean> historyLiveData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * The year filter is optional. A null or empty time leaves the map empty, so the request goes
     * out with no "year" parameter; any other value is sent verbatim under "year".
     */
    public void getShippingHistoryList(String time) {
        HashMap<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(time))
            values.put("year", time);
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getShippingHistoryList(values).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        historyLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    /**
     * The page size is fixed at 10 here, so page is the only paging input; for example, page 2
     * calls getShippingList with the arguments 2 and 10.
     */
    public void getShippingList(int page) {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getShippingList(page, 10).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        requestLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
