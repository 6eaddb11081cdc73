/*
 * A view model for binding a bank card. It first fetches the signing info for a card, then submits
 * the SMS code to complete signing. Both steps report failures through the same `error` field.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class BankBindModel extends IBaseViewModel {

    public RequestLiveData<PayCardItemBean> msgBody = new RequestLiveData<>();

    public RequestLiveData<String> signSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();

    /**
     * Delivers the card's signing info to `msgBody` only when the status is true and data is
     * present.
     */
    public void getSignInfo(String bankId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getBankSignInfo(bankId)
                .compose(RxUtil.<BaseReponseRsp<PayCardItemBean>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        msgBody.sendSuccessMsg(rsp.data, null);
                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }

    /**
     * Sends the card id, SMS order id and SMS code under the keys the endpoint reads. Success
     * checks only the status and ignores any returned data, posting the fixed text "成功" to
     * `signSuccess`.
     */
    public void putSign(String bankId, String orderId, String code) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_bank_card_id", bankId);
        hashMap.put("sms_sign_order_id", orderId);
        hashMap.put("sms_code", code);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .signBankProceed(hashMap)
                .compose(RxUtil.<BaseReponseRsp<String>>rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status) {
                        signSuccess.sendSuccessMsg("成功", null);
                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, e -> error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }
}
