/*
 * Handles one saved bank card: its detail, its full number behind a payment password, its payment
 * limits, and unbinding it. Each method issues one RetrofitManager request, registers it with
 * addDisposable, and posts either to its own success live data or to the single shared error
 * field. Payment passwords go through Md5Utils.md5 inside the methods, so callers pass the
 * unhashed value.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class BankMyCardDetailModel extends IBaseViewModel {
    public RequestLiveData<PayCardItemBean> infoBody = new RequestLiveData<>();
    /**
     * Holds the card returned by getCardNum, kept in a separate field from infoBody so a number
     * lookup does not replace the loaded detail.
     */
    public RequestLiveData<PayCardItemBean> cardNumBody = new RequestLiveData<>();
    /**
     * Holds the BankBindSignSendMsg that getLimit returns for the card.
     */
    public RequestLiveData<BankBindSignSendMsg> limitMoneyBody = new RequestLiveData<>();
    /**
     * Failure channel shared by all four requests, so a failed unbind and a failed detail load
     * arrive here alike.
     */
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();

    /**
     * Set with the server's data string after an unbind; a true status with null data is reported
     * on error instead.
     */
    public RequestLiveData<String> unBindSuccess = new RequestLiveData<>();


    /**
     * bankId is sent as user_bank_card_id and type as source_type, and pass is hashed with
     * Md5Utils.md5 before it goes into pay_password.
     */
    public void getCardNum(String bankId, int type, String pass) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_bank_card_id", bankId);
        map.put("source_type", type);
        map.put("pay_password", Md5Utils.md5(pass));
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .lookBankCardNum(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        cardNumBody.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    /**
     * Fetches card detail for cardId and type and posts it to infoBody.
     */
    public void getInfo(String cardId, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_bankcard_id",cardId);
        map.put("source_type",type);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMyBankCardDetail(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        infoBody.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * Sends cardId straight to lookBankCardLimit, without building a map.
     */
    public void getLimit(String cardId) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .lookBankCardLimit(cardId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        limitMoneyBody.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    public void unBindCard(String cardId, String payPass) {
        // The pay password is hashed the same way as in getCardNum before the unbind request is
        // sent.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .unBindCard(cardId, Md5Utils.md5(payPass))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        unBindSuccess.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
