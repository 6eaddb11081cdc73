/*
 * Sends a return-audit decision or an appeal ticket to the server and reports the outcome through
 * two observable fields. Each method builds a string map of form fields and leaves out optional
 * fields that are null or empty. It then hands the Retrofit call, after the shared RxUtil
 * transformer, to addDisposable. Both requests post to the same submitSuccess and errorLiveData,
 * so an observer cannot tell from the value alone which request finished.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 拒绝退货的ViewModel
 */
public class ReturnRejectionModel extends IBaseViewModel {

    /**
     * Receives failures from both requests. A server reply with status false or with null data
     * becomes loadError with the server's error_msg, and a thrown error goes through
     * judgeStatusDefaultError.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<String> submitSuccess = new RequestLiveData<>();

    /**
     * 不同意退货接口/同意退货
     *
     * @param id
     * @param code
     * @param reason
     * @param photo
     */
    public void putButtonNet(String id, int code, String reason, String photo) {
        // TextUtils.isEmpty treats null and "" alike, so a missing reason or photo drops the key
        // entirely instead of sending an empty value; refund_id and code are always put.
        HashMap<String, String> map = new HashMap<>();
        map.put("refund_id", id);
        // The int is sent as its decimal text, for example code 2 becomes "2".
        map.put("code", code + "");
        if (!TextUtils.isEmpty(reason)) {
            map.put("audit_msg", reason);
        }
        if (!TextUtils.isEmpty(photo)) {
            map.put("audit_photo", photo);
        }
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .auditRefundCommit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(auditStorePriceCommint -> {
                    //网络请求成功
                    if (auditStorePriceCommint.status && auditStorePriceCommint.data != null) {
                        submitSuccess.sendSuccessMsg(auditStorePriceCommint.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(auditStorePriceCommint.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 提交申诉工单
     *
     * @param msg    描述
     * @param photo  照片
     * @param refund 申请退货id
     */
    public void submitAppealOrder(String msg, String photo, String refund) {
        HashMap<String, String> map = new HashMap<>();
        // remark is put even when msg is null or empty; only photos is optional in this request.
        map.put("remark", msg);
        map.put("refund_id", refund);
        if (!TextUtils.isEmpty(photo)) {
            map.put("photos", photo);
        }
        addDisposable(RetrofitManager
                .build(MyApplication.isIntance)
                .submitAppeal(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    //网络请求成功
                    if (bean.status && bean.data != null) {
                        submitSuccess.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    //网络请求错误
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
