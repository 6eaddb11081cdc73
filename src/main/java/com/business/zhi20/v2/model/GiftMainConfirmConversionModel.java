/*
 * Backs the gift confirm-exchange screen with five requests: express type list, order submission,
 * free-price lookup, confirm-exchange details, and the address list. Each request builds an Api
 * client, subscribes through the shared scheduler helper, and publishes to its own
 * RequestLiveData. The result counts as a success only when the response status is true and its
 * data is non-null. Every other outcome goes to the one shared errorLiveData as a
 * LoadDataException.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainConfirmConversionBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

public class GiftMainConfirmConversionModel extends IBaseViewModel {
    /**
     * The LiveData fields are public and created eagerly, so observers subscribe to them directly
     * with no getter.
     */
    public RequestLiveData<LocationManage> addressList = new RequestLiveData<>();
    public RequestLiveData<GiftMainConfirmConversionBean> itemDetailBeanData = new RequestLiveData<>();
    public RequestLiveData<GiftMainConfirmConversionBean> freePriceData = new RequestLiveData<>();
    public RequestLiveData<List<ExpressBean.DataBean.ExpressSBean>> typeListDat = new RequestLiveData<>();
    public RequestLiveData<PayInfo> orderSuccess = new RequestLiveData<>();
    /**
     * All five requests report failures here with no tag. An observer cannot tell from this
     * LiveData alone which request failed.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getTypeList(HashMap<String, Object> params) {
        // A new Api is built from MyApplication.isIntance on every call, so that field must be set
        // before any request runs.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getExpressSendList(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    // A true status with null data is treated as a failure and goes to
                    // errorLiveData with the server's error_msg.
                    if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                        typeListDat.sendSuccessMsg(listBaseReponseRsp.data, null);
                    } else {
                        // A server rejection is wrapped with loadError using the response's
                        // error_msg. A thrown error below goes through judgeStatusDefaultError
                        // instead.
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void putOrder(HashMap<String, Object> params) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .putGiftMainConfirmOrder(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(payInfo -> {
                    // Success posts the whole PayInfo rather than only its data, although a
                    // non-null data is still required.
                    if (payInfo.isStatus() && payInfo.getData() != null) {
                        orderSuccess.sendSuccessMsg(payInfo, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(payInfo.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void getFree(HashMap<String, Object> params) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getGiftMainFree(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                        freePriceData.sendSuccessMsg(listBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void getConfirmConversion(HashMap<String, Object> params) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getGiftMainConfirmConversion(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                        itemDetailBeanData.sendSuccessMsg(listBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    public void getAddress() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                    if (listBaseReponseRsp.isStatus() && listBaseReponseRsp.getData() != null) {
                        // The whole LocationManage response is posted, not just its data, matching
                        // the type of addressList.
                        addressList.sendSuccessMsg(listBaseReponseRsp, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

}
