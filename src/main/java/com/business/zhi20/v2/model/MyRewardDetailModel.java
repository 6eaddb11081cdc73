/*
 * Loads one reward-arrival detail record by its id and posts it to detailData, or posts a
 * LoadDataException to errorLiveData. The single request runs through RetrofitManager and
 * RxUtil.rxSchedulerHelper, and the subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RewardDetail;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 到账详情
 */
public class MyRewardDetailModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<RewardDetail> detailData = new RequestLiveData<>();

    /**
     * 明细详情
     */
    public void getRewardDetail(String id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getRewardDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(incomeRsp -> {
                    // A true status and non-null data are both required. Otherwise the server's
                    // error_msg becomes the error, and a thrown failure is wrapped by
                    // judgeStatusDefaultError.
                    if (incomeRsp.status && incomeRsp.data != null) {
                        detailData.sendSuccessMsg(incomeRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(incomeRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
