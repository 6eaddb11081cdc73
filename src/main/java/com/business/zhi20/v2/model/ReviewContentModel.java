/*
 * Fetches review content for a given type and exposes it through yesterdayDetailData on success or
 * errorLiveData on failure.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class ReviewContentModel extends IBaseViewModel {
    public RequestLiveData<ReviewContentNetBen> yesterdayDetailData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 回顾内容
     */
    public void getYesterdayDetail(String type) {
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .getReviewMainData(type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(reviewContentNetBen -> {
                    //网络请求成功
                    if (reviewContentNetBen.status) {
                        // Unlike the other requests in these models, success here depends on
                        // status alone, so data may be null when posted and observers must handle
                        // that.
                        yesterdayDetailData.sendSuccessMsg(reviewContentNetBen.data, null);
                    } else {
                        // A reply with status false becomes loadError with the server's error_msg;
                        // network or parsing errors take the throwable path below.
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(reviewContentNetBen.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

}
