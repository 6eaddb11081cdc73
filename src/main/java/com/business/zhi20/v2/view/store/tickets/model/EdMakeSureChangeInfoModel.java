/*
 * Sends three ticket-service requests for a change-confirmation screen: loading change details,
 * checking pay-password state, and submitting a payment. Each call builds a client from the
 * application instance, applies the shared scheduler transformer and registers its subscription
 * through addDisposable. Each success goes to its own live data. All failures from all three calls
 * go to the single errorLiveData with a null tag, so that channel alone does not show which
 * request failed.
 */
package com.business.zhi20.v2.view.store.tickets.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketChangeInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class EdMakeSureChangeInfoModel extends IBaseViewModel {

    public RequestLiveData<TicketChangeInfoBean.DataBean> edChangeInfoLiveData = new RequestLiveData<>();
    public RequestLiveData<PayPasswordsBean> edNewBlanceLiveData = new RequestLiveData<>();
    public RequestLiveData<TicketPayBean> edExchangePayLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * Posts the whole response on a true status without checking its data, unlike
     * getTicketChangeInfo. A false status turns the server's error_msg into a load error, while a
     * thrown transport or parsing error goes through judgeStatusDefaultError instead.
     */
    public void exchangePay(int fee, String pay) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).exchangePay(fee, pay)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status) {
                        edExchangePayLiveData.sendSuccessMsg(rsp, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    public void getTicketChangeInfo(int id) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getTicketChangeInfo(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // Needs both a true status and non-null data, so a response that succeeds but
                    // has no data is reported as an error carrying the error_msg that came back.
                    if (rsp.status && rsp.data != null) {
                        edChangeInfoLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }


    /**
     * Returns nothing itself. The pay-password bean arrives on edNewBlanceLiveData, and a false
     * isStatus sends getError_msg to the shared errorLiveData.
     */
    public void isHavePayPws() {
        addDisposable(
                RetrofitManagerTicket.build(MyApplication.isIntance)
                        .getPayPasswords()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(bean -> {
                            if (bean.isStatus()) {
                                edNewBlanceLiveData.sendSuccessMsg(bean, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                            }
                        }, throwable -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                        }));
    }
}
