/*
 * Handles the other offline return request: it loads an existing request's detail by id and
 * submits the reason, optional images and first-time flag. The detail load reports to
 * offlineDetailRequestData or offlineDetailErrorData, while the submit reports to submitSuccess or
 * errorLiveData. Both requests apply RxUtil's scheduler transformer, are handed to addDisposable,
 * and succeed only with a true status and non-null data.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 退货退款，其他模块
 */

public class ReturnOtherApplyModel extends IBaseViewModel {

    //异常捕获
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    //提交成功
    public RequestLiveData<String> submitSuccess = new RequestLiveData<>();


    //其他线下详情退货申请
    public RequestLiveData<RefundOtherOfflineDetailBean> offlineDetailRequestData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> offlineDetailErrorData = new RequestLiveData<>();


    /**
     * 其他线下详情退货申请
     */
    public void getOtherReturnDetail(String id) {
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).refundOtherApplyDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        offlineDetailRequestData.sendSuccessMsg(bean.getData(),null);
                    } else {
                        offlineDetailErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    offlineDetailErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 提交退货退款
     *
     * @param reason
     */
    public void submitOtherApply(boolean isFirst, String reason, String imgUrl, String id) {

        HashMap<String, String> params = new HashMap<>();
        // reason and id are put in unchecked, so a null is stored in the map as a null value; only
        // the image field is optional.
        params.put("reason", reason);
        params.put("refund_id", id);
        // An empty or null image string leaves the "images" key out entirely.
        if (!TextUtils.isEmpty(imgUrl)) {
            params.put("images", imgUrl);
        }
        // The flag travels as text: true sends "1", false sends "0".
        params.put("is_first", isFirst ? "1" : "0");
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).submitOtherApply(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        // The server's data string is what reaches submitSuccess.
                        submitSuccess.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

}
