/*
 * Fetches two lists from the remote API through RetrofitManager and publishes each outcome through
 * RequestLiveData fields that a screen observes. getReviewDates fills respReq, and
 * getChurnCustomers fills respReqChurn for one chosen date. Both send every failure to the one
 * shared errorLiveData, so an observer of that field cannot tell from it alone which request
 * failed. Each subscription is handed to the base class through addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewDateBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class YesterdayReviewModel extends IBaseViewModel {

    /**
     * Receives the review date list only when the response status is true and its data is
     * non-null.
     */
    public RequestLiveData<List<ReviewDateBean>> respReq = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<List<ChurnCustomerBean>> respReqChurn = new RequestLiveData<>();

    /**
     * A response with status false, or with status true but null data, is not an exception: its
     * error_msg is wrapped by loadError and sent as an error. Transport or parsing failures arrive
     * in the throwable branch instead and go through judgeStatusDefaultError.
     */
    public void getReviewDates() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getReviewDates()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((reviewDateBeanBaseReponseRsp) -> {
                    if (reviewDateBeanBaseReponseRsp.status && reviewDateBeanBaseReponseRsp.data != null) {
                        respReq.sendSuccessMsg(reviewDateBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(reviewDateBeanBaseReponseRsp.error_msg, null));
                    }
                }, (throwable) -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

    /**
     * Uses the same success and error rules as getReviewDates; review_date is passed unchanged to
     * getReviewUnbindUsers.
     */
    public void getChurnCustomers(String review_date) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getReviewUnbindUsers(review_date)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((reviewDateBeanBaseReponseRsp) -> {
                    if (reviewDateBeanBaseReponseRsp.status && reviewDateBeanBaseReponseRsp.data != null) {
                        respReqChurn.sendSuccessMsg(reviewDateBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(reviewDateBeanBaseReponseRsp.error_msg, null));
                    }
                }, (throwable) -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }
}
