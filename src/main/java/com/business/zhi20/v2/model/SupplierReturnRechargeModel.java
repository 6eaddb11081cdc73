/*
 * Loads a paged list of returned recharges, optionally filtered by status, and the detail of a
 * single recharge by id. The two requests report on separate pairs of channels: rechargeListData
 * with errorLiveData, and rechargeDetailData with rechargeDetailError. A failed detail load
 * therefore does not reach the list's observers. Each sends one request through RetrofitManager
 * and RxUtil.rxSchedulerHelper, registers the Disposable with addDisposable, and treats only a
 * true status with non-null data as a success.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeListBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class SupplierReturnRechargeModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<ReturnRechargeListBean> rechargeListData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> rechargeDetailError = new RequestLiveData<>();
    public RequestLiveData<ReturnRechargeDetailBean> rechargeDetailData = new RequestLiveData<>();


    /**
     * select picks the status filter: 0 sends no status, 1 sends status "1" and 2 sends status
     * "2". Any other value also sends no status, just like 0. The page is converted to a string,
     * so page 3 with select 2 sends {page=3, status=2}.
     */
    public void getRechargeList(int select, int page) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("page", "" + page);
        switch (select) {
            case 0:
                break;
            case 1:
                maps.put("status", "1");
                break;
            case 2:
                maps.put("status", "2");
                break;
        }
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getReturnRechargeList(maps).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        rechargeListData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    /**
     * id goes to getReturnRechargeInfo unchanged, and failures go to rechargeDetailError rather
     * than errorLiveData.
     */
    public void getRechargeDetail(String id) {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getReturnRechargeInfo(id).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        rechargeDetailData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        rechargeDetailError.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    rechargeDetailError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
