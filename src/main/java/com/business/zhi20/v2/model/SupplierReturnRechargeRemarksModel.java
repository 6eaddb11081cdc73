/*
 * Submits a remark on a recharge audit, or transfers that audit to another admin with a remark,
 * optionally attaching images. Both methods build a string map, send it through RetrofitManager
 * and RxUtil.rxSchedulerHelper, and register the Disposable with addDisposable. They share
 * submitSuccess and errorLiveData, so an observer receives the outcome of whichever call finishes,
 * with nothing to show which call it was. A success needs a true status and non-null data.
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

import io.reactivex.disposables.Disposable;

public class SupplierReturnRechargeRemarksModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<String> submitSuccess = new RequestLiveData<>();

    /**
     * remark and audit_id are always put into the map, even when null or empty, while images is
     * added only when uriStr is non-empty. uriStr is sent as one string value, not split into
     * separate entries.
     */
    public void submitRemarks(String remark, String uriStr, String audit_id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("remark", remark);
        maps.put("audit_id", audit_id);
        if (!TextUtils.isEmpty(uriStr))
            maps.put("images", uriStr);
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).submitRechargeRemarks(maps).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        submitSuccess.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    /**
     * Builds the same fields as submitRemarks plus to_ka_admin_id, which, like remark and
     * audit_id, is put into the map even when it is null.
     */
    public void transferRemarks(String remark, String uriStr, String audit_id, String admin_id) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("remark", remark);
        maps.put("audit_id", audit_id);
        maps.put("to_ka_admin_id", admin_id);
        if (!TextUtils.isEmpty(uriStr))
            maps.put("images", uriStr);
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).submitRechargeTransfer(maps).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        submitSuccess.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
