/*
 * A view model that loads one invoice application by id and publishes the detail or an error.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class ApplyInvoiceDetailModel extends IBaseViewModel {

    public RequestLiveData<InvoiceApplyDetailBean> applyDetail = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * The id is forwarded unchanged. A true status with null data is treated as a failure and
     * reported with the server's `error_msg`, the same way as a false status.
     */
    public void getInvoiceApplyDetail(String applyId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getInvoiceApplyListDetail(applyId)
                .compose(RxUtil.<BaseReponseRsp<InvoiceApplyDetailBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        applyDetail.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }
}
