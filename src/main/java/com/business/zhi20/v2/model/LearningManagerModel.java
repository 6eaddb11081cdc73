/*
 * Drives the learning-manager screens: the main summary, rank data for a type and date range, the
 * rank list, the rank detail with its banners, and the date window for a rank type. Every method
 * builds a RetrofitManager request, applies RxUtil.rxSchedulerHelper(), subscribes and passes the
 * subscription to addDisposable. Data is published only when status is true and data is non-null.
 * Failures go to one of three error fields by request group rather than one per request, so
 * observers must watch the field that matches the request they made.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class LearningManagerModel extends IBaseViewModel {
    /**
     * respReqMain, respReqRankData and respReqRankListData all carry LearningManagerBean, so which
     * field fires is what tells the observer which request produced the value.
     */
    public RequestLiveData<LearningManagerBean> respReqMain = new RequestLiveData<>();
    public RequestLiveData<LearningManagerBean> respReqRankData = new RequestLiveData<>();
    public RequestLiveData<LearningManagerBean> respReqRankListData = new RequestLiveData<>();
    public RequestLiveData<LearRankDetailBean> respReqRankDetailData = new RequestLiveData<>();
    public RequestLiveData<List<BannerListBean.DataBean>> respReqRankBannerData = new RequestLiveData<>();
    public RequestLiveData<LearningDateWindowBean> respReqDateWindowData = new RequestLiveData<>();
    /**
     * Receives failures from getLearningManagerMainData, getLearningManagerRankData and
     * getLearningRankListData.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Shared by getLearningRankDetailData and getLearningRankDetailBannerData, so a banner failure
     * and a detail failure arrive on the same field.
     */
    public RequestLiveData<LoadDataException> errorRankDetailLiveData = new RequestLiveData<>();
    /**
     * Only getLearningDateWindowData writes here. Failures of getLearningRankListData go to
     * errorLiveData instead.
     */
    public RequestLiveData<LoadDataException> errorRankListLiveData = new RequestLiveData<>();

    public void getLearningManagerMainData() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningManagerMainData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqMain.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * rankType and dateRange are forwarded unchanged. The result lands in respReqRankData and any
     * failure in the shared errorLiveData.
     */
    public void getLearningManagerRankData(String rankType, String dateRange) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningManagerRankData(rankType, dateRange)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqRankData.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    public void getLearningRankListData() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningRankListData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqRankListData.sendSuccessMsg(t.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * Success publishes the LearRankDetailBean. Failure goes to errorRankDetailLiveData, which the
     * banner request also uses.
     */
    public void getLearningRankDetailData() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningRankDetailData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqRankDetailData.sendSuccessMsg(t.data, null);
                    } else {
                        errorRankDetailLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorRankDetailLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * The response data is published as is to respReqRankBannerData, a List of
     * BannerListBean.DataBean. An empty list still counts as success because only null is
     * rejected.
     */
    public void getLearningRankDetailBannerData() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningRankDetailBannerData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqRankBannerData.sendSuccessMsg(t.data, null);
                    } else {
                        errorRankDetailLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorRankDetailLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * rankType is forwarded as given. This is the only request here that reports failures on
     * errorRankListLiveData.
     */
    public void getLearningDateWindowData(String rankType) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getLearningDateWindowData(rankType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(t -> {
                    if (t.status && t.data != null) {
                        respReqDateWindowData.sendSuccessMsg(t.data, null);
                    } else {
                        errorRankListLiveData.sendErrorMsg(LoadDataException.Companion.loadError(t.error_msg, null));
                    }
                }, e -> {
                    errorRankListLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

}
