/*
 * Loads the selection options for ticket swapping and the list of swappable tickets, each through
 * a ticket-client request registered with addDisposable. Each request has its own error live data,
 * so a failing select request posts nothing on the list's error channel, and the reverse also
 * holds. Both requests apply the same rule: a true status and non-null data are needed for
 * success.
 */
package com.business.zhi20.v2.view.store.tickets.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapSelectBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * @Description: 次卡兑换-用拟作废次卡兑换列表-ViewModel
 */
public class EdSignUpTrainingSwapViewModel extends IBaseViewModel {

    public RequestLiveData<TicketSwapBean.DataBean> ticketSwapListLiveData = new RequestLiveData<>();
    public RequestLiveData<TicketSwapSelectBean.DataBean> ticketSwapSelectLiveData = new RequestLiveData<>();


    /**
     * Receives only getTicketSwapListData failures, both a false status and thrown errors.
     */
    public RequestLiveData<LoadDataException> ticketSwapListErrorLiveData = new RequestLiveData<>();
    /**
     * Receives only getTicketExchangeSelect failures.
     */
    public RequestLiveData<LoadDataException> ticketSwapSelectErrorLiveData = new RequestLiveData<>();

    public void getTicketExchangeSelect() {

        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getTicketExchangeSelect()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // A response with a true status but no data becomes a load error carrying the
                    // server's error_msg.
                    if (rsp.status && rsp.data != null) {
                        ticketSwapSelectLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        ticketSwapSelectErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    ticketSwapSelectErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })

        );
    }

    /**
     * params is passed to the client as it stands and is not copied here, so the caller fills in
     * whatever keys the list request needs.
     */
    public void getTicketSwapListData(HashMap<String, Object> params) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getTicketSwapListData(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        ticketSwapListLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        ticketSwapListErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    ticketSwapListErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })

        );
    }
}
