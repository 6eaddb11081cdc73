/*
 * Loads a page of reward-arrival records, optionally limited to one year, together with the rule
 * text shown with them. The list goes to rewardListData, with failures on errorLiveData. The rule
 * goes to ruleInfoData, with failures on its own ruleError, so a rule failure never reaches the
 * list's error observer and the reverse. The two calls do not depend on each other and can be made
 * in any order.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.RewardListBean;
import com.example.commonlib.httplib.bean.beanresponse.RewardRuleBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 到账列表
 */
public class MyRewardListModel extends IBaseViewModel {
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    public RequestLiveData<List<RewardListBean>> rewardListData = new RequestLiveData<>();
    public RequestLiveData<RewardRuleBean> ruleInfoData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> ruleError = new RequestLiveData<>();

    /**
     * 收益到账
     */
    public void getMyRewardList(int page, String year) {
        // The query is a string map: page is turned into text by concatenation, and limit is fixed
        // at 10 rows per page.
        HashMap<String, String> m = new HashMap<>();
        m.put("page", page + "");
        m.put("limit", "10");
        // effective_year is sent only for a non-empty year. For example, page 3 with year "" sends
        // just page=3 and limit=10, while a non-empty year adds effective_year set to that string.
        if (!TextUtils.isEmpty(year)) {
            m.put("effective_year", year);
        }
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getMyRewardList(m)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(incomeRsp -> {
                    if (incomeRsp.status && incomeRsp.data != null) {
                        rewardListData.sendSuccessMsg(incomeRsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(incomeRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }


    /**
     * 规则
     */
    public void getRuleInfo() {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getRewardRuleInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(incomeRsp -> {
                    // Same success rule as the list, status true and non-null data, but failures
                    // go to ruleError.
                    if (incomeRsp.status && incomeRsp.data != null) {
                        ruleInfoData.sendSuccessMsg(incomeRsp.data, null);
                    } else {
                        ruleError.sendErrorMsg(LoadDataException.Companion.loadError(incomeRsp.error_msg, null));
                    }
                }, throwable -> {
                    ruleError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

}
