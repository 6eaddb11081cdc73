/*
 * Loads paged sales ranking and return figures. Each method packs its arguments into a map with a
 * fixed limit of 10 and sends it in one Retrofit call. It posts to respReqRankData when status is
 * true and data is non-null, or to errorLiveData otherwise. Both methods write the same two
 * fields, so an observer receives ranking pages and return pages alike as a SaleRevenueRankBean.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueRankBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class SalesMoreListModel extends IBaseViewModel {

    /**
     * Holds the whole response object, including status and error_msg, not just its data field.
     */
    public RequestLiveData<SaleRevenueRankBean> respReqRankData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 获取营收接口
     */
    public void getSaleRankData(String dateType, String date, String type, int page) {
        // The map holds Object values, so page and limit go out as Integer values rather than
        // text.
        HashMap<String, Object> hasMap = new HashMap<>();
        hasMap.put("dateType", dateType);
        hasMap.put("date", date);
        hasMap.put("type", type);
        hasMap.put("page", page);
        // Page size is fixed at 10 here; callers choose only the page number.
        hasMap.put("limit", 10);
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSalesRevenueRankData(hasMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    //网络请求成功
                    if (bean.status && bean.data != null) {
                        // The whole bean is posted instead of bean.data, so the observer also sees
                        // the response's other fields.
                        respReqRankData.sendSuccessMsg(bean, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取退货接口
     */
    public void getReturnData(String dateType, String date, int page) {
        // Builds the same map as getSaleRankData but without the type key.
        HashMap<String, Object> hasMap = new HashMap<>();
        hasMap.put("dateType", dateType);
        hasMap.put("date", date);
        hasMap.put("page", page);
        hasMap.put("limit", 10);
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getSalesReturnData(hasMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    //网络请求成功
                    if (bean.status && bean.data != null) {
                        respReqRankData.sendSuccessMsg(bean, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
