/*
 * A view model with two independent requests, the paged invoice application list and the
 * application status. Each request has its own success and error fields, so a failed status check
 * never appears on the list's error channel.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ApplyInvoiceListBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.IsOpenSchoolBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class ApplyInvoiceListModel extends IBaseViewModel {

    public RequestLiveData<List<ApplyInvoiceListBean>> applyListData = new RequestLiveData<>();
    public RequestLiveData<IsOpenSchoolBean.DataBean> statusData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> statusError = new RequestLiveData<>();

    /**
     * `page` is forwarded unchanged. Any non-null list, including an empty one, counts as success,
     * so an observer must detect the last page from the list size.
     */
    public void getInvoiceApplyList(int page) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getInvoiceApplyList(page)
                .compose(RxUtil.<BaseReponseRsp<List<ApplyInvoiceListBean>>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        applyListData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }

    /**
     * Status failures, both a false status or null data and stream errors, go to `statusError`
     * rather than `errorLiveData`.
     */
    public void getInvoiceApplyStatus() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getInvoiceApplyStatus()
                .compose(RxUtil.<BaseReponseRsp<IsOpenSchoolBean.DataBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        statusData.sendSuccessMsg(rsp.data, null);
                    } else {
                        statusError.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> statusError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }
}
