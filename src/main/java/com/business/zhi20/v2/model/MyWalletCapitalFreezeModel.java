/*
 * Loads one page of frozen-capital records and posts the list to freezeList, or posts a
 * LoadDataException to errorLiveData. The page number is supplied by the caller and not kept here,
 * and the subscription is handed to addDisposable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletCapitalFreezeBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class MyWalletCapitalFreezeModel extends IBaseViewModel {
    public RequestLiveData<List<MyWalletCapitalFreezeBean>> freezeList = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    public void getList(int page) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getCapitalFreezeList(page)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    // The response carries a paging wrapper, so the posted list is rsp.data.data.
                    // Only the outer data is null-checked, so the inner list can still reach
                    // freezeList as null.
                    if (rsp.status && rsp.data != null) {

                        freezeList.sendSuccessMsg(rsp.data.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
