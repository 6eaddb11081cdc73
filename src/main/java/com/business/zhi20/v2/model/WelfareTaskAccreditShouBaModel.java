/*
 * Backs the accredit screen with three independent requests. The account list goes into
 * listLiveData, the overview into indexBean, and the string result of the accredit action itself
 * into putSuccess. Each checks for a true status and non-null data before publishing. All three
 * send any failure to the one shared errorLiveData, so an error observer cannot tell from the
 * field which request failed.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAccreditShouBaIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareShoubaAccountBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * @Description 授巴
 */
public class WelfareTaskAccreditShouBaModel extends IBaseViewModel {

    public RequestLiveData<WelfareShoubaAccountBean> listLiveData = new RequestLiveData<>();
    public RequestLiveData<WelfareAccreditShouBaIndexBean> indexBean = new RequestLiveData<>();
    public RequestLiveData<String> putSuccess = new RequestLiveData<>();
    /**
     * Shared by all three requests; a failed list load and a failed accredit action look the same
     * here.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();


    /**
     * 获取授巴账号列表
     */
    public void getShouBaAccountList() {
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getTaskShoubaAccountList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        listLiveData.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });

        addDisposable(disposable);
    }


    /**
     * 获取授巴总览
     */
    public void getShouBaIndex() {
        // Independent of getShouBaAccountList. The two can be called in any order, and each writes
        // only its own live data plus the shared error channel.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getTaskShoubaIndex()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        indexBean.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });

        addDisposable(disposable);
    }

    /**
     * 授巴
     */
    public void putNet() {
        // The request map is created fresh and empty on every call, and nothing from the caller is
        // put into it.
        HashMap<String, String> hashMap = new HashMap<>();
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).putShoubaAccredit(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        // Success requires a non-null string in data; a true status with null data
                        // is reported as an error with the server's message.
                        putSuccess.sendSuccessMsg(rsp.data, null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });

        addDisposable(disposable);
    }

}
