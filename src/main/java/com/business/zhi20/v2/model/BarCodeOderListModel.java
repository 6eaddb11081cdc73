/*
 * Fetches the orders tied to a bar code and publishes them, sending one getListBarCode request per
 * call, registered through addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeListOrderBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

//条码订单列表
public class BarCodeOderListModel extends IBaseViewModel {
    /**
     * Receives the server error_msg through loadError when status is false or data is null, and
     * stream errors through judgeStatusDefaultError.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<List<BarCodeListOrderBean>> orderList = new RequestLiveData<>();

    /**
     * bar is passed to getListBarCode as given, with no empty check, and results go to orderList.
     */
    public void getList(String bar) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getListBarCode(bar)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseResponseRsp -> {
                    if (baseResponseRsp.status && baseResponseRsp.data != null) {
                        orderList.sendSuccessMsg(baseResponseRsp.data, null);

                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseResponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));

    }
}
