/*
 * Loads two member-detail views for a user id: the full stock list through getStockAll, and a
 * paged, optionally filtered list of the holdings under the member's name through getPersonAll.
 * Each result goes to its own holder, stockListData or personalAllBean. Both methods share
 * errorLiveData, so an error there may come from either request. The calls are independent and can
 * run in any order, and each subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.MemberPersonalAllBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberStockAllBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员详情
 */
public class MemberShipDetailTotalListModel extends IBaseViewModel {

    public RequestLiveData<List<MemberStockAllBean>> stockListData = new RequestLiveData<>(); //列表
    public RequestLiveData<MemberPersonalAllBean> personalAllBean = new RequestLiveData<>(); //个人所有股权
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public void getStockAll(String user_id) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberStockAll(user_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(memberShipDetailStudyBeanBaseReponseRsp -> {
                    // The list is posted only when status is true and data is non-null.
                    if (memberShipDetailStudyBeanBaseReponseRsp.status && memberShipDetailStudyBeanBaseReponseRsp.data != null) {
                        stockListData.sendSuccessMsg(memberShipDetailStudyBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(memberShipDetailStudyBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }


    /**
     * 获取个人名下所有股权
     */
    public void getPersonAll(String user_id, int page, String search_content) {
        // Parameters are sent as a string map, so page is converted with String.valueOf.
        HashMap<String, String> m = new HashMap<>();
        m.put("user_id", user_id);
        m.put("page", String.valueOf(page));
        // search_content is left out entirely when null or empty rather than sent blank. For
        // example, user_id "7", page 2 and "" produce only user_id=7 and page=2, while "abc" also
        // adds search_content=abc.
        if (!TextUtils.isEmpty(search_content)) {
            m.put("search_content", search_content);
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMemberPersonAll(m)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(memberShipDetailStudyBeanBaseReponseRsp -> {
                    // Same success rule as getStockAll: a true status with null data goes to
                    // errorLiveData.
                    if (memberShipDetailStudyBeanBaseReponseRsp.status && memberShipDetailStudyBeanBaseReponseRsp.data != null) {
                        personalAllBean.sendSuccessMsg(memberShipDetailStudyBeanBaseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(memberShipDetailStudyBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
