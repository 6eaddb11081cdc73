/*
 * Fetches wallet data over the network and publishes each result through public RequestLiveData
 * fields that a view observes. Each public method starts one Rx request and registers its
 * Disposable with addDisposable from the base view model. On completion it sends a success payload
 * to that method's own LiveData, or a LoadDataException to the shared errorLiveData. getAllData
 * runs two wallet requests in parallel and merges them into one map keyed by the TYPE_ constants,
 * while the other methods each handle a single request. The methods share only these LiveData
 * fields and need no particular call order.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.mallBean.WalletManageYunShopBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyWalletMoneyBagModel extends IBaseViewModel {

    /**
     * Key in getAllData's result map for the wallet data; the key is absent when that response's
     * status is false.
     */
    public static final String TYPE_WALLET_BG = "wallet_bg";
    /**
     * Key in getAllData's result map for the yun shop data; the key is absent when that response's
     * status is false.
     */
    public static final String TYPE_YUN_SHOP = "yun_shop";

    /**
     * Receives the merged map from getAllData; the map may be empty or hold either or both TYPE_
     * keys.
     */
    public RequestLiveData<HashMap<String, Object>> moneyBagLiveData = new RequestLiveData<>();
    public RequestLiveData<WalletManageBean.DataBean> walletManageLiveData = new RequestLiveData<>();
    public RequestLiveData<List<TradingRecordTypeListbean.DataBean>> typeListLiveData = new RequestLiveData<>();
    /**
     * Shared error channel for all four methods; one getAllData call can post to it twice, once
     * for each failed response.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Carries the fixed success text after setWalletShowRevenue succeeds.
     */
    public RequestLiveData<String> setSuccessData = new RequestLiveData<>();

    /**
     * 获取全部数据
     */
    public void getAllData() {
        // Both flows are subscribed on the io scheduler so the two requests run at the same time
        // instead of one after the other.
        Flowable<BaseReponseRsp<WalletManageYunShopBean>> yunFlow = RetrofitManager.build(MyApplication.isIntance).walletManageYunShop()
                .subscribeOn(Schedulers.io());
        Flowable<WalletManageBean> walletFlow = RetrofitManager.build(MyApplication.isIntance).walletManage()
                .subscribeOn(Schedulers.io());
        // zip pairs the first item of each flow and waits for both; if either request errors, the
        // whole stream errors and only the throwable consumer runs, so neither result is
        // delivered. The zip function just boxes both raw responses under internal keys that
        // accept reads back.
        Disposable mDisposable = Flowable.zip(walletFlow, yunFlow,
                new BiFunction<WalletManageBean, BaseReponseRsp<WalletManageYunShopBean>, HashMap<String, Object>>() {
                    @NotNull
                    @Override
                    public HashMap<String, Object> apply(@NotNull WalletManageBean walletManageBean,
                                                         @NotNull BaseReponseRsp<WalletManageYunShopBean> rsp) throws Exception {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put("walletBag", walletManageBean);
                        data.put("yunShop", rsp);
                        return data;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> stringObjectHashMap) throws Exception {
                        // Unchecked casts that depend on the keys written in apply above; renaming
                        // one side alone yields null here.
                        WalletManageBean bean = (WalletManageBean) stringObjectHashMap.get("walletBag");
                        BaseReponseRsp<WalletManageYunShopBean> rsp = (BaseReponseRsp<WalletManageYunShopBean>) stringObjectHashMap.get("yunShop");
                        HashMap<String,Object> result = new HashMap<>();
                        // Each response is judged on its own. For example, wallet status true and
                        // yun shop status false puts only TYPE_WALLET_BG in the map and posts one
                        // error, and then the map is still sent.
                        if (bean.isStatus()) {
                            result.put(TYPE_WALLET_BG,bean.getData());
                        } else {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                        }
                        if(rsp.status){
                            result.put(TYPE_YUN_SHOP,rsp.data);
                        }else{
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                        }
                        // Sent even when both parts failed and the map is empty, so observers must
                        // check for each key.
                        moneyBagLiveData.sendSuccessMsg(result,null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                    }
                });

        addDisposable(mDisposable);
    }


    /**
     * 设置是否显示收益
     */
    public void setWalletShowRevenue(int type) {
        // The type value goes to the server unchanged; on success only a fixed string is posted,
        // not server data.
        addDisposable(RetrofitManager.getInstance(App.INSTANCE)
                .getApiService(Api.class).setMoneyBagRevenueStatus(type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status) {
                        setSuccessData.sendSuccessMsg("成功", null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable))));
    }

    /**
     * 用户钱包详情
     */
    public void walletManageMoney() {
        addDisposable(RetrofitManager.getInstance(App.INSTANCE)
                .getApiService(Api.class)
                .walletManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // Unlike getAllData, status true with null data also counts as a failure and
                    // posts the server's error_msg.
                    if (bean.isStatus() && bean.getData() != null) {
                        walletManageLiveData.sendSuccessMsg(bean.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

    /**
     * 钱包交易记录类型列表
     */
    public void walletTypeList() {
        addDisposable(RetrofitManager.getInstance(App.INSTANCE)
                .getApiService(Api.class)
                .tradingRecordTypeList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(listbean -> {

                    // Same success rule as walletManageMoney: status true and non-null data,
                    // otherwise the server's error_msg goes to errorLiveData.
                    if (listbean.isStatus() && listbean.getData() != null) {
                        typeListLiveData.sendSuccessMsg(listbean.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listbean.getError_msg(), null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable))));
    }

}
