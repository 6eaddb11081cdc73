/*
 * Runs a two-step bank card payment. getPayMsg fetches a BankCardPayMsg for the chosen order and
 * card, and pay then submits the same order fields plus the SMS code. Both steps build their
 * request from a SelectPayStyleItem, keying the order by order_sn for recharge orders and by
 * order_id otherwise. Each step has its own success and error live data.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.convergePay.util.SelectPayStyleItem;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardPayMsg;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class BankCardPayModel extends IBaseViewModel {
    /**
     * Receives the payment message from getPayMsg when status is true and data is non-null.
     */
    public RequestLiveData<BankCardPayMsg> msgRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * Receives the server's data string from pay; it may be null because pay checks status only.
     */
    public RequestLiveData<String> paySuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> payError = new RequestLiveData<>();

    /**
     * order_type_str must be non-null, since equals is called on it directly.
     */
    public void getPayMsg(SelectPayStyleItem selectPayStyleItem) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", selectPayStyleItem.order_type_str);
        map.put("pay_type", selectPayStyleItem.code);
        map.put("user_bank_card_id", selectPayStyleItem.card_id);
        // Recharge orders are identified by order_sn and every other type by order_id, so exactly
        // one of the two keys is sent.
        if (selectPayStyleItem.order_type_str.equals("recharge")) {
            map.put("order_sn", selectPayStyleItem.order_sn);
        } else {
            map.put("order_id", selectPayStyleItem.order_id);

        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getBankCardPayMsg(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        msgRequestLiveData.sendSuccessMsg(baseResponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    public void pay(SelectPayStyleItem selectPayStyleItem, String sms_code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", selectPayStyleItem.order_type_str);
        map.put("pay_type", selectPayStyleItem.code);
        map.put("user_bank_card_id", selectPayStyleItem.card_id);
        // sms_code is the only field pay adds beyond what getPayMsg sends.
        map.put("sms_code", sms_code);

        if (selectPayStyleItem.order_type_str.equals("recharge")) {
            map.put("order_sn", selectPayStyleItem.order_sn);
        } else {
            map.put("order_id", selectPayStyleItem.order_id);

        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .payBankCardSms(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    // Unlike getPayMsg, a true status alone counts as success, so data is
                    // forwarded even when null.
                    if (baseResponseRsp.status) {
                        paySuccess.sendSuccessMsg(baseResponseRsp.data, null);
                    } else {
                        payError.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    payError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }
}
