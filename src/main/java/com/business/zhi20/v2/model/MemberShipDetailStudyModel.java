/*
 * Loads a member's learning record for a user id and posts it to requestData, or posts a
 * LoadDataException to errorLiveData. Nothing is returned to the caller: the screen observes the
 * two holders, and the subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailStudyBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

public class MemberShipDetailStudyModel extends IBaseViewModel {

    public RequestLiveData<MemberShipDetailStudyBean> requestData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 获取详情学习信息
     */
    public void getStudyDetail(String user_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberDetailLearn(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(memberShipDetailStudyBeanBaseReponseRsp -> {
                    // Requiring non-null data means observers of requestData never receive null. A
                    // true status with null data is reported as an error instead.
                    if (memberShipDetailStudyBeanBaseReponseRsp.status && memberShipDetailStudyBeanBaseReponseRsp.data != null) {
                        requestData.sendSuccessMsg(memberShipDetailStudyBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(memberShipDetailStudyBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    // Request failures and false statuses share errorLiveData, so an observer
                    // cannot tell them apart by holder alone.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

}
