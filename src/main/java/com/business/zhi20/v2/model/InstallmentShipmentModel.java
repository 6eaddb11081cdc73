/*
 * Requests delivery data for installment mall orders from the server and publishes each outcome
 * through a pair of RequestLiveData fields, one for results and one for failures. checkAddressList
 * and getExpressMoney both turn InstallmentOrderBean entries into
 * ConfirmInstallSubmitBean.GoodAddressBean payloads, each an address id plus goods id/quantity
 * pairs, while getConfig sends no payload. Each request's subscription is passed to addDisposable,
 * and the three methods are independent, with no required call order. A reply counts as success
 * only when status is true and data is non-null. A false status or null data goes to the matching
 * error field as a loadError built from error_msg, and a thrown error goes there through
 * judgeStatusDefaultError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分期配送信息
 */
public class InstallmentShipmentModel extends IBaseViewModel {


    /**
     * Receives the installment configuration from getConfig; its failures go to errorLiveData.
     */
    public RequestLiveData<InstallConfigsBean> configsRequestData = new RequestLiveData<>();//配置信息
    /**
     * Receives one InstallExpressBean list per getExpressMoney reply; its failures go to
     * expressErrorData, not errorLiveData.
     */
    public RequestLiveData<List<InstallExpressBean>> expressLiveData = new RequestLiveData<>();//运费信息
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();//错误信息
    public RequestLiveData<LoadDataException> expressErrorData = new RequestLiveData<>();//错误信息
    /**
     * Success channel of checkAddressList; the caller's position travels as the second argument of
     * sendSuccessMsg.
     */
    public RequestLiveData<InstallmentCheckBean> strCheckAddressData = new RequestLiveData<>();//检查地址可是否送货上门
    /**
     * Failure channel of checkAddressList only, so an address-check error is not mixed with config
     * or freight errors.
     */
    public RequestLiveData<LoadDataException> checkErrorData = new RequestLiveData<>();//检查地址可是否送货上门

    /**
     * 检查可不可送货上门
     */
    public void checkAddressList(InstallmentOrderBean orderBean, final int position) {
        // Builds one GoodAddressBean for the single order and wraps it below as period_goods
        // (singular), not the period_goods_list field that getExpressMoney fills.
        ConfirmInstallSubmitBean.GoodAddressBean bean = new ConfirmInstallSubmitBean.GoodAddressBean();
        // With no address selected, the id sent is -1 rather than the field being left unset.
        bean.setAddress_id(orderBean.getUserAddressBean() != null ? orderBean.getUserAddressBean().getId() : -1);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> list = new ArrayList<>();
        for (ConfirmOrder.DataBean.GoodsListBean goodsBean : orderBean.getGoodsList()) {
            // Each goods entry becomes an id/quantity pair; goods_id 12 with num 2 is sent as (12,
            // 2).
            list.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(goodsBean.getGoods_id(), goodsBean.getNum()));
        }
        bean.setGoods_list(list);
        ConfirmInstallSubmitBean submitBean = new ConfirmInstallSubmitBean();
        submitBean.setPeriod_goods(bean);
        addDisposable(RetrofitManager.build(MyApplication.isIntance).checkNetAddress(submitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(beanBaseRsp -> {
                            if (beanBaseRsp.status && beanBaseRsp.data != null) {
                                // position is forwarded unchanged with the result, so position 3
                                // comes back to the observer alongside the check data; the other
                                // success calls in this file pass null instead.
                                strCheckAddressData.sendSuccessMsg(beanBaseRsp.data, position);
                            } else {
                                checkErrorData.sendErrorMsg(LoadDataException.Companion.loadError(beanBaseRsp.error_msg,null));
                            }

                        },
                        throwable -> {
                            checkErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                        }));


    }

    /**
     * 获取配置信息
     */
    public void getConfig() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInstallConfig()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status && result.data != null) {
                                configsRequestData.sendSuccessMsg(result.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));
                        }));
    }

    /**
     * Requests freight for several orders in one call: one GoodAddressBean per order in listBean,
     * all sent together as period_goods_list; failures go to expressErrorData.
     */
    public void getExpressMoney(List<InstallmentOrderBean> listBean) {
        List<ConfirmInstallSubmitBean.GoodAddressBean> listG = new ArrayList<>();
        for (InstallmentOrderBean bean : listBean) {
            ConfirmInstallSubmitBean.GoodAddressBean good = new ConfirmInstallSubmitBean.GoodAddressBean();
            good.setAddress_id(bean.getUserAddressBean() != null ? bean.getUserAddressBean().getId() : -1);
            List<ConfirmBookingGoodsSubmitBean.SkuIdBean> list = new ArrayList<>();
            for (ConfirmOrder.DataBean.GoodsListBean goodsBean : bean.getGoodsList()) {
                ConfirmBookingGoodsSubmitBean.SkuIdBean skuId = new ConfirmBookingGoodsSubmitBean.SkuIdBean(goodsBean.getGoods_id(), goodsBean.getNum());
                // Unlike checkAddressList, each sku here also carries supplier_type, turned into a
                // string by concatenation with "", so a value of 1 is sent as "1".
                skuId.setSupplier_type(""+goodsBean.getSupplier_type());
                list.add(skuId);
            }
            good.setGoods_list(list);
            listG.add(good);
        }
        ConfirmInstallSubmitBean submitBean = new ConfirmInstallSubmitBean();
        // Entries keep the order of listBean, one per order, including orders that have no address
        // and so carry -1.
        submitBean.setPeriod_goods_list(listG);
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInstallExpressMoney(submitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.status && result.data != null) {
                                expressLiveData.sendSuccessMsg(result.data, null);
                            } else {
                                expressErrorData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                            }
                        },
                        e -> {
                            expressErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));
                        }));
    }

}
