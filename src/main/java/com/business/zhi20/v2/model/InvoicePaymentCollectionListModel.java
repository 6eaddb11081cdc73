/*
 * Loads the payment-collection list and deletes single entries, pushing results and failures to
 * separate RequestLiveData fields. Both methods build a RetrofitManager request, compose it with
 * RxUtil.rxSchedulerHelper(), subscribe and register with addDisposable. A response counts as
 * success only when status is true and data is non-null.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class InvoicePaymentCollectionListModel extends IBaseViewModel {
    public RequestLiveData<List<InvoicePaymentInfoBean>> collectListData = new RequestLiveData<>();
    public RequestLiveData<InvoicePaymentInfoBean> deleteData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * Delete failures have their own channel, so a failed delete is not reported as a failed list
     * load.
     */
    public RequestLiveData<LoadDataException> deleteError = new RequestLiveData<>();

    public void getInvoicePaymentList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInvoicePaymentCollectionList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        collectListData.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * bean.getId() is read before the request is built, so a null bean throws here. On success the
     * passed-in bean is published instead of the response data, so the observer gets the exact
     * item to remove; the response data is only checked for null.
     */
    public void deleteItem(InvoicePaymentInfoBean bean) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).deletePaymentCollection(bean.getId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        deleteData.sendSuccessMsg(bean, null);
                    } else {
                        deleteError.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    deleteError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }


}
