/*
 * Loads the privacy information detail and posts it to privacyDetail. A false status, null data or
 * a request error goes to errorLiveData as a LoadDataException.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyDetailMessageBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class PrivacyInformationModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<PrivacyDetailMessageBean> privacyDetail = new RequestLiveData<>();

    /**
     * 隐私信息列表详情
     */
    public void getPrivacyMessage() {
        // The subscription is registered with addDisposable; success needs both status true and
        // non-null data.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getPrivacyListDetail()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        privacyDetail.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }
}
