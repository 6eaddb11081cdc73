/*
 * Loads one sign list from the server and posts its data field to successData. When status is
 * false, data is null or the request throws, it posts a LoadDataException to errorLiveData
 * instead. The subscription is registered with addDisposable, so it ends with the view model.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.mallBean.BusinessSelectionSignBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class SelectionInformation_SignEntityModel extends IBaseViewModel {

    public RequestLiveData<BusinessSelectionSignBean> successData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getSignData(){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getSelectionInformationSignList().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            // Both status true and non-null data are needed before successData fires.
            if (rsp.status&&rsp.data!=null){
                successData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }
}
