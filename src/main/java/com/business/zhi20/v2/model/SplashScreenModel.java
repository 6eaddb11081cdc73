/*
 * Requests the system skin for the splash screen and publishes it through splashScreenLiveData,
 * with failures sent to errorLiveData. getSystemSkin sends one request through RetrofitManager and
 * RxUtil.rxSchedulerHelper and registers the Disposable with addDisposable. A true status with
 * non-null data counts as a success; otherwise the server's error_msg is wrapped with loadError.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

public class SplashScreenModel extends IBaseViewModel {
    public RequestLiveData<SplashScreenSkinBean> splashScreenLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getSystemSkin() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getSystemSkin().
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status&&baseReponseRsp.data != null) {
                        splashScreenLiveData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    // Unlike the other requests, a thrown error is not passed to
                    // judgeStatusDefaultError. It is replaced by a fixed message, so the
                    // throwable's details do not reach observers.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError("失败", null));
                });
        addDisposable(subscribe);
    }
}
