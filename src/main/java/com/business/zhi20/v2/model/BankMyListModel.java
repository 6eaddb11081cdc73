/*
 * Fetches the user's own bank card list through getMyBankCardList and publishes it, sending one
 * request per call, registered through addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class BankMyListModel extends IBaseViewModel {

    /**
     * Set only when status is true and data is non-null; an empty list still counts as success.
     */
    public RequestLiveData<List<PayCardItemBean>> cardListBody = new RequestLiveData<>();
    /**
     * Receives the server error_msg wrapped by loadError, or a stream error through
     * judgeStatusDefaultError.
     */
    public RequestLiveData<LoadDataException> error = new RequestLiveData<>();


    //获取我的银行卡列表
    public void getMyCardList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMyBankCardList()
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
}
