/*
 * Loads the cancelable ticket-exchange list for a tag and cancels one exchange by id, each through
 * a ticket-client request registered with addDisposable. Both requests report failures on the
 * shared errorLiveData, whether the server returns a false status with an error_msg or the call
 * itself throws.
 */
package com.business.zhi20.v2.view.store.tickets.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapCancelListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class EdSignUpSwapCancelListModel extends IBaseViewModel {

    public RequestLiveData<List<TicketSwapCancelListBean.DataBean>> ticketSwapCancelListLiveData = new RequestLiveData<>();
    public RequestLiveData<Boolean> ticketCancelLiveData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getTicketSwapDetailData(String tag) {
        addDisposable(RetrofitManagerTicket.build(MyApplication.isIntance).getTicketExchangeCancelList(tag)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // The list is posted only when status is true and data is non-null. A null
                    // list counts as a failure, but an empty list still counts as a success.
                    if (rsp.status && rsp.data != null) {
                        ticketSwapCancelListLiveData.sendSuccessMsg(rsp.data, null);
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
                    // Only true is ever posted on ticketCancelLiveData; a refused cancel arrives
                    // as an error instead, so observers never see false here.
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
