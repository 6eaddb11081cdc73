/*
 * Drives a payment flow through three separate network requests: listing payment methods,
 * submitting a payment and checking payment status. Each method takes a caller-built parameter map
 * that is passed on unchanged, and each has its own success and failure LiveData pair. Because of
 * this split, a payment or status-check failure never reaches errorLiveData, which reports only
 * the payment-method list. The code imposes no order between paying and checking, and every
 * subscription is registered with addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PayWayALL;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class PayWayListModel extends IBaseViewModel {

    public RequestLiveData<PayWayALL> liveData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Success and failure pair used only by allPay.
     */
    public RequestLiveData<RechargeBean.DataBean> paySuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> payFail = new RequestLiveData<>();

    /**
     * Success and failure pair used only by checkStatus.
     */
    public RequestLiveData<PayStatusBean> checkSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> checkFail = new RequestLiveData<>();

    /**
     * Posts the method list only when status is true and data is non-null; any other response or a
     * thrown error goes to errorLiveData.
     */
    public void getPayWayList(HashMap<String, Object> map) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getPayWayListNew(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        liveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

    /**
     * Both a server-side refusal and a network error end up in payFail, so observers cannot tell
     * them apart by channel; judgeStatusDefaultError builds the exception from the throwable.
     */
    public void allPay(HashMap<String, Object> map) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .allPayOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listbean -> {

                    if (listbean.isStatus() && listbean.getData() != null) {
                        paySuccess.sendSuccessMsg(listbean.getData(), null);
                    } else {
                        payFail.sendErrorMsg(LoadDataException.Companion.loadError(listbean.getError_msg(), null));
                    }
                }, throwable -> payFail.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable))));
    }

    /**
     * Same pattern as allPay, but results go to checkSuccess and checkFail; repeated calls each
     * post separately.
     */
    public void checkStatus(HashMap<String, Object> map){
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .payStatusCheck(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        checkSuccess.sendSuccessMsg(rsp.data,null);
                    } else {
                        checkFail.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> checkFail.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable))));
    }
}
