/*
 * Loads two option lists from the server, one for a provider set and one for a retail set, and
 * publishes the data field of each on its own LiveData. Both requests share errorLiveData. It gets
 * a loadError from error_msg when status is false or data is null, and a judgeStatusDefaultError
 * when a request throws. The two calls are independent and can be made in either order.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.httplib.bean.beanresponse.ToRetailSetBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class SelectIdentitySetModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<ToProviderSetListBean> setListData = new RequestLiveData<>();
    public RequestLiveData<ToRetailSetBean> retailData = new RequestLiveData<>();

    /**
     * Each call opens a new subscription, so calling it again while one is in flight can post two
     * results to setListData.
     */
    public void getToProviderSetList(){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getToProviderCombsList().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                setListData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

    public void getToRetailSet(){
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getToRetailCombsList().compose(RxUtil.rxSchedulerHelper()).subscribe(rsp -> {
            if (rsp.status&&rsp.data!=null){
                retailData.sendSuccessMsg(rsp.data,null);
            }else {
                errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg,null));
            }
        }, e -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null,e))));
    }

}
