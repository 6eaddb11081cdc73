/*
 * Backs a screen that loads one payment-collection record, submits a new one and runs OCR on a
 * bank transfer proof image, publishing each outcome to public RequestLiveData fields the view
 * observes. Each method builds a request through RetrofitManager with the application instance,
 * applies RxUtil.rxSchedulerHelper(), subscribes, and hands the subscription to addDisposable. A
 * response counts as success only when its status is true and its data is non-null. Otherwise the
 * server error_msg is wrapped by LoadDataException.loadError, while a thrown error goes through
 * judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class InvoicePaymentCollectionAddModel extends IBaseViewModel {
    public RequestLiveData<InvoicePaymentInfoBean> collectInfo = new RequestLiveData<>();
    public RequestLiveData<String> addData = new RequestLiveData<>();
    /**
     * Shared failure channel for both getInvoicePaymentInfo and addItem, so an observer cannot
     * tell from this field alone which request failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<InfoCertificateBean.DataBean> bankPaperOcrData = new RequestLiveData<>();
    /**
     * OCR failures go here instead of errorLiveData, so the view can handle a failed recognition
     * separately from a failed load or save.
     */
    public RequestLiveData<LoadDataException> ocrError = new RequestLiveData<>();
    public void getInvoicePaymentInfo(String id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInvoicePaymentCollectionDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        collectInfo.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }


    /**
     * The map is passed to addPaymentCollection as given, with no keys added or checked here, so
     * the caller owns the field names and values.
     */
    public void addItem(HashMap<String, String> hashMap) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).addPaymentCollection(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        addData.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    //证明材料  银行转账证明
    public void bankImgPaperOcr(String paperImg) {
        // This response is read through isStatus(), getData() and getError_msg() accessors rather
        // than fields, but the same rule decides success: status true and non-null data.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).postPaperOcr(paperImg, 3)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.isStatus() && t.getData() != null) {
                        bankPaperOcrData.sendSuccessMsg(t.getData(), null);
                    } else {
                        ocrError.sendErrorMsg(LoadDataException.Companion.loadError(t.getError_msg(), null));
                    }
                }, e -> {
                    ocrError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
