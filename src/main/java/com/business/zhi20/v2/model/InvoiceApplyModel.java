/*
 * Loads invoice application details and submits an invoice application, each in its own request
 * whose subscription goes to addDisposable. Loading reports to infoInvoice or errorLiveData and
 * submitting reports to putSuccess or putError, so the two flows never share an error channel.
 * Both count a reply as successful only when status is true and data is non-null.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyBean;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 发票申请
 */
public class InvoiceApplyModel extends IBaseViewModel {
    public RequestLiveData<InvoiceApplyBean> infoInvoice=new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData=new RequestLiveData<>();

    /**
     * Carries back the caller's i from submitInfo, not any server data.
     */
    public RequestLiveData<Integer> putSuccess=new RequestLiveData<>();
    public RequestLiveData<LoadDataException> putError=new RequestLiveData<>();

    public void getInVoiceInfo() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInvoiceApplyInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status&&result.data!=null) {
                                infoInvoice.sendSuccessMsg(result.data,null);
                            } else {
                                errorLiveData.sendErrorMsg( LoadDataException.Companion.loadError(result.error_msg,null));
                            }
                        },
                        throwable -> {
                            errorLiveData.sendErrorMsg( LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                        }));
    }

    /**
     * i is not sent to the server; on success it is published unchanged, so submitInfo(2, bean)
     * publishes 2.
     */
    public void submitInfo(int i, PostInvoiceInfoBean infoBean) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).postInvoiceApplyInfo(infoBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status&&result.data!=null) {
                                putSuccess.sendSuccessMsg(i,null);
                            } else {
                                // A true status with null data also ends up here, with a loadError
                                // built from error_msg.
                                putError.sendErrorMsg(LoadDataException.Companion.loadError(result.error_msg,null));
                            }
                        },throwable -> {
                            putError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                        }));
    }
}
