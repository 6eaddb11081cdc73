/*
 * Fetches service shipment figures for a time range and posts each result to its own LiveData,
 * with failures sent to the shared errorLiveData. One request returns list and detail data, and
 * another returns a line chart series. The two requests are independent and take startTime and
 * endTime as given, so the caller decides whether both cover the same range. clearCache asks the
 * server to clear cached data for the signed-in user and only shows a toast if the server rejects
 * it.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentChartBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class ServiceShipMentModel extends IBaseViewModel {

    public RequestLiveData<ServiceShipMentBean> respReqData = new RequestLiveData<>();
    /**
     * Holds the chart series as a list taken straight from the response's data field.
     */
    public RequestLiveData<List<ServiceShipMentChartBean>> respReqChartData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<String> respReqClearCache = new RequestLiveData<>();

    public void clearCache(){
        // The session's user id is sent as text via String.valueOf.
        String id =String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId());
        addDisposable(RetrofitManager.build(MyApplication.isIntance).ClearCacheData(id).compose(RxUtil.rxSchedulerHelper()).subscribe(rep -> {
            if (rep.status&&rep.data!=null){
                respReqClearCache.sendSuccessMsg(rep.data,null);
            }else {
                // A reply with status false or null data never reaches respReqClearCache or
                // errorLiveData; only thrown errors go to errorLiveData, tagged "clearCache".
                ToastUtil.toast(rep.error_msg);
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError("clearCache",e))));
    }

    /**
     * 获取折线图数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void getServiceShipmentChartData(String startTime, String endTime) {
        // startTime and endTime are passed through unchanged; no format or ordering check is made
        // here.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getServiceShipmentChartData(startTime, endTime).compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                respReqChartData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * 获取列表、详情数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public void getServiceShipmentData(String startTime, String endTime) {
        // Same flow as the chart request, but the unwrapped data goes to respReqData.
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getServiceShipmentData(startTime, endTime).compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                respReqData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
}
