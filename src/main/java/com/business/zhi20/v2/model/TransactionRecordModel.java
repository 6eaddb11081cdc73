/*
 * Loads sales statistics for a time range and shop: refund orders, deal information and a
 * per-goods sales summary. Each method issues one request and passes the caller's strings through
 * unchanged. On success, the two order queries both write into respReqData, while the summary list
 * goes to respReqGoodsSummry. Every failure, whether a false status, null data or a thrown error,
 * is wrapped as a LoadDataException on the single errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSaleSummryBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenuOrderBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TransactionRecordModel extends IBaseViewModel {

    /**
     * Shared by getSaleReturnData and getSaleTopData, so it holds whichever of those responses was
     * delivered last. A screen that calls both cannot tell them apart through this field.
     */
    public RequestLiveData<SaleRevenuOrderBean> respReqData = new RequestLiveData<>();
    public RequestLiveData<List<GoodsSaleSummryBean>> respReqGoodsSummry = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取销售退款
     */
    public void getSaleReturnData(String startTime, String endTime, String shopId) {
        // startTime, endTime and shopId are forwarded unchanged; this method does no checking of
        // them.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getSalesReturnOrderData(startTime, endTime, shopId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        respReqData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });
        addDisposable(disposable);

    }

    /**
     * 获取成交信息
     */
    public void getSaleTopData(String startTime, String endTime, String shopId, String goodId) {
        // Same flow as getSaleReturnData plus a goods id, but a different endpoint; its payload
        // overwrites respReqData.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getSalesRevenueOrderData(startTime, endTime, shopId, goodId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        respReqData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });
        addDisposable(disposable);

    }

    /**
     * 获取商品销售概要
     */
    public void getGoodsSaleSummary(String startTime, String endTime, String shopId, String goodId) {

        // Takes the same four filters as getSaleTopData but delivers a list to respReqGoodsSummry.
        // An empty list with a true status still counts as success, since only null is rejected.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getGoodsSaleSummary(startTime, endTime, shopId, goodId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        respReqGoodsSummry.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });
        addDisposable(disposable);

    }


}
