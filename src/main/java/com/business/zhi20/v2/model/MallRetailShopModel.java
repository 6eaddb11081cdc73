/*
 * Loads retail-shop data for two audiences. The tourist methods call getMallTouristShopList and
 * getMallTouristGoodDetail, the others call getMallRetailShopList and getMallGoodDetail, and
 * getShoubaConfig fetches a shop config. Every method builds the service with
 * build(MyApplication.isIntance), passes the call through rxSchedulerHelper and registers the
 * subscription with addDisposable. The outcome then splits three ways: a true status with non-null
 * data goes to the method's success field, a false status or null data becomes a loadError built
 * from error_msg, and a thrown error becomes judgeStatusDefaultError. All failures share
 * errorLiveData, so its observer cannot tell which request failed.
 */
package com.business.zhi20.v2.model;

import static com.example.commonlib.httplib.RetrofitManager.build;
import static com.example.commonlib.httplib.utils.RxUtil.rxSchedulerHelper;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunConfigBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class MallRetailShopModel extends IBaseViewModel {
    /**
     * Fed by both getTouristData and getNestData, so observers receive whichever list response
     * arrives, with nothing marking which endpoint it came from.
     */
    public RequestLiveData<MallRetailShopNestBean> respReq = new RequestLiveData<>();
    /**
     * Shared in the same way by getTouristDetail and getDetail.
     */
    public RequestLiveData<MallGoodDetail> detailLiveData = new RequestLiveData<>();
    public RequestLiveData<ShoubaYunConfigBean> shoubaConfigData = new RequestLiveData<>();

    /**
     * Single error channel for all five requests; both the server-rejection path and the
     * thrown-error path post here.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    public void getTouristData() {
        addDisposable(build(MyApplication.isIntance).getMallTouristShopList().compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    // Both checks are needed: a response with status true but no data is treated
                    // as a failure, so success observers never receive null.
                    if (rsp.status && rsp.data != null) {
                        respReq.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    /**
     * goodsId is passed unchanged to the tourist detail endpoint.
     */
    public void getTouristDetail(String goodsId) {
        addDisposable(build(MyApplication.isIntance).getMallTouristGoodDetail(goodsId).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        detailLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }


    public void getNestData() {
        addDisposable(build(MyApplication.isIntance).getMallRetailShopList().compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        respReq.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    public void getDetail(String goodId) {
        addDisposable(build(MyApplication.isIntance).getMallGoodDetail(goodId).compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        detailLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

    /**
     * Only this request feeds shoubaConfigData, but its failures still land in the shared
     * errorLiveData.
     */
    public void getShoubaConfig() {
        addDisposable(build(MyApplication.isIntance).getShoubaShopConfig().compose(rxSchedulerHelper()).subscribe(
                rsp -> {
                    if (rsp.status && rsp.data != null) {
                        shoubaConfigData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }
        ));
    }

}
