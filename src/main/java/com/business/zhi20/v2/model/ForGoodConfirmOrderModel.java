/*
 * Backs an order-confirmation flow: it fetches getPayPasswords data and the address list,
 * validates a chosen address, prices freight and places the order. Each step has its own success
 * and error RequestLiveData pair, except order placement, which reports failures in errorLiveData.
 * The last three requests send a HashMap of strings, so int arguments are turned into text with +
 * "". The requests are independent: nothing here checks that an address was validated or freight
 * was priced before putOrder runs.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;

public class ForGoodConfirmOrderModel extends IBaseViewModel {

    public RequestLiveData<List<LocationManage.DataBean>> addressListBody = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> addressErrorData = new RequestLiveData<>();
    public RequestLiveData<ExchangeOrderBean> checkSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> checkErrorData = new RequestLiveData<>();
    public RequestLiveData<ExchangeOrderBean> freightSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> freightErrorData = new RequestLiveData<>();
    public RequestLiveData<ExchangeOrderBean> orderSuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<PayPasswordsBean.DataBean> moneySuccess = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> moneyErrorLiveData = new RequestLiveData<>();

    /**
     * Calls the getPayPasswords endpoint; only isStatus() is tested, so getData() is posted to
     * moneySuccess even when it is null.
     */
    public void getMoneyBalance() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper()).
                        subscribe(bean -> {
                            if (bean.isStatus()) {
                                moneySuccess.sendSuccessMsg(bean.getData(), null);
                            } else {
                                moneyErrorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                            }
                        }, throwable -> {
                            moneyErrorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                        }));
    }

    public void getAddressList() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).locationManage()
                .compose(RxUtil.rxSchedulerHelper()).
                subscribe(locationListBean -> {
                    // Unlike the call above, this one treats a null list as a failure and routes
                    // it to addressErrorData.
                    if (locationListBean.isStatus() && locationListBean.getData() != null) {
                        addressListBody.sendSuccessMsg(locationListBean.getData(), null);
                    } else {
                        addressErrorData.sendErrorMsg(LoadDataException.Companion.loadError(locationListBean.getError_msg(), null));
                    }
                }, throwable -> {
                    addressErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * Validates address addressId for order id; for example, addressId 12 is sent as the string
     * "12" under address_id.
     */
    public void checkAddress(String id, int addressId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("address_id", addressId + "");
        addDisposable(RetrofitManager.build(MyApplication.isIntance).checkVerifyOrder(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        checkSuccess.sendSuccessMsg(bean.data, null);
                    } else {
                        checkErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    checkErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Asks the server to price freight; the goods counts and expressType are sent as decimal
     * strings, so fromGoodsNum 1 becomes "1" and expressType 2 becomes "2" under express_type.
     */
    public void freightCal(String id, int addressId, int fromGoodsNum, int toGoodsNumber, int expressType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("address_id", addressId + "");
        map.put("from_goods_num", fromGoodsNum + "");
        map.put("to_goods_num", toGoodsNumber + "");
        map.put("express_type", expressType + "");
        addDisposable(RetrofitManager.build(MyApplication.isIntance).freightCal(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        freightSuccess.sendSuccessMsg(bean.data, null);
                    } else {
                        freightErrorData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    freightErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * Sends the same five keys that freightCal builds, plus pay_password; if the values passed
     * here differ from those of the freight request, nothing in this code detects it.
     */
    public void putOrder(String id, int addressId, int fromGoodsNum, int toGoodsNumber, int expressType, String payPassword) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("address_id", addressId + "");
        map.put("from_goods_num", fromGoodsNum + "");
        map.put("to_goods_num", toGoodsNumber + "");
        map.put("express_type", expressType + "");
        // The password goes through Md5Utils.md5 before it is stored, so the map holds that result
        // rather than payPassword itself.
        map.put("pay_password", Md5Utils.md5(payPassword));
        addDisposable(RetrofitManager.build(MyApplication.isIntance).PutOrderForGood(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.status && bean.data != null) {
                        orderSuccess.sendSuccessMsg(bean.data, null);
                    } else {
                        // Order failures go to the general errorLiveData rather than to a
                        // dedicated order error field.
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
