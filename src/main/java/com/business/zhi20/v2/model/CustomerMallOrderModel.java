/*
 * Loads the order status tabs for one of three order sources and publishes them on tabData. The
 * three getters differ only in the endpoint they call. They share tabData and errorLiveData, so a
 * result carries no marker of which source produced it. As elsewhere, success needs status true
 * and a non-null list, and failures carry the server's error_msg or an error built from the
 * throwable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class CustomerMallOrderModel extends IBaseViewModel {
    /**
     * Holds the tab list from whichever getter last succeeded.
     */
    public RequestLiveData<List<ReplenishmentTabBean>> tabData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    //info ***************************接口部分*********************************

    /**
     * 精客商城获取订单TabStatus列表
     */
    public void getHQGlobalStatusList() {
        // Requests the tab list from getHQGlobal_OrderStatusTab.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getHQGlobal_OrderStatusTab()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(customerMallOrderTabBeanBaseReponseRsp -> {
                    // An empty list with status true is still posted as success, and only a null
                    // list is treated as a failure.
                    if (customerMallOrderTabBeanBaseReponseRsp.status && customerMallOrderTabBeanBaseReponseRsp.data != null) {
                        tabData.sendSuccessMsg(customerMallOrderTabBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(customerMallOrderTabBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 首霸订单状态列表
     */
    public void getShoubaStatusList() {
        // Same handling as getHQGlobalStatusList, against getShouba_CustomerOrderStatusTab.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getShouba_CustomerOrderStatusTab()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(customerMallOrderTabBeanBaseReponseRsp -> {
                    if (customerMallOrderTabBeanBaseReponseRsp.status && customerMallOrderTabBeanBaseReponseRsp.data != null) {
                        tabData.sendSuccessMsg(customerMallOrderTabBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(customerMallOrderTabBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     *  获取云平台状态数据
     */
    public void getYunStatusList() {
        // Same handling again, against getYun_CustomerOrderStatusTab, posting to the same two
        // fields.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getYun_CustomerOrderStatusTab()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(customerMallOrderTabBeanBaseReponseRsp -> {
                    if (customerMallOrderTabBeanBaseReponseRsp.status && customerMallOrderTabBeanBaseReponseRsp.data != null) {
                        tabData.sendSuccessMsg(customerMallOrderTabBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(customerMallOrderTabBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
