/*
 * Looks up card details from a card number and submits a completed card form. getInfo and put each
 * send one RetrofitManager request, registered through addDisposable, and publish to infoBody or
 * putSuccess. Failures of both land on the one shared error field. The map that put sends is built
 * entirely by the caller.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class BankRefineInfoModel extends IBaseViewModel {
    /**
     * Holds card details fetched by getInfo.
     */
    public RequestLiveData<PayCardItemBean> infoBody = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();

    /**
     * Holds the card the server returns after put; a true status with null data is reported on
     * error instead.
     */
    public RequestLiveData<PayCardItemBean> putSuccess = new RequestLiveData<>();

    public void getInfo(String cardNum) {
        // A null or empty card number becomes "", so getCardInfoMs never receives null.
        if (TextUtils.isEmpty(cardNum)) {
            cardNum = "";
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getCardInfoMs(cardNum)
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
     * The map is forwarded unchanged; this class adds no keys and checks none.
     */
    public void put(HashMap<String, Object> map) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .cardInfoMsSubmit(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        putSuccess.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
