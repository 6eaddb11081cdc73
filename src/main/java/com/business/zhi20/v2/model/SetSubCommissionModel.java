/*
 * Reads and changes two server-side switches, a sub-commission setting and a coupon setting, each
 * with a read call and a set call. Reads post the setting's data to getCommissionData or
 * couponInfoData. Setters post the server's reply string to setSuccess or couponSetSuccess. All
 * four calls share errorLiveData and build their client from App.INSTANCE.
 */
package com.business.zhi20.v2.model;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CouponSetInfo;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class SetSubCommissionModel extends IBaseViewModel {

    /**
     * Named switch-state codes, 1 for open and 2 for close; the setters below forward opt without
     * checking it against them.
     */
    public static final int STATUS_CLOSE = 2;
    public static final int STATUS_OPEN = 1;

    public RequestLiveData<String> setSuccess = new RequestLiveData<>();
    public RequestLiveData<SubCommission> getCommissionData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Filled by getCouponContent, while couponSetSuccess below only carries a set call's reply
     * string.
     */
    public RequestLiveData<CouponSetInfo> couponInfoData = new RequestLiveData<>();
    public RequestLiveData<String> couponSetSuccess = new RequestLiveData<>();

    public void getCouponContent(){
        addDisposable(RetrofitManager.build(App.INSTANCE).getCouponSetting().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                couponInfoData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    public void getSubCommissionContent(){
        addDisposable(RetrofitManager.build(App.INSTANCE).getCommission().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                getCommissionData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * A successful set only posts the server's reply string; couponInfoData is not refreshed, so
     * an up-to-date value needs another getCouponContent call.
     */
    public void setCouponSwitch(int opt){
        addDisposable(RetrofitManager.build(App.INSTANCE).setCouponSwitch(opt).compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                couponSetSuccess.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    /**
     * Same flow as setCouponSwitch, for the sub-commission switch; getCommissionData is not
     * refreshed by a successful set.
     */
    public void setSubStatus(int opt){
        addDisposable(RetrofitManager.build(App.INSTANCE).setCommissionSwitch(opt).compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                setSuccess.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
}
