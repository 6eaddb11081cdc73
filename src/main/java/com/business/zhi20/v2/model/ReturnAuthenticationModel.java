/*
 * Drives the return real-name check: it reads the verification settings, loads the user's details,
 * reports a face-recognition result and submits the identity form. Each method sends one request,
 * applies RxUtil's scheduler transformer and hands the subscription to addDisposable; success
 * requires a true status and non-null data. Failures of the settings and submit calls share
 * errorLiveData, while the user lookup reports to its own userErrorData, so a screen can treat a
 * failed profile load apart from a failed submit. Nothing here enforces an order between the
 * calls.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AllUserBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 退货实名认证
 */

public class ReturnAuthenticationModel extends IBaseViewModel {

    /**
     * 认证结果
     */
    public RequestLiveData<String> requestLiveData = new RequestLiveData<>();

    /**
     * Shared by getRefundStatus and refundVerification failures.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    //认证信息
    public RequestLiveData<AllUserBean.DataBean> userData = new RequestLiveData<>();

    //认证信息失败
    public RequestLiveData<LoadDataException> userErrorData = new RequestLiveData<>();

    /**
     * Receives the settings fetched by getRefundStatus.
     */
    public RequestLiveData<RefundStatusBean> getStatusSuccess = new RequestLiveData<>();


    /**
     * 获取实名认证配置项
     */
    public void getRefundStatus() {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getRefundStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        getStatusSuccess.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 获取所有用户信息
     */
    public void getUserMessage() {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).allUsers()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // This reply type exposes its flag as isStatus() rather than getStatus(); the
                    // rule is the same, true status plus non-null data.
                    if (bean.isStatus() && bean.getData() != null) {
                        userData.sendSuccessMsg(bean.getData(),null);
                    } else {
                        userErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    userErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 上传人脸识别结果，结果不做处理
     *
     * @param appCode
     */
    public void putFaceResult(String appCode) {
        // Whatever the reply or error, nothing is published, so callers get no signal about the
        // outcome of this upload.
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).putFaceResult(appCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseReponseRsp -> {
                    if (baseReponseRsp.getStatus() && baseReponseRsp.getData() != null) {

                    } else {

                    }
                }, throwable -> {
                }));
    }

    /**
     * 提交认证
     *
     * @param appCode
     */
    public void refundVerification(HashMap<String, String> appCode) {
        // appCode is the whole form map, sent as given; the server's data string goes to
        // requestLiveData.
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).refundIdentity(appCode)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        requestLiveData.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }


}
