/*
 * Runs the ticket-exchange flow: it loads exchange info for an id, loads a web string, checks pay
 * passwords, confirms a payment and submits a transfer list. There is no separate error channel,
 * because each request posts both success and failure on its own RequestLiveData, so each observer
 * handles both kinds of message. getPayPasswords builds its request on the general RetrofitManager
 * and every other request uses the ticket client; each subscription is passed to addDisposable.
 */
package com.business.zhi20.v2.view.store.tickets.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PutTicketListBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * @Description: 次卡兑换：兑换列表-ViewModel
 */
public class TicketExchangeViewModel extends IBaseViewModel {

    /**
     * Carries the whole TicketExchangeBean wrapper from getTicketExchangeInfo rather than only its
     * data, and getTicketExchangeLiveData returns this same field.
     */
    public RequestLiveData<TicketExchangeBean> ticketSwapListLiveData = new RequestLiveData<>();
    public RequestLiveData<PayPasswordsBean> payPasswordLiveData = new RequestLiveData<>();
    public RequestLiveData<BaseReponseRsp<String>> ticketWebLiveData = new RequestLiveData<>();
    public RequestLiveData<TicketPayBean> edExchangePayLiveData = new RequestLiveData<>();
    /**
     * Carries both the String data from a successful transfer-list submit and that request's
     * failures, which are tagged putTrainingError.
     */
    public RequestLiveData<String> putTrainingSuccess = new RequestLiveData<>();


    /**
     * Returns the same instance as the public field, so observing either one gives the same
     * messages.
     */
    public RequestLiveData<PayPasswordsBean> getPayPasswordLiveData() {
        return payPasswordLiveData;
    }

    /**
     * Sends the confirmation parameters through getTicketConfirm. Errors are built with the tag
     * string edExchangePayLiveData instead of null, both for a false status and for a thrown
     * error.
     */
    public void exchangePay(HashMap<String, String> params) {
        addDisposable(
                RetrofitManagerTicket.build(MyApplication.isIntance).getTicketConfirm(params)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(rsp -> {
                            if (rsp.status) {
                                edExchangePayLiveData.sendSuccessMsg(rsp, null);
                            } else {
                                edExchangePayLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, "edExchangePayLiveData"));
                            }
                        }, throwable -> {
                            edExchangePayLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError("edExchangePayLiveData", throwable));
                        })
        );
    }

    /**
     * Uses RetrofitManager rather than RetrofitManagerTicket. A false isStatus posts getError_msg
     * as an untagged load error.
     */
    public void getPayPasswords() {
        addDisposable(
                RetrofitManager.build(MyApplication.isIntance).getPayPasswords()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(bean -> {
                            if (bean.isStatus()) {
                                payPasswordLiveData.sendSuccessMsg(bean, null);
                            } else {
                                payPasswordLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                            }
                        }, throwable -> {
                            payPasswordLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        })
        );
    }

    public void getTicketExchangeInfo(int id) {
        addDisposable(
                RetrofitManagerTicket.build(MyApplication.isIntance).getTicketExchangeInfo(id)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(rsp -> {
                            // Success needs non-null data, yet the whole response is posted. With
                            // a true status and null data, the observer gets an error built from
                            // error_msg.
                            if (rsp.status && rsp.data != null) {
                                ticketSwapListLiveData.sendSuccessMsg(rsp, null);
                            } else {
                                ticketSwapListLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                            }
                        }, throwable -> {
                            ticketSwapListLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        })
        );
    }

    public RequestLiveData<TicketExchangeBean> getTicketExchangeLiveData() {
        return ticketSwapListLiveData;
    }


    public RequestLiveData<BaseReponseRsp<String>> getTicketExchangeWebLiveData() {
        return ticketWebLiveData;
    }

    public void getTicketExchangeWeb() {
        addDisposable(
                RetrofitManagerTicket.build(MyApplication.isIntance).getTicketExchangeWeb()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(rsp -> {
                            // Posts the full BaseReponseRsp<String> on a true status without
                            // checking data, so a null data string reaches the observer as a
                            // success.
                            if (rsp.status) {
                                ticketWebLiveData.sendSuccessMsg(rsp, null);
                            } else {
                                ticketWebLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                            }
                        }, throwable -> {
                            ticketWebLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        })
        );
    }

    /**
     * Passes the bean to putTicketTransferList. On a true status only rsp.data is posted, and it
     * is not checked for null first.
     */
    public void transferList(PutTicketListBean putTrainingFeeBean) {
        addDisposable(
                RetrofitManagerTicket.build(MyApplication.isIntance)
                        .putTicketTransferList(putTrainingFeeBean)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(
                                rsp -> {
                                    if (rsp.status) {
                                        putTrainingSuccess.sendSuccessMsg(rsp.data, null);
                                    } else {
                                        // Server refusals and thrown errors carry the same
                                        // putTrainingError tag, so the tag alone does not tell
                                        // them apart.
                                        putTrainingSuccess.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, "putTrainingError"));
                                    }
                                }, throwable -> {
                                    putTrainingSuccess.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError("putTrainingError", throwable));
                                })
        );
    }

}
