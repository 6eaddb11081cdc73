/*
 * Drives bank card recognition, fetching the list of usable cards, and submitting a checked card,
 * each as one RetrofitManager request registered through addDisposable. Every response ends one of
 * three ways: a value on the matching success live data, the server error_msg wrapped by
 * loadError, or a stream error passed to judgeStatusDefaultError. Recognition and the card list
 * share the error field, while the submit call reports on putError, so its failures stay apart
 * from the other two.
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
import java.util.List;

public class BankCardAddModel extends IBaseViewModel {
    /**
     * Holds the card list from getCanUserCardList, set only when status is true and data is
     * non-null.
     */
    public RequestLiveData<List<PayCardItemBean>> cardListBody = new RequestLiveData<>();
    /**
     * Receives the recognized card from IdentifyBankCards.
     */
    public RequestLiveData<PayCardItemBean> IdentifyCardBody = new RequestLiveData<>();
    /**
     * Failure channel shared by IdentifyBankCards and getCanUserCardList, so an observer cannot
     * tell which of the two failed.
     */
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();

    /**
     * Carries the card number that putCheckCard was given, not a server value, once the server
     * reports status true.
     */
    public RequestLiveData<String> putSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> putError = new RequestLiveData<>();

    /**
     * The mode depends on cardNum: a null or empty number sends the image path, and anything else
     * sends the typed number. For example, cardNum "" with path "/a.jpg" gives {file: "/a.jpg",
     * recognition_type: 2}, while cardNum "6222" gives {bank_account: "6222", recognition_type:
     * 1}.
     */
    public void IdentifyBankCards(String cardNum, String path) {
        HashMap<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(cardNum)) {
            map.put("file", path);
            //2-图片
            map.put("recognition_type", 2);
        } else {
            map.put("bank_account", cardNum);
            //1-银行卡号
            map.put("recognition_type", 1);
        }

        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .identifyCard(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    // A true status with null data is still treated as an error, using the
                    // server's error_msg.
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        IdentifyCardBody.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }

    //获取银行卡列表
    public void getCanUserCardList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getCanUseCardList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        cardListBody.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        error.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    error.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * The bankIcon argument is sent under the bank_name key, and cardType as bank_card_type.
     */
    public void putCheckCard(String cardId, String bankIcon, int cardType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_card_num", cardId);
        map.put("bank_name", bankIcon);
        map.put("bank_card_type", cardType);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .identifyCardPut(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    // Only status is checked here; the response data is not read.
                    if (baseResponseRsp.status) {
                        putSuccess.sendSuccessMsg(cardId, null);

                    } else {
                        putError.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    putError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));


    }
}
