/*
 * Loads the data for the onboarding guide page, fetches video play credentials by id, and reports
 * play progress to the server. Each request posts its data only when status is true and data is
 * present. Otherwise the server's error_msg, or an error built from the thrown exception, goes to
 * an error field. Play credential failures have their own field, while index and play log failures
 * share one. RetrofitManager is built from App.INSTANCE here rather than MyApplication.isIntance.
 */
package com.business.zhi20.v2.model;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.ComerGuidanceDialogBean;
import com.example.commonlib.httplib.bean.beanresponse.VideoPlayCommerGuidance;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.model.GuideIndexBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 入驻引导页面viewmodel
 */
public class CommerGuidanceViewModel extends IBaseViewModel {

    /**
     * Shared by getGoGuideIndex and submitPlayLog, so failures from both arrive on this one
     * channel.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<VideoPlayCommerGuidance> playAuthData = new RequestLiveData<>();
    /**
     * Kept apart from errorLiveData so a failed play credential can be handled without treating
     * the page load as failed.
     */
    public RequestLiveData<LoadDataException> errorPlayAuthLiveData = new RequestLiveData<>();
    public RequestLiveData<GuideIndexBean> guideIndexData = new RequestLiveData<>();
    /**
     * Holds the dialog bean the server returns after a play log is submitted.
     */
    public RequestLiveData<ComerGuidanceDialogBean> submitData = new RequestLiveData<>();


    /**
     * 获取入驻模块的数据
     */
    public void getGoGuideIndex() {
        addDisposable(RetrofitManager.build(App.INSTANCE)
                .getGoGuideIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(guideIndexBeanBaseReponseRsp -> {
                    // Status true with null data is treated as a failure and reported with
                    // error_msg.
                    if (guideIndexBeanBaseReponseRsp.status && guideIndexBeanBaseReponseRsp.data != null) {
                        guideIndexData.sendSuccessMsg(guideIndexBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(guideIndexBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * @param n 根据ID获取播放凭据
     */
    public void getPlayAuth(int n) {
        // The int id is sent as its decimal string, so 42 becomes "42".
        addDisposable(RetrofitManager.build(App.INSTANCE)
                .getPlayAuth(n + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(videoPlayCommerGuidanceBaseReponseRsp -> {
                    if (videoPlayCommerGuidanceBaseReponseRsp.status && videoPlayCommerGuidanceBaseReponseRsp.data != null) {
                        playAuthData.sendSuccessMsg(videoPlayCommerGuidanceBaseReponseRsp.data, null);
                    } else {
                        errorPlayAuthLiveData.sendErrorMsg(LoadDataException.Companion.loadError(videoPlayCommerGuidanceBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorPlayAuthLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * key and time are passed on unchanged. No check is made on either, so a null key or a
     * negative time is sent as is.
     */
    public void submitPlayLog(String key, long time) {
        addDisposable(RetrofitManager.build(App.INSTANCE)
                .submitPlayLog(key, time)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(comerGuidanceDialogBeanBaseReponseRsp -> {
                    // A play log counts as accepted only when a dialog bean comes back. Status
                    // true with null data is reported on errorLiveData.
                    if (comerGuidanceDialogBeanBaseReponseRsp.status && comerGuidanceDialogBeanBaseReponseRsp.data != null) {
                        submitData.sendSuccessMsg(comerGuidanceDialogBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(comerGuidanceDialogBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
