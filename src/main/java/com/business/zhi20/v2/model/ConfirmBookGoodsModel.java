/*
 * Recalculates the free gifts for a set of goods, posting the gift list on giftData or a failure
 * on giftErrorData. getGift_cal builds and sends the request. The two wrappers fix the scene: 1
 * when confirming a booking, which carries a price level and no address, and 2 for pickup, which
 * carries an address and no price level.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookFreightCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGiftSubmitBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

/**
 * 确认预约业务逻辑model层
 */
public class ConfirmBookGoodsModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<ConfirmBookFreightCalBean> freightData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> giftErrorData = new RequestLiveData<>();
    public RequestLiveData<List<ConfirmBookGiftCalBean>> giftData = new RequestLiveData<>();

    //info *************************接口部分*****************************************

    /**
     * 重新计算免费礼品
     */
    public void getGift_cal(int scene, int upLevel, String address_id, List<ConfirmBookingGiftSubmitBean.SkuIdBean> skuIdBeanList) {
        // The goods list is passed to the bean as given, without filtering.
        ConfirmBookingGiftSubmitBean confirmBookingGiftSubmitBean = new ConfirmBookingGiftSubmitBean();
        confirmBookingGiftSubmitBean.setGoods(skuIdBeanList);
        confirmBookingGiftSubmitBean.setScene(scene);
        // price_level is set only when upLevel is above zero, and is sent as a string, so 3
        // becomes "3". The pickup wrapper passes 0, so it never sets one.
        if (upLevel > 0) {
            confirmBookingGiftSubmitBean.setPrice_level(upLevel + "");
        }
        // address_id is set only when non-empty. The booking wrapper passes an empty string, so no
        // address is set for scene 1.
        if (!TextUtils.isEmpty(address_id)) {
            confirmBookingGiftSubmitBean.setAddress_id(address_id);
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .reachGiftCal(confirmBookingGiftSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(giftCalBeanBaseReponseRsp -> {
                    // Status true with a null list is reported as an error, while an empty list
                    // still counts as success.
                    if (giftCalBeanBaseReponseRsp.status && giftCalBeanBaseReponseRsp.data != null) {
                        giftData.sendSuccessMsg(giftCalBeanBaseReponseRsp.data, null);
                    } else {
                        giftErrorData.sendErrorMsg(LoadDataException.Companion.loadError(giftCalBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    giftErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 确认预约重新计算免费礼品
     */
    public void getGift_calConfirmBook(int upLevel, List<ConfirmBookingGiftSubmitBean.SkuIdBean> skuIdBeanList) {
        // Scene 1 takes the caller's upLevel and no address.
        getGift_cal(1, upLevel, "", skuIdBeanList);
    }

    /**
     * 提货模式重新计算免费礼品
     */
    public void getGift_calPickUp(String address_id, List<ConfirmBookingGiftSubmitBean.SkuIdBean> skuIdBeanList) {
        // Scene 2 passes upLevel 0, so price_level stays unset, and the address goes through only
        // if non-empty.
        getGift_cal(2, 0, address_id, skuIdBeanList);
    }
}
