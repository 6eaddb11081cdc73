/*
 * A view model that loads the current user's profile and publishes either its data part or an
 * error.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class ApiUserModel extends IBaseViewModel {
    public RequestLiveData<MyInfos.DataBean> myInfoData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorData = new RequestLiveData<>();

    /**
     * A response counts as success only when `isStatus()` is true and data is present; a false
     * status or missing data sends `getError_msg()` to `errorData`, as does any stream error.
     */
    public void getMyInfo() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMineInfo()
                .compose(RxUtil.<MyInfos>rxSchedulerHelper())
                .subscribe(infos -> {
                    if (infos.isStatus() && infos.getData() != null) {
                        myInfoData.sendSuccessMsg(infos.getData(), null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(infos.getError_msg(), null));
                    }
                }, e -> errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, e))));
    }
}
