/*
 * Loads one page of exchange goods for currPage and posts the list to forGoodListData; refused
 * responses and thrown errors both go to errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodList;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class ForGoodListModel extends IBaseViewModel {

    public RequestLiveData<List<ExchangeGoodList>> forGoodListData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * Passes currPage through unchanged; each call posts only that page's list, so merging pages
     * into one list is left to the observer.
     */
    public void getForGoodList(int currPage) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance).getForGoodList(currPage)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    // An empty list with a true status still counts as success, while a null list
                    // counts as a failure.
                    if (bean.status && bean.data != null) {
                        forGoodListData.sendSuccessMsg(bean.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(bean.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }
}
