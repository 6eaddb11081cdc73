/*
 * Fetches two data sets for tourists, a banner list and a goods list, each through its own
 * independent request. Both methods follow the same path: build the API service, apply the shared
 * scheduler transformer, then publish a non-null payload to the method's own live data or a
 * LoadDataException to the shared errorLiveData. Because the error channel is shared, an observer
 * of errorLiveData cannot tell from the field alone which of the two calls failed.
 */
package com.business.zhi20.v2.model;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TouristModel extends IBaseViewModel {

    public RequestLiveData<StoreGoodsListBean.DataBeanX> goodLiveData = new RequestLiveData<>();
    public RequestLiveData<List<BannerListBean.DataBean>> beanRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    public void getBanner() {
        Disposable disposable = RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class).getTouristBanner(10)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bannerListBean -> {
                    // A response counts as success only when status is true and data is non-null.
                    // A true status with null data is routed to errorLiveData with the server's
                    // error_msg.
                    if (bannerListBean.isStatus() && bannerListBean.getData() != null) {
                        beanRequestLiveData.sendSuccessMsg(bannerListBean.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bannerListBean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        // Registers the subscription with the base view model instead of discarding it.
        addDisposable(disposable);
    }


    public void getGoodList() {
        Disposable disposable = RetrofitManager.getInstance(App.INSTANCE).getApiService(Api.class).getStoreTouristGoodsListNew()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(storeGoodsListBean -> {
                    if (storeGoodsListBean.isStatus() && storeGoodsListBean.getData() != null) {
                        goodLiveData.sendSuccessMsg(storeGoodsListBean.getData(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(storeGoodsListBean.getError_msg(), null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(disposable);
    }

}
