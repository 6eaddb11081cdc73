/*
 * Backs a filtered, paged list of refund applications along with the options for its filter bar.
 * getAllRefundList builds a query map from the page and up to three optional filters, and
 * getAllFilterBar loads the filter choices. Each sends one request through RetrofitManager and
 * RxUtil.rxSchedulerHelper and registers the Disposable with addDisposable. Each request has its
 * own error channel: list failures go to allListErrorData and filter bar failures go to errorData.
 * In both, a success requires a true status and non-null data.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public class SpecifyRolesReturnModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> allListErrorData = new RequestLiveData<>();
    public RequestLiveData<RefundApplyAuditBean> allListData = new RequestLiveData<>();
    public RequestLiveData<SpecifyRolesFilterBarBean> ChoseItemData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorData = new RequestLiveData<>();

    /**
     * The map is typed Object so that page goes in as an Integer while the filters go in as
     * strings. A null or empty filter is left out entirely rather than sent blank. For example,
     * page 1 with shop_level "2" and an empty deal_way and state yields {page=1, shop_level=2}.
     */
    public void getAllRefundList(int page, String shop_level, String deal_way, String state) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("page", page);
        if (!TextUtils.isEmpty(shop_level)) {
            values.put("shop_level", shop_level);
        }
        if (!TextUtils.isEmpty(deal_way)) {
            values.put("deal_way", deal_way);
        }
        if (!TextUtils.isEmpty(state)) {
            // The state argument is sent under the key refund_apply_status, which differs from its
            // parameter name.
            values.put("refund_apply_status", state);
        }

        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getAllRefundList(values).
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        allListData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        allListErrorData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    allListErrorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }

    public void getAllFilterBar() {
        Disposable subscribe = RetrofitManager.build(MyApplication.isIntance).getAllRefundFilterBar().
                compose(RxUtil.rxSchedulerHelper()).subscribe(
                baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        ChoseItemData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        errorData.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(subscribe);
    }
}
