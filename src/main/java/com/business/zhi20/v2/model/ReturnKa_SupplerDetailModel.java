/*
 * Backs the return detail screen used after a case transfer: it loads the refund detail and its
 * progress log, cancels the after-sales order, checks the supplier's balance and posts audit
 * button actions. Each action has its own success and error live data, with the detail load
 * reporting to errorLiveData, so one failing call does not reach the others' observers. Every
 * request applies RxUtil's scheduler transformer, is handed to addDisposable, and counts as
 * success only with a true status and non-null data.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 退货详情2，post完ka转移，退货详情
 */

public class ReturnKa_SupplerDetailModel extends IBaseViewModel {


    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    //详情数据
    public RequestLiveData<RefundExamineDetailBean> refundDetailData = new RequestLiveData<>();

    //按钮数据
    public RequestLiveData<String> buttonSuccess = new RequestLiveData<>();
    //按钮操作失败
    public RequestLiveData<LoadDataException> buttonError = new RequestLiveData<>();

    //取消售后
    public RequestLiveData<LoadDataException> cancelErrorData = new RequestLiveData<>();

    public RequestLiveData<String> cancelSuccess = new RequestLiveData<>();

    //putProgressDetail   服务对话
    public RequestLiveData<RefundProgressDetail> putProgressDetail = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorProgress = new RequestLiveData<>();

    //判断钱
    public RequestLiveData<RefundStatusBean> checkMoneySuccess = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> checkMoneyError = new RequestLiveData<>();

    /**
     * 取消售后订单
     */
    public void cancelRefundOrder(String id) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).cancelStockRefundOrder(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        // Publishes the caller's id rather than the reply data, so the observer
                        // knows which order was cancelled; the reply only has to be non-null.
                        cancelSuccess.sendSuccessMsg(id, null);
                    } else {
                        cancelErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    cancelErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    /**
     * 校验供应商金额，结果带上按钮编号
     */
    public void checkMoney(int position, String id) {
        // The position is not sent to the server; it is stamped onto the reply afterwards.
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).checkSupplierMoney(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        RefundStatusBean data = bean.getData();
                        // Tagging the reply with the button code lets the observer of
                        // checkMoneySuccess know which button started the check, e.g. position 2
                        // comes back as btnCode 2.
                        data.setBtnCode(position);
                        checkMoneySuccess.sendSuccessMsg(data, null);
                    } else {
                        checkMoneyError.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    checkMoneyError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    /**
     * Loads the full refund detail; its failures go to errorLiveData, the only general error
     * channel here.
     */
    public void getDetailData(String refundId) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getRefundExamineDetail(refundId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        refundDetailData.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * Loads the progress or service conversation; its errors go to errorProgress, kept apart from
     * detail-load errors.
     */
    public void getProgressDetail(String refundId) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getProgressDetail(refundId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        putProgressDetail.sendSuccessMsg(bean.getData(), null);
                    } else {
                        errorProgress.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorProgress.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }


    public void putButtonNet(String refundId, int code) {
        // Short form for buttons that need no note or photos: the empty strings make the full form
        // leave out audit_msg and audit_photo.
        putButtonNet(refundId, code, "", "");
    }

    /**
     * doStatus is sent as the "code" field, e.g. 3 becomes "3".
     */
    public void putButtonNet(String refundId, int doStatus, String doInfo, String doPhotos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("refund_id", refundId);
        params.put("code", doStatus + "");
        // TextUtils.isEmpty treats null and "" alike, so optional fields are left out of the
        // request instead of sent blank.
        if (!TextUtils.isEmpty(doInfo)) {
            params.put("audit_msg", doInfo);
        }
        if (!TextUtils.isEmpty(doPhotos)) {
            params.put("audit_photo", doPhotos);
        }
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).auditRefundCommit(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        // The button result string goes to buttonSuccess; failures go to
                        // buttonError, separate from the cancel and money-check channels.
                        buttonSuccess.sendSuccessMsg(bean.getData(),null);
                    } else {
                        buttonError.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    buttonError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
