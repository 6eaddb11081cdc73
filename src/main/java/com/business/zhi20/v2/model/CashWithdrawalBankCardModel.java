/*
 * Drives a bank card cash withdrawal in three requests. getInfo loads the withdrawal info,
 * firstCheckPut runs a first check for a given id, and submit sends the final request with the
 * amount in cents and a hashed pay password. Each request posts to its own success field, and all
 * three share the error field. That field carries either an error built from the server's
 * error_msg or one built from the thrown exception.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.WithdrawalInfoBean;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 储蓄卡提现
 */
public class CashWithdrawalBankCardModel extends IBaseViewModel {
    public RequestLiveData<WithdrawalInfoBean> infoBody = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();
    public RequestLiveData<String> fistConfirmBody = new RequestLiveData<>();
    public RequestLiveData<ConfirmWithdrawsInfo> putSuccess = new RequestLiveData<>();

    /**
     * Success depends only on status. The response data is ignored, and a fixed string is posted
     * to fistConfirmBody.
     */
    public void firstCheckPut(String id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .withdrawalFirst(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(stringBaseReponseRsp -> {
                    if (stringBaseReponseRsp.status) {
                        fistConfirmBody.sendSuccessMsg("成功", null);
                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(stringBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    public void getInfo() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .gerWithdrawalInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBeanBaseReponseRsp -> {
                    // Only status is checked, so a status-true response without data posts null to
                    // infoBody.
                    if (listBeanBaseReponseRsp.status) {
                        infoBody.sendSuccessMsg(listBeanBaseReponseRsp.data, null);
                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(listBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 提交提现申请，金额以分为单位提交
     */
    public void submit(String password, double key, PayCardItemBean data) {
        HashMap<String, Object> map = new HashMap();
        // type 1 and device app are fixed and sent with every submit.
        map.put("type", 1);
        map.put("device", "app");
        // The password is sent only as its MD5 digest, never in plain text.
        map.put("pay_password", Md5Utils.md5(password));
        // Converts the amount to cents and rounds to a long, which absorbs floating error. For
        // example, 12.34 times 100 lands at or next to 1234.0 and rounds to 1234, while 0.005
        // rounds up to 1.
        map.put("amount", Math.round(key * 100));
        // A null data throws here before any request is made. Its id and source_type identify the
        // chosen card.
        map.put("user_bank_card_id", data.id);
        map.put("user_bank_source_type", data.source_type);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .withdrawalSubmit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(reponseRsp -> {
                    // This response is read through isStatus and getError_msg, and the whole
                    // response object, not just a data field, is posted to putSuccess.
                    if (reponseRsp.isStatus()) {
                        putSuccess.sendSuccessMsg(reponseRsp, null);
                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(reponseRsp.getError_msg(), null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
