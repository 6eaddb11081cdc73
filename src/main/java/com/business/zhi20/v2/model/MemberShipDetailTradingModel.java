/*
 * Loads one page of a member's transaction history for a user id and page number, posting the list
 * to requestData or a LoadDataException to errorLiveData. The page number is passed straight
 * through. This model keeps no paging state, so the caller tracks which page to ask for next.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTradingBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

/**
 * 会员详情  交易历史
 */
public class MemberShipDetailTradingModel extends IBaseViewModel {

    public RequestLiveData<List<MemberShipDetailTradingBean>> requestData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取详情交易信息
     */
    public void getTradingDetail(String user_id, int page) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberDetailTransaction(user_id, page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(memberShipDetailStudyBeanBaseReponseRsp -> {
                    // A response is published only when status is true and data is non-null. An
                    // empty but non-null list still passes and is posted as a success.
                    if (memberShipDetailStudyBeanBaseReponseRsp.status && memberShipDetailStudyBeanBaseReponseRsp.data!= null){
                        requestData.sendSuccessMsg(memberShipDetailStudyBeanBaseReponseRsp.data, null);
                    }else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(memberShipDetailStudyBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
