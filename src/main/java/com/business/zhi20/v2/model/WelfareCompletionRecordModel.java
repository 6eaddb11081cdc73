/*
 * Loads the welfare task completion record in one request and publishes only the task_list inside
 * the payload on respReq. A LoadDataException goes to errorLiveData when the status is false, the
 * payload is null or the request throws.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Description 完成记录
 */
public class WelfareCompletionRecordModel extends IBaseViewModel {


    public RequestLiveData<List<WelfareTaskBean>> respReq = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * 获取完成记录数据
     */
    public void getRecordDates() {
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getTaskRecordList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        // Only the outer payload is null-checked. task_list itself may be null and
                        // is passed on as is, so observers must handle a null list.
                        List<WelfareTaskBean> taskList = rsp.data.task_list;
                        respReq.sendSuccessMsg(taskList, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));

                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));

                });

        addDisposable(disposable);


    }


}
