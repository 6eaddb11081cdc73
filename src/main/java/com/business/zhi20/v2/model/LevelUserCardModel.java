/*
 * Serves a level-user card screen: it checks for a surprise nest pack, loads the LevelUserDanMu
 * scrolling list, and claims the pack, optionally with an address id. Each method builds a
 * RetrofitManager request, applies RxUtil.rxSchedulerHelper(), subscribes and hands the
 * subscription to addDisposable. Data is published only when status is true and data is non-null.
 * All three requests report failures on the single errorData field.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftTakePutBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.SurprisedPackNestBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

public class LevelUserCardModel extends IBaseViewModel {
    public RequestLiveData<SurprisedPackNestBean> nestBeanRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LevelUserDanMu> danMuRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<GiftTakePutBean> putSuccessLiveData = new RequestLiveData<>();
    /**
     * Single failure channel for checkSurprisedNest, listDanMu and putTakeNest, so an observer
     * cannot tell from it which call failed.
     */
    public RequestLiveData<LoadDataException> errorData = new RequestLiveData<>();

    public void checkSurprisedNest() {
        // A new, empty map is sent, so this check carries no parameters from the caller.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).checkNestSurprised(new HashMap<>())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        nestBeanRequestLiveData.sendSuccessMsg(t.data, null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    public void listDanMu() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLevelScrollingList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        danMuRequestLiveData.sendSuccessMsg(t.data, null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * An addressId of 0 means no address: the key is left out and an empty map is sent. Any other
     * value, including a negative one, is sent as text; for example, 27 becomes address_id "27".
     */
    public void putTakeNest(int addressId) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (addressId != 0) {
            hashMap.put("address_id", String.valueOf(addressId));
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance).takeNestPack(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        // Observers of putSuccessLiveData receive the GiftTakePutBean from the
                        // response, but only when it is non-null.
                        putSuccessLiveData.sendSuccessMsg(t.data, null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
