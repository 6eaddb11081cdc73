/*
 * Loads one page of return-audit records, optionally filtered by status, and publishes the page to
 * auditLis or the failure to errorLiveData; success needs a true status and non-null data.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

/**
 * 退货审核列表
 */

public class ReturnApplyAuditListModel extends IBaseViewModel {

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    //审核列表
    public RequestLiveData<RefundApplyAuditBean> auditLis = new RequestLiveData<>();


    public void getApplyAuditList(int statusType, int page) {
        HashMap<String, String> map = new HashMap<>();
        // The page number goes out as decimal text, e.g. page 2 becomes "2"; no bound is checked
        // here.
        map.put("page", page + "");
        // Maps the tab index to the server's status code: 0 and any unknown index send no status,
        // so the list is unfiltered; 1 sends "0", 2 sends "3", 3 sends "2" and 4 sends "30", so
        // tab order does not follow code order.
        switch (statusType) {
            case 0:
                break;
            case 1:
                map.put("status", "0");
                break;
            case 2:
                map.put("status", "3");
                break;
            case 3:
                map.put("status", "2");
                break;
            case 4:
                map.put("status", "30");
                break;
            default:
                break;
        }
        addDisposable(RetrofitManager.build(MyApplication.Companion.getIsIntance()).getAuditList(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.getStatus() && bean.getData() != null) {
                        auditLis.sendSuccessMsg(bean.getData(),null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.getError_msg(), null));
                    }
                }, throwable -> {
                    // A failed request carries no reply, so the exception wraps the throwable
                    // alone.
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
