/*
 * Backs a ticket screen with two independent server calls: one checks a ticket code and one loads
 * the ticket type list. Each call reports to its own pair of LiveData. Code-check outcomes go to
 * checkSuccess or checkError, and list outcomes go to typeListData or errorLiveData, so observers
 * of one never see the other's failures. Both subscriptions are tied to the view model through
 * addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ScanTicketTypeBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class ScanTicketTypeModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData =new RequestLiveData<>();
    public RequestLiveData<ScanTicketTypeBean> typeListData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> checkError =new RequestLiveData<>();
    public RequestLiveData<String> checkSuccess = new RequestLiveData<>();

    public void checkTickCode(String code){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).checkRewardTicket(code).compose(RxUtil.rxSchedulerHelper()).subscribe(rep -> {
            // Success here depends on status alone, with no null check on data, so checkSuccess
            // can receive a null string.
            if (rep.status){
                checkSuccess.sendSuccessMsg(rep.data,null);
            }else {
                checkError.sendErrorMsg(LoadDataException.Companion.loadError(rep.error_msg,null));
            }
        }, e -> checkError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    public void getTypeTickList(){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getTypeTickList().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                typeListData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
}
