/*
 * Loads stock-order refund data and cancels a refund application, each with one Retrofit call
 * whose result is pushed into a RequestLiveData field. A reply counts as success only when status
 * is true and data is non-null; otherwise the server's error_msg is wrapped by loadError. The
 * list, detail and after-sale list requests share errorLiveData. Cancellation has its own success
 * and error fields, so a failed cancel is kept apart from a failed load. The methods share no
 * other state and can be called in any order.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundMyAfterOrderList;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class ReturnStockOrderListModel extends IBaseViewModel {

    /**
     * Holds the stock-order refund list filled by getRefundStockOderList.
     */
    public RequestLiveData<RefundStockOrderBean> refundStockOrderBean = new RequestLiveData<>();
    /**
     * Shared by the list, detail and after-sale list requests, so a view watching it cannot tell
     * which of the three failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<RefundStockOrderDetailBean> detailBeanRequestData = new RequestLiveData<>();
    /**
     * Carries the id of the cancelled refund, not the server's reply.
     */
    public RequestLiveData<String> cancelSuccess = new RequestLiveData<>();
    public RequestLiveData<List<RefundMyAfterOrderList>> myAfterRefundListLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> cancelErrorData = new RequestLiveData<>();

    /**
     * 获取备货订单列表
     */
    public void getRefundStockOderList() {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .refundApplyStockList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    //网络请求成功
                    if (data.status && data.data != null) {
                        refundStockOrderBean.sendSuccessMsg(data.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(data.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取备货订单列表详情
     */
    public void getRefundStockOderDetail(String refundId) {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .refundApplyStockDetail(refundId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    //网络请求成功
                    if (data.status && data.data != null) {
                        detailBeanRequestData.sendSuccessMsg(data.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(data.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 取消备货订单申请
     */
    public void cancelRefundOrder(String refundid) {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .cancelStockRefundOrder(refundid)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    //网络请求成功
                    if (bean.status && bean.data != null) {
                        // Posts the caller's refundid instead of bean.data, so an observer learns
                        // which order was cancelled; the server data is only checked for being
                        // non-null.
                        cancelSuccess.sendSuccessMsg(refundid, null);
                    } else {
                        // Cancel failures go to cancelErrorData rather than errorLiveData, for
                        // both server-reported and thrown errors.
                        cancelErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    cancelErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
    /**
     * 获取售后备货订单列表
     */
    public void getMyAfterStockOderList(int page) {
        // page is passed through unchanged and no page counter is kept here, so the caller must
        // track which page it asked for.
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .refundApplyFinishList(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    //网络请求成功
                    if (data.status && data.data != null) {
                        // Each page arrives as its own list; merging pages is left to the
                        // observer.
                        myAfterRefundListLiveData.sendSuccessMsg(data.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(data.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
