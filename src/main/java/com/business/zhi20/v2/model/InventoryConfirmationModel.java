/*
 * Backs the stock-installment pickup order confirmation: it loads the user's addresses, the goods
 * to confirm for an address and the stock list, then submits the order. Each method sends one
 * request, registers its subscription with addDisposable and reports through a success
 * RequestLiveData and an error one. getGoodList and getStockList share errorLiveData, so an
 * observer of that field cannot tell which of the two failed. Success here is decided by status
 * alone, without the null-data test used in InstallmentShipmentModel. putOrder builds the
 * submitted skus from a goods list, a per-goods count map and the period goods list, dropping some
 * goods and overriding quantities before the request.
 */
package com.business.zhi20.v2.model;

import com.alibaba.android.arouter.utils.TextUtils;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.Util.MyCountIdHashMap;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.InventoryPickupCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存分期提货 确认订单信息
 */
public class InventoryConfirmationModel extends IBaseViewModel {
    //库存分期商品列表
    public RequestLiveData<PeriodStockPlansBean> confirmationGood = new RequestLiveData<>();
    /**
     * Shared failure channel of getGoodList and getStockList.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * Address list from getAddressList; its failures go to addressErrorData.
     */
    public RequestLiveData<List<LocationManage.DataBean>> addressList = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> addressErrorData = new RequestLiveData<>();
    //提交订单成功返回
    public RequestLiveData<StartExpressBean> orderSuccessData = new RequestLiveData<>();
    /**
     * Failure channel for putOrder only; both a rejected order and a thrown error arrive here.
     */
    public RequestLiveData<LoadDataException> putOrderErrorData = new RequestLiveData<>();
    /**
     * Stock list delivered by getStockList.
     */
    public RequestLiveData<List<PeriodStockPlansGoodBean>> stockList = new RequestLiveData<>();//库存

    /**
     * 加载默认地址
     */
    public void getAddressList() {
        // Fetches the whole address list and forwards it as is; picking an entry from it is left
        // to the observer.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.isStatus()) {
                        addressList.sendSuccessMsg(bean.getData(), null);
                    } else {
                        addressErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(),null));
                    }
                }, throwable -> {
                    addressErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                }));
    }

    /**
     * 商品拉取
     */
    public void getGoodList(String addressId, List<ConfirmInstallSubmitBean.GoodAddressBean> id) {
        // The period goods list is always set; address_id is added only when addressId is
        // non-empty, so a null or "" id leaves it unset.
        InventoryPickupCommitOrderBean bean = new InventoryPickupCommitOrderBean();
        bean.setPeriod_goods_list(id);
        if (!TextUtils.isEmpty(addressId)) {
            bean.setAddress_id(addressId);
        }


         addDisposable(RetrofitManager.build(MyApplication.isIntance).postStageInventoryList(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    // Only status is tested, so a successful reply with null data is still
                    // forwarded as success.
                    if (result.status) {
                        confirmationGood.sendSuccessMsg(result.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError( result.error_msg,null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                }));
    }

    public void getStockList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getInstallStockList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listBaseReponseRsp -> {
                            if (listBaseReponseRsp.status) {
                                stockList.sendSuccessMsg(listBaseReponseRsp.data, null);
                            } else {
                                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg,null));

                            }
                        },
                        e -> {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e));

                        }));
    }

    /**
     * Builds and submits the order: quantities come from list and may be replaced from hashMap,
     * listGoodPeriod is sent unchanged, type1 goes out as pay_password and edBeizhu1 as desc.
     */
    public void putOrder(String addressId, List<PeriodStockPlansGoodBean> list, MyCountIdHashMap<Integer> hashMap, List<ConfirmInstallSubmitBean.GoodAddressBean> listGoodPeriod, String type1, String edBeizhu1) {
        List<MaterialCommitOrderBean.SkuIdBean> listSkus = new ArrayList<>();
        for (PeriodStockPlansGoodBean goodBean : list) {
            // Starts from the goods' own num, which the override below may replace.
            int count = goodBean.getNum();
            // Goods with address_disabled 1 are dropped before any count is looked at.
            if (goodBean.getAddress_disabled()== 1) {//地址不可用的商品不提交
                continue;
            }
            // The map override applies only when there are period goods and is_limit_period_num is
            // 2; num 3 with a map entry of 1 submits 1, and with no entry the 3 stays.
            if(listGoodPeriod.size()>0&&goodBean.getIs_limit_period_num()==2){
                if (hashMap.get(goodBean.getGoods_id()) != null) {
                    count = hashMap.get(goodBean.getGoods_id());
                }
            }

            // Counts of zero or below are left out, so a map entry of 0 removes that goods from
            // the order.
            if (count > 0)
                listSkus.add(new MaterialCommitOrderBean.SkuIdBean(goodBean.getGoods_id(), count));
        }
        InventoryPickupCommitOrderBean bean = new InventoryPickupCommitOrderBean();
        bean.setGoods(listSkus);
        bean.setPeriod_goods_list(listGoodPeriod);
        // Unlike getGoodList, address_id is set here even when addressId is empty or null.
        bean.setAddress_id(addressId);
        bean.setPay_password(type1);
        // The remark is sent only when it is non-empty.
        if(!TextUtils.isEmpty( edBeizhu1)){
            bean.setDesc(edBeizhu1);
        }

        addDisposable(RetrofitManager.build(MyApplication.isIntance).putStageInventoryOrder(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                            if (result.isStatus()) {
                                // Success forwards the whole response object, not just its data.
                                orderSuccessData.sendSuccessMsg(result,null);
                            } else {
                                putOrderErrorData.sendErrorMsg(LoadDataException.Companion.loadError( result.getError_msg(),null));
                            }
                        },
                        throwable -> {
                            putOrderErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,throwable));
                        }));
    }

}
