/*
 * Fetches sales revenue figures and publishes each kind of result on its own RequestLiveData,
 * while failures go to the shared errorLiveData. getAllData chains the detail, chart, table and
 * rank requests into one sequential stream and routes each response by its runtime type.
 * getTypeData instead starts the chart, table and rank requests as separate subscriptions. Both
 * also start the return-list request when type is "distribution". Every subscription is registered
 * with addDisposable, so it ends with the view model, and clearCache separately asks the server to
 * clear cached data for the signed-in user.
 */
package com.business.zhi20.v2.model;

import android.annotation.SuppressLint;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueChartBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueRankBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueTableBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SalesRevenueModel extends IBaseViewModel {

    /**
     * Filled only by getSaleTopData; respReqDetailData below is filled by getSaleDetailData and by
     * the detail step of getAllData.
     */
    public RequestLiveData<SaleRevenueBean> respReqTopData = new RequestLiveData<>();//列表数据
    public RequestLiveData<SaleRevenueBean> respReqDetailData = new RequestLiveData<>();//列表数据
    public RequestLiveData<SaleRevenueChartBean> respReqChartData = new RequestLiveData<>();//图表数据
    public RequestLiveData<SaleRevenueTableBean> respReqTableData = new RequestLiveData<>();//表格数据
    public RequestLiveData<SaleRevenueRankBean> respReqRankData = new RequestLiveData<>();//排行榜数据

    /**
     * Shared by every request in this class: it gets a loadError built from the server's error_msg
     * when status is false or data is null, and a judgeStatusDefaultError when a request throws.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();//错误

    /**
     * Carries the server's reply string after a successful cache clear.
     */
    public RequestLiveData<String> respReqClearCache = new RequestLiveData<>();
    /**
     * Return-list result for the "distribution" type, posted as the whole response bean rather
     * than its data field.
     */
    public RequestLiveData<SaleRevenueRankBean> respReqReturnListData = new RequestLiveData<>();

    public void clearCache(){
        // The current session's user id is turned into text with String.valueOf, whatever type
        // getId returns.
        String id =String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId());
        addDisposable(RetrofitManager.build(MyApplication.isIntance).ClearCacheData(id).compose(RxUtil.rxSchedulerHelper()).subscribe(rep -> {
            if (rep.status&&rep.data!=null){
                respReqClearCache.sendSuccessMsg(rep.data,null);
            }else {
                // A rejected clear only shows a toast with the server's message and never reaches
                // respReqClearCache or errorLiveData; only thrown errors go to errorLiveData,
                // tagged "clearCache".
                ToastUtil.toast(rep.error_msg);
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError("clearCache",e))));
    }

    /**
     * The subscription below is kept in the disposables, so it ends when the view model is cleared.
     */
    @SuppressLint("CheckResult")
    public void getAllData(String dateType,String date,String dateDetailStr,String type){
        // Putting the constant first means a null type skips this step instead of throwing. The
        // return-list request is its own subscription beside the chain below, so its result may
        // arrive before, between or after the others.
        if ("distribution".equals(type)){
            getReturnListData(dateType,date);
        }
        // concat subscribes to the four requests one after another, starting each only when the
        // previous one completes, so results arrive in detail, chart, table, rank order. A thrown
        // error in any request ends the chain, and the requests after it are never made.
        addDisposable(Flowable.concat(
                RetrofitManager.build(MyApplication.isIntance).getSalesRevenueDetailData(dateType,date),
                RetrofitManager.build(MyApplication.isIntance).getSalesRevenueChartData(dateType, date, dateDetailStr, type),
                RetrofitManager.build(MyApplication.isIntance).getSalesRevenueTableData(dateType, date, type),
                RetrofitManager.build(MyApplication.isIntance).getSalesRevenueRankData(dateType, date, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp ->{
                    // The stream carries mixed element types, so each response is routed by
                    // runtime type. The first branch takes the detail response and casts its data
                    // field to SaleRevenueBean.
                    if (rsp instanceof BaseReponseRsp){
                        BaseReponseRsp rep = (BaseReponseRsp) rsp;
                        if (rep.status&&rep.data!=null){
                            respReqDetailData.sendSuccessMsg((SaleRevenueBean) rep.data,null);
                        }else {
                            // A reply with status false or null data is reported here but does not
                            // stop the chain, so the next request still runs.
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rep.error_msg,null));
                        }
                    }else if (rsp instanceof SaleRevenueChartBean){
                        SaleRevenueChartBean chartBean = (SaleRevenueChartBean) rsp;
                        if (chartBean.status&&chartBean.data!=null){
                            // Unlike the detail branch, the chart, table and rank branches post
                            // the whole response bean, not its data field.
                            respReqChartData.sendSuccessMsg(chartBean,null);
                        }else {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(chartBean.error_msg,null));
                        }
                    }else if (rsp instanceof SaleRevenueTableBean){
                        SaleRevenueTableBean bean = (SaleRevenueTableBean) rsp;
                        if (bean.status&&bean.data!=null){
                            respReqTableData.sendSuccessMsg(bean,null);
                        }else {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
                        }
                    }else if (rsp instanceof SaleRevenueRankBean){
                        SaleRevenueRankBean bean = (SaleRevenueRankBean) rsp;
                        if (bean.status&&bean.data!=null){
                            respReqRankData.sendSuccessMsg(bean,null);
                        }else {
                            errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
                        }
                    }
                }, e -> {
                    // Reached when any of the four requests throws; no tag is passed, unlike the
                    // "clearCache" tag in clearCache.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e));
                }));
    }

    /**
     * Runs a single request on its own: the top summary's data goes to respReqTopData after the
     * same status-and-data check used throughout.
     */
    public void getSaleTopData(){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesRevenueTopData().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                respReqTopData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * Same detail request as the first step of getAllData, but run alone and posting the unwrapped
     * data to respReqDetailData.
     */
    public void getSaleDetailData(String dateType,String date){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesRevenueDetailData(dateType,date).compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                respReqDetailData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    public void getReturnListData(String dateType,String date){
        // Unlike the other requests, this endpoint takes its date filters as a map keyed
        // "dateType" and "date".
        HashMap<String,Object> param = new HashMap<>();
        param.put("dateType", dateType);
        param.put("date", date);
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesReturnData(param).compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.status&&bean.data!=null){
                respReqReturnListData.sendSuccessMsg(bean,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * Standalone chart request; it posts the whole response bean, matching the chart branch of
     * getAllData.
     */
    public void getSaleChartData(String dateType,String date,String dateDetailStr,String type){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesRevenueChartData(dateType,date, dateDetailStr,type).compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.status&&bean.data!=null){
                respReqChartData.sendSuccessMsg(bean,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * Standalone table request with the same check and the same whole-bean posting as getAllData's
     * table branch.
     */
    public void getSalesTableData(String dateType,String date,String type){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesRevenueTableData(dateType,date, type).compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.status&&bean.data!=null){
                respReqTableData.sendSuccessMsg(bean,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
    /**
     * Standalone rank request; the result goes to respReqRankData, which getAllData also fills.
     */
    public void getSaleRankData(String dateType,String date,String type){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSalesRevenueRankData(dateType,date, type).compose(RxUtil.rxSchedulerHelper()).subscribe(bean -> {
            if (bean.status&&bean.data!=null){
                respReqRankData.sendSuccessMsg(bean,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
    @SuppressLint("CheckResult")
    public void getTypeData(String dateType,String date,String dateDetailStr,String type){
        // The three requests start together without waiting on each other, so their results and
        // errors can arrive in any order. Unlike getAllData, a failure in one does not cancel the
        // others, and no detail request is made.
        getSaleChartData(dateType,date, dateDetailStr,type);
        getSalesTableData(dateType,date, type);
        getSaleRankData(dateType,date, type);
        if ("distribution".equals(type)){
            getReturnListData(dateType,date);
        }
    }
}
