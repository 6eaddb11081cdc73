/*
 * Loads the merchant medals in two separate requests: medals already earned into honorBean and
 * medals still to earn into medalBean. Each request publishes its payload only when the status is
 * true and the data non-null. Otherwise it wraps the error message or thrown exception as a
 * LoadDataException on the shared errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

/**
 * @Description 功德：商家勋章（待获得 已获得）
 */
public class WelfareTaskMedalModel extends IBaseViewModel {

    public RequestLiveData<WelfareMedalBean> medalBean = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<UserMedalBean.DataBean> honorBean = new RequestLiveData<>();

    /**
     * 获取已获得勋章
     */
    public void getHonorMedal() {
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).userModal()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(medalBeanBaseReponseRsp -> {
                    // This response type is read through the isStatus, getData and getError_msg
                    // accessors, while getTaskBadges reads the status, data and error_msg fields
                    // directly; the checks are otherwise the same.
                    if (medalBeanBaseReponseRsp.isStatus() && medalBeanBaseReponseRsp.getData() != null) {
                        honorBean.sendSuccessMsg(medalBeanBaseReponseRsp.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(medalBeanBaseReponseRsp.getError_msg(), null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });

        addDisposable(disposable);
    }

    /**
     * 获取待获得勋章
     */
    public void getTaskBadges() {
        // Independent of getHonorMedal, so the two can run together. Because both report on
        // errorLiveData, a single failure there does not say which list is missing.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getTaskBadgeList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(medalBeanBaseReponseRsp -> {
                    if (medalBeanBaseReponseRsp.status && medalBeanBaseReponseRsp.data != null) {
                        medalBean.sendSuccessMsg(medalBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(medalBeanBaseReponseRsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });

        addDisposable(disposable);
    }


}
