/*
 * Loads one member's personal-info record by user id and publishes the outcome: the record on
 * requestData, or a LoadDataException on errorLiveData. The call runs through RetrofitManager and
 * RxUtil.rxSchedulerHelper, and its subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailPersonnelBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

/**
 * 会员详情  个人页
 */
public class MemberShipDetailPersonnelModel extends IBaseViewModel {

    public RequestLiveData<MemberShipDetailPersonnelBean> requestData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 获取详情个人信息
     */
    public void getPersonnelDetail(String user_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberDetailUser(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(memberShipDetailStudyBeanBaseReponseRsp -> {
                    // Publishing needs both a true status and non-null data. Otherwise the
                    // server's error_msg becomes the error.
                    if (memberShipDetailStudyBeanBaseReponseRsp.status && memberShipDetailStudyBeanBaseReponseRsp.data != null) {
                        requestData.sendSuccessMsg(memberShipDetailStudyBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(memberShipDetailStudyBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    // A thrown error, such as a network failure, is converted by
                    // judgeStatusDefaultError and sent on the same errorLiveData.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
