/*
 * Fetches the detail of one ticket exchange by its integer id and can cancel an exchange by a
 * string id, both through ticket-client requests registered with addDisposable. Each kind of
 * success has its own live data, while both calls send server refusals and thrown errors to the
 * single errorLiveData.
 */
package com.business.zhi20.v2.view.store.tickets.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * @Description: 次卡兑换-兑换详情-ViewModel
 */
public class EdSignUpTrainingSwapDetailViewModel extends IBaseViewModel {

    public RequestLiveData<TicketSwapDetailBean.DataBean> ticketSwapDetailLiveData = new RequestLiveData<>();
    public RequestLiveData<Boolean> ticketCancelLiveData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getTicketSwapDetailData(int exchange_id) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getTicketSwapDetailData(exchange_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // Publishes only rsp.data, not the wrapper, and only when it is non-null. A
                    // true status with null data is reported through errorLiveData.
                    if (rsp.status && rsp.data != null) {
                        ticketSwapDetailLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })

        );
    }

    public void ticketExchangeCancel(String id) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).ticketExchangeCancel(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // On success this publishes the constant true and does not forward the
                    // response body. A false isStatus turns getError_msg into the load error.
                    if (rsp.isStatus()) {
                        ticketCancelLiveData.sendSuccessMsg(true, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.getError_msg(), null));
                    }

                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
