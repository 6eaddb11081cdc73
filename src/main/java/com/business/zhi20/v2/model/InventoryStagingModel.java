/*
 * Supports the stock-installment stock confirmation step with two independent requests: getConfig
 * loads the installment configuration and getExpressMoney asks for freight on groups of stock
 * goods. Each publishes success to one RequestLiveData and failure to a paired error field. A true
 * status with non-null data counts as success. A false status or null data becomes a loadError
 * from error_msg, a thrown error goes through judgeStatusDefaultError, and both subscriptions are
 * handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存分期提货 确认库存
 */
public class InventoryStagingModel extends IBaseViewModel {


    /**
     * Set by getConfig; its failures go to errorLiveData.
     */
    public RequestLiveData<InstallConfigsBean> configsRequestData = new RequestLiveData<>();//配置信息
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * Freight list from getExpressMoney; its failures go to expressErrorData.
     */
    public RequestLiveData<List<InstallExpressBean>> expressLiveData = new RequestLiveData<>();//运费信息
    public RequestLiveData<LoadDataException> expressErrorData = new RequestLiveData<>();//错误信息


    public void getConfig() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInstallConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status && result.data != null) {
                                configsRequestData.sendSuccessMsg(result.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(result.error_msg, null));
                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                        }));
    }


    /**
     * Turns each InventoryStagingBean into one GoodAddressBean and posts them together as
     * period_goods_list to the pickup freight endpoint; unlike InstallmentShipmentModel, it uses a
     * different endpoint and adds no supplier_type.
     */
    public void getExpressMoney(List<InventoryStagingBean> data) {
        List<ConfirmInstallSubmitBean.GoodAddressBean> listG = new ArrayList<>();
        for (InventoryStagingBean indukeBean : data) {
            ConfirmInstallSubmitBean.GoodAddressBean bean = new ConfirmInstallSubmitBean.GoodAddressBean();
            // A bean with no address sends address id -1.
            bean.setAddress_id(indukeBean.getUserAddressBean() != null ? indukeBean.getUserAddressBean().getId() : -1);
            List<ConfirmBookingGoodsSubmitBean.SkuIdBean> list = new ArrayList<>();
            for (PeriodStockPlansGoodBean goodsBean : indukeBean.getGoodsList()) {
                // The quantity is the goods' num as held by the bean, so goods 7 with num 4 is
                // sent as (7, 4).
                list.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(goodsBean.getGoods_id(), goodsBean.getNum()));
            }
            bean.setGoods_list(list);
            listG.add(bean);
        }
        ConfirmInstallSubmitBean submitBean = new ConfirmInstallSubmitBean();
        submitBean.setPeriod_goods_list(listG);
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInventoryPickupExpressMoney(submitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status && result.data != null) {
                                expressLiveData.sendSuccessMsg(result.data, null);
                            } else {
                                expressErrorData.sendErrorMsg(LoadDataException.Companion.loadError(result.error_msg, null));
                            }
                        },
                        e -> {
                            expressErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                        }));
    }

}
