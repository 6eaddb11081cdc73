/*
 * Loads the workbench data in one request and publishes the non-null payload on respReq. A false
 * status, null data or a thrown error is wrapped as a LoadDataException on errorLiveData.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

/**
 * @Description 工作台
 */
public class WorkBenchModel extends IBaseViewModel {

    public RequestLiveData<WorkBenchBean> respReq = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取工作台数据
     */
    public void getWorkData() {

        Disposable disposable = RetrofitManager.build(MyApplication.isIntance)
                .getWorkBenchData()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        respReq.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });

        // The subscription is handed to the base view model rather than kept locally, so each call
        // to getWorkData registers another request.
        addDisposable(disposable);


    }


}
