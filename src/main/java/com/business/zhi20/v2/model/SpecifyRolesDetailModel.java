/*
 * Fetches one refund detail record by id and publishes it through detailBeanLiveData, with
 * failures sent to errorData. getAllRefundDetail sends one request through RetrofitManager and
 * RxUtil.rxSchedulerHelper and registers the Disposable with addDisposable. Only a true status
 * together with non-null data counts as a success. A server rejection wraps error_msg with
 * loadError, and a thrown error goes through judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

public class SpecifyRolesDetailModel extends IBaseViewModel {
    public RequestLiveData<RefundExamineDetailBean> detailBeanLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorData = new RequestLiveData<>();


    /**
     * id is not checked here, so a null or empty id is passed to getAllRefundDetail as is.
     */
    public void getAllRefundDetail(String id) {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getAllRefundDetail(id).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        detailBeanLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

}
